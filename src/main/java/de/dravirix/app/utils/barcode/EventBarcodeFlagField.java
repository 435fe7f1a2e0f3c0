/*
 * Does the same mask conversion for event-level flags. getStatusFlags expands a long into the set
 * of constants whose bits are all present. toLong sums a set back into a long, and fromLong
 * returns the constant with exactly the given value, or Error.
 */
package de.dravirix.app.utils.barcode;

import java.util.EnumSet;

public enum EventBarcodeFlagField
{
    None(0b0000_0000),
    SeatDescriptionMandatory(0b0000_0001),
    TicketCodeOptional(0b0000_0010),
    TicketCodeMandatory(0b0000_0100),
    /**
     * This int literal is widened to long and sets bit 29.
     */
    TicketCodeNotVisible(0b0010_0000_0000_0000_0000_0000_0000_0000),
    PhoneSMSValidate(0b0100_0000_0000_0000_0000_0000_0000_0000L),
    Error(-2147483648L);

    private final long flagValue;

    EventBarcodeFlagField(long flagValue) {
        this.flagValue = flagValue;
    }

    public long getFlagValue() {
        return flagValue;
    }

    public static EnumSet<EventBarcodeFlagField> getStatusFlags(long value) {
        EnumSet<EventBarcodeFlagField> result = EnumSet.noneOf(EventBarcodeFlagField.class);
        for (EventBarcodeFlagField flag : EnumSet.allOf(EventBarcodeFlagField.class))
        {
            // None has value 0, which passes the bit test for every mask, so it is skipped
            // explicitly. A mask of 0 therefore yields an empty set.
            if ((flag.flagValue & value) == flag.flagValue && !flag.equals(None))
            {
                result.add(flag);
            }
        }
        return result;
    }

    public static EventBarcodeFlagField fromLong(long fieldValue)
    {
        // Lookup is by exact value, so fromLong(0) does return None.
        EventBarcodeFlagField result = Error;
        // look for the field with exactly this value
        for (EventBarcodeFlagField field : EnumSet.allOf(EventBarcodeFlagField.class))
        {
            if (field.flagValue == fieldValue)
            {
                result = field;
                break;
            }
        }
        return result;
    }

    public static long toLong(EnumSet<EventBarcodeFlagField> fields){
        long result = 0;
        for (EventBarcodeFlagField field: fields){
            result = result + field.getFlagValue();
        }
        return result;
    }

}
