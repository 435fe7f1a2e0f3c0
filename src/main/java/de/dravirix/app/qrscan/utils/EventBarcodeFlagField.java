/*
 * Decodes and encodes the event-specific bit mask of a scanned code, with its own bit positions
 * and a zero-valued None constant.
 */
package de.dravirix.app.qrscan.utils;

import java.util.EnumSet;

public enum EventBarcodeFlagField {
    None(0),
    SeatDescriptionMandatory(1 << 0),
    TicketCodeOptional(1 << 1),
    TicketCodeMandatory(1 << 2),
    TicketCodeNotVisible(1 << 29),
    PhoneSMSValidate(1 << 30),
    Error(1 << 31)
    ;

    private final long flagValue;

    EventBarcodeFlagField(long flagValue) {
        this.flagValue = flagValue;
    }

    public long getFlagValue() {
        return flagValue;
    }

    public static EnumSet<EventBarcodeFlagField> getStatusFlags(long binaryFloat) {
        EnumSet enumSet = EnumSet.noneOf(EventBarcodeFlagField.class);
        for (EventBarcodeFlagField flag : EnumSet.allOf(EventBarcodeFlagField.class)) {
            long value = flag.getFlagValue();
            // None is excluded here because its value 0 passes the mask test for every input, so
            // without this check it would appear in every decoded set.
            if ((value & binaryFloat) == value && !flag.equals(None))
                enumSet.add(flag);

        }

        return enumSet;
    }

    /**
     * Only exact matches are found: 0 returns None, while a combined value such as 5 matches no
     * constant and returns Error.
     */
    public static EventBarcodeFlagField fromLong(long flagValue){
        EventBarcodeFlagField barcodeFlagField = EventBarcodeFlagField.Error;
        for (EventBarcodeFlagField ev : EnumSet.allOf(EventBarcodeFlagField.class)){
            if (ev.flagValue == flagValue){
                return ev;
            }
        }
        return barcodeFlagField;
    }


    /**
     * Sums the values of the set; None adds 0, so it never changes the result.
     */
    public static long toLong(EnumSet<EventBarcodeFlagField> barcodeFlagFieldEnumSet){
        long binaryFloat = 0;

        for (EventBarcodeFlagField entry :barcodeFlagFieldEnumSet){
            binaryFloat += entry.getFlagValue();
        }
        return binaryFloat;
    }
}
