/*
 * Maps a long bit mask from a scanned code to a set of check flags and back. Each constant owns
 * one bit: getStatusFlags decodes a mask, toLong encodes a set, and fromLong maps one exact value
 * to its constant, falling back to Error.
 */
package de.dravirix.app.qrscan.utils;

import java.util.EnumSet;

public enum BarcodeFlagField {
    CheckHealthy(1 << 0),
    CheckEmail(1 << 1),
    CheckPhone(1 << 2),
    CheckName(1 << 3),      // check first name && last name
    CheckAddress(1 << 4),   // check street, zip and city
    ShowQrCode(1 << 5),
    PhoneSMSValidate(1 << 30),
    Error(1 << 31)
    ;

    private final long flagValue;

    BarcodeFlagField(long flagValue) {
        this.flagValue = flagValue;
    }

    public long getFlagValue() {
        return flagValue;
    }

    /**
     * A flag is added only when all of its bits are in the mask; mask 10 (binary 1010) yields
     * CheckEmail and CheckName.
     */
    public static EnumSet<BarcodeFlagField> getStatusFlags(long binaryFloat) {
        EnumSet enumSet = EnumSet.noneOf(BarcodeFlagField.class);
        for (BarcodeFlagField flag : EnumSet.allOf(BarcodeFlagField.class)) {
            long value = flag.getFlagValue();
            if ((value & binaryFloat) == value)
                enumSet.add(flag);
        }

        return enumSet;
    }

    public static BarcodeFlagField fromLong(long flagValue){
        BarcodeFlagField barcodeFlagField = BarcodeFlagField.Error;
        for (BarcodeFlagField ev : EnumSet.allOf(BarcodeFlagField.class)){
            if (ev.flagValue == flagValue){
                return ev;
            }
        }
        return barcodeFlagField;
    }

    /**
     * A set holds each flag once and every flag owns its own bit, so the sum equals a bitwise OR:
     * {CheckEmail, CheckName} gives 2 + 8 = 10.
     */
    public static long toLong(EnumSet<BarcodeFlagField> barcodeFlagFieldEnumSet){
        long binaryFloat = 0;

        for (BarcodeFlagField entry :barcodeFlagFieldEnumSet){
            binaryFloat += entry.getFlagValue();
        }
        return binaryFloat;
    }
    /**
     * Returns true as soon as any one flag of subsetF is in setF; null arguments or an empty
     * subsetF give false.
     */
    public static boolean contains(EnumSet<BarcodeFlagField> setF, EnumSet<BarcodeFlagField> subsetF) {
        if ((setF != null) && (subsetF != null)) {
            for (BarcodeFlagField flag : subsetF) {
                if (setF.contains(flag))
                    return(true);
            }
        }
        return(false);
    }
}
