package de.dravirix.app.qrscan.utils;

import static org.junit.Assert.assertEquals;

import java.util.EnumSet;

import org.junit.Test;

/** A scanned barcode's flag value tells which visitor fields the check-in must ask for. */
public class BarcodeFlagFieldTest {

    @Test
    public void flagValueNamesTheChecksToRun() {
        long scanned = BarcodeFlagField.CheckHealthy.getFlagValue() | BarcodeFlagField.CheckPhone.getFlagValue()
                | BarcodeFlagField.PhoneSMSValidate.getFlagValue();

        assertEquals(EnumSet.of(BarcodeFlagField.CheckHealthy, BarcodeFlagField.CheckPhone, BarcodeFlagField.PhoneSMSValidate),
                BarcodeFlagField.getStatusFlags(scanned));
        assertEquals(BarcodeFlagField.Error, BarcodeFlagField.fromLong(scanned));
    }
}
