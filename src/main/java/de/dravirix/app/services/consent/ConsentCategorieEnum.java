/*
 * Maps tracking categories to single-bit flags (2 through 64) and converts between a long bit mask
 * and an EnumSet of categories. getCategorieSet keeps each constant whose bit is set in the mask,
 * so 6 yields TagCommander and FirebaseCrashlytics. toLong adds the flags back; this equals a
 * bitwise OR because every constant has its own bit.
 */
package de.dravirix.app.services.consent;

import java.util.EnumSet;

public enum  ConsentCategorieEnum {
    TagCommander(1 << 1),
    FirebaseCrashlytics(1 << 2),
    Adjust(1 << 3),
    Facebook(1 << 4),
    FirebaseAnalytics(1 << 5),
    FirebaseMarketing(1 << 6);


    private final long flagValue;

    ConsentCategorieEnum(long flagValue) {
        this.flagValue = flagValue;
    }

    public long getFlagValue() { return flagValue; }

    public static EnumSet<ConsentCategorieEnum> getCategorieSet(long value) {
        EnumSet<ConsentCategorieEnum> consentCategorieSet = EnumSet.noneOf(ConsentCategorieEnum.class);
        for (ConsentCategorieEnum flag : EnumSet.allOf(ConsentCategorieEnum.class)) {
            long flagValue = flag.getFlagValue();

            if ((flagValue & value) == flagValue) {
                consentCategorieSet.add(flag);
            }
        }
        return consentCategorieSet;
    }


    public static long toLong(EnumSet<ConsentCategorieEnum> enumSet) {
        long initial = 0;
        for (ConsentCategorieEnum val : enumSet) {
            initial = initial + val.getFlagValue();
        }
        return initial;
    }
}
