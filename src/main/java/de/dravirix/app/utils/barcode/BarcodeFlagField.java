/*
 * Converts between a long bit mask read from a barcode and a set of flag constants. getStatusFlags
 * picks each constant whose bits are all set in the mask. toLong adds the values of a set to
 * rebuild the mask. fromLong finds the single constant with exactly the given value.
 */
package de.dravirix.app.utils.barcode;

import java.util.EnumSet;

public enum BarcodeFlagField
{
    CheckHealthy(0b0000_0001L),
    CheckEmail(0b0000_0010L),
    CheckPhone(0b0000_0100L),
    CheckName(0b0000_1000L),
    CheckAddress(0b0001_0000L),
    ShowQrCode(0b0010_0000L),
    PhoneSMSValidate(0b0100_0000_0000_0000_0000_0000_0000_0000L),
    Error(-2147483648L);

    /**
     * Bit pattern of the constant. The listed values share no bits, so summing distinct constants
     * in toLong gives the same result as OR-ing them.
     */
    private final long flagValue;

    BarcodeFlagField(long flagValue) {
        this.flagValue = flagValue;
    }

    public long getFlagValue() {
        return flagValue;
    }

    public static EnumSet<BarcodeFlagField> getStatusFlags(long value) {
        EnumSet<BarcodeFlagField> result = EnumSet.noneOf(BarcodeFlagField.class);
        for (BarcodeFlagField flag : EnumSet.allOf(BarcodeFlagField.class))
        {
            // A mask of 33 (0b10_0001) keeps CheckHealthy and ShowQrCode. Error's value is
            // negative, so a non-negative mask never includes it.
            if ((flag.flagValue & value) == flag.flagValue)
            {
                result.add(flag);
            }
        }
        return result;
    }

    public static BarcodeFlagField fromLong(long fieldValue)
    {
        // Any value that does not equal exactly one constant, such as 3, returns Error.
        BarcodeFlagField result = Error;
        // look for the field with exactly this value
        for (BarcodeFlagField field : EnumSet.allOf(BarcodeFlagField.class))
        {
            if (field.flagValue == fieldValue)
            {
                result = field;
                break;
            }
        }
        return result;
    }

    public static long toLong(EnumSet<BarcodeFlagField> fields){
        long result = 0;
        for (BarcodeFlagField field: fields){
            result = result + field.getFlagValue();
        }
        return result;
    }

    /**
     * Returns true once any probe flag is found in test. A null set or an empty probe gives false.
     */
    public static boolean contains(EnumSet<BarcodeFlagField> test, EnumSet<BarcodeFlagField> probe ) {
        if (test != null && probe != null) {
            for (BarcodeFlagField field : probe) {
                if (test.contains(field)) {
                    return true;
                }
            }
        }
        return false;
    }
}
