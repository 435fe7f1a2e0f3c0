/*
 * Maps each consent category to a distinct bit and converts between a combined long, an EnumSet of
 * categories and comma-separated strings of the bit values.
 */
package de.dravirix.app.services.consent;

import java.util.EnumSet;

public enum PreSelectionConsentEnum  {

    NONE(0x0001L),
    ESSENTIAL(0x0002L),
    FUNCTIONAL(0x0004L),
    MARKETING(0x0008L);

    private final long flagValue;

    PreSelectionConsentEnum(final long newValue) {
        flagValue = newValue;
    }

    public long getFlagValue() { return flagValue; }

    /**
     * A category is added only when all of its bits are set in givenFlags; for example 0x6 yields
     * ESSENTIAL and FUNCTIONAL, and 0 yields an empty set.
     */
    public static EnumSet<PreSelectionConsentEnum> getConsentSet(final long givenFlags) {
        EnumSet<PreSelectionConsentEnum> returnSet = EnumSet.noneOf( PreSelectionConsentEnum.class);

        for( final PreSelectionConsentEnum current : EnumSet.allOf( PreSelectionConsentEnum.class )) {
            if( ( current.flagValue & givenFlags ) == current.flagValue ) {
                returnSet.add( current );
            }
        }

        return returnSet;
    }

    /**
     * Values follow EnumSet iteration order, which is declaration order, so ESSENTIAL with
     * MARKETING gives "2,8" and an empty set gives "".
     */
    public static String enumSetValuesAsString( final EnumSet<PreSelectionConsentEnum> whatToParse ) {
        String retValue = "";

        for( final PreSelectionConsentEnum current : whatToParse ) {
            if(retValue.length() > 0 ) {
                retValue = retValue + "," + current.getFlagValue();
            } else {
                retValue = retValue + retValue + current.getFlagValue();
            }
        }
        return retValue;
    }

    /**
     * NONE is never put in the complement; a set holding only FUNCTIONAL gives "2,8".
     */
    public static String negativeEnumSetAsString( final EnumSet<PreSelectionConsentEnum> enumSet ) {
        EnumSet<PreSelectionConsentEnum> negativeSet = EnumSet.noneOf( PreSelectionConsentEnum.class );

        for ( PreSelectionConsentEnum current: EnumSet.allOf( PreSelectionConsentEnum.class ) ) {
            if( ! PreSelectionConsentEnum.NONE.equals( current ) ) {
                if( !enumSet.contains(current) ) {
                    negativeSet.add( current );
                }
            }
        }

        String negativValue = enumSetValuesAsString(negativeSet);

        return negativValue;
    }

    /**
     * Summing equals OR-ing here because an EnumSet holds no duplicates and each flag is its own
     * bit, so getConsentSet(toLong(set)) returns the same categories.
     */
    public static long toLong( final EnumSet<PreSelectionConsentEnum> something ) {
        long result = 0;
        for(  PreSelectionConsentEnum current : something ) {
            result += current.flagValue;
        }
        return result;
    }

}
