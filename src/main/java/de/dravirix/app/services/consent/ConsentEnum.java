/*
 * Represents consent levels as long flags and converts a mask to an EnumSet, and a set to
 * comma-separated flag strings. getConsentSet keeps each constant whose bits are all present in
 * the mask. NONE is 0, so it passes for every value. MARKETING is 3, so a mask of 3 yields NONE,
 * ESSENTIAL, FUNCTIONAL and MARKETING.
 */
package de.dravirix.app.services.consent;

import java.util.EnumSet;

public enum  ConsentEnum {
    NONE(0),
    ESSENTIAL(1L << 0),
    FUNCTIONAL(1L << 1),
    MARKETING(3L);


    private final long flagValue;

    ConsentEnum(long flagValue) {
        this.flagValue = flagValue;
    }

    public long getFlagValue() { return flagValue; }

    public static EnumSet<ConsentEnum> getConsentSet(long value) {
        EnumSet<ConsentEnum> convertedFlags = EnumSet.noneOf(ConsentEnum.class);

        for (ConsentEnum flag : EnumSet.allOf(ConsentEnum.class)) {
            long flagValue = flag.getFlagValue();

            if ((flagValue & value) == flagValue) {
                convertedFlags.add(flag);
            }
        }

        return convertedFlags;
    }

    /**
     * Joins the flag values in enum order with commas, e.g. {ESSENTIAL, FUNCTIONAL} gives "1,2"; a
     * set without members gives a string of length 0.
     */
    public static String enumSetValuesAsString(EnumSet<ConsentEnum> enumSet) {
        String sum = "";
        for (ConsentEnum val : enumSet) {
            if (sum.length() > 0) {
                sum = sum+","+val.getFlagValue();
            } else {
                sum = sum+sum+val.getFlagValue();
            }
        }
        return sum;
    }


    /**
     * Lists the flag values of every constant except NONE that is missing from the set, e.g.
     * {ESSENTIAL} gives "2,3".
     */
    public static String negativeEnumSetAsString(EnumSet<ConsentEnum> enumSet) {
        EnumSet<ConsentEnum> convertedFlags = EnumSet.noneOf(ConsentEnum.class);
        for (ConsentEnum flag : EnumSet.allOf(ConsentEnum.class)) {
           if(!NONE.equals(flag) && !enumSet.contains(flag)){
               convertedFlags.add(flag);
           }
        }
        return enumSetValuesAsString(convertedFlags);
    }

    /**
     * Combines the flag values of the set with bitwise OR; an empty set gives 0.
     */
    public static long toLong(EnumSet<ConsentEnum> enumSet) {
        long initial = 0;
        for (ConsentEnum val : enumSet) {
            initial = initial | val.getFlagValue();
        }
        return initial;
    }


}
