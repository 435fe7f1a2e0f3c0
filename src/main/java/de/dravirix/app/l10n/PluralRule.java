/*
 * Picks a plural category name for an integer count, per language, from a fixed table of rules
 * built once when the class loads. The static block fills the table with one anonymous subclass
 * per language. It also points some codes at an existing instance, so those codes share one rule
 * object. getRule looks up a code and falls back to the English rule. getCategory(Object) narrows
 * an accepted number type to long and hands it to the per-language getCategory(long). Every rule
 * works on the absolute value, so -3 and 3 land in the same category.
 */
package de.dravirix.app.l10n;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public abstract class PluralRule {
    /**
     * Maps a language code to its rule. It is written only inside the static block and only read
     * afterwards, so class initialisation is its only writer.
     */
    private static final Map<String, PluralRule> RULES = new HashMap<>();

    /**
     * The six category strings the rules return; callers compare results against these exact
     * values.
     */
    public static final String ZERO = "zero";
    public static final String ONE = "one";
    public static final String TWO = "two";
    public static final String FEW = "few";
    public static final String MANY = "many";
    public static final String OTHER = "other";

    static {
        RULES.put("en", new PluralRule() {
            @Override
            public String getCategory(final long count) {
                // Only 1 and -1 give ONE; 0 and 2 both give OTHER.
                return (Math.abs(count) == 1) ? ONE : OTHER;
            }
        });

        RULES.put("cs", new PluralRule() {

            @Override
            public String getCategory(final long count) {
                final long n = Math.abs(count);
                // Exactly 1 is ONE and exactly 2 to 4 is FEW. No last-digit test is made, so 0, 5
                // and 22 fall to OTHER.
                if (n == 1) {
                    return ONE;
                } else if (2 <= n && n <= 4) {
                    return FEW;
                } else {
                    return OTHER;
                }
            }
        });


        RULES.put("cy", new PluralRule() {
            @Override
            public String getCategory(final long count) {
                final long n = Math.abs(count);
                // Matches whole values only: 0, 1, 2, 3 and 6 each get their own category, while
                // 4, 5, 7 and above give OTHER.
                if (n == 0) {
                    return ZERO;
                } else if (n == 1) {
                    return ONE;
                } else if (n == 2) {
                    return TWO;
                } else if (n == 3) {
                    return FEW;
                } else if (n == 6) {
                    return MANY;
                } else {
                    return OTHER;
                }
            }
        });


        RULES.put("fr", new PluralRule() {
            @Override
            public String getCategory(final long count) {
                final long n = Math.abs(count);

                // After abs, counts 0 and 1 give ONE and 2 onward give OTHER.
                if (n >= 0 && n < 2) {
                    return ONE;
                } else {
                    return OTHER;
                }
            }
        });


        RULES.put("he", new PluralRule() {


            @Override
            public String getCategory(final long count) {
                final long n = Math.abs(count);

                if (n == 1) {
                    return ONE;
                } else if (n == 2) {
                    return TWO;
                } else if (n > 10 && n % 10 == 0) {
                    return MANY;
                } else {
                    return OTHER;
                }
            }
        });

        RULES.put("hr", new PluralRule() {


            @Override
            public String getCategory(final long count) {
                final long n = Math.abs(count);
                // t10 is the last digit and t100 the last two. 21 gives ONE, but 11 is held out by
                // t100. 23 gives FEW while 13 gives OTHER.
                final long t10 = n % 10;
                final long t100 = n % 100;
                if (t10 == 1 && t100 != 11) {
                    return ONE;
                } else if ((2 <= t10 && t10 <= 4) &&
                        !(12 <= t100 && t100 <= 14))
                {
                    return FEW;
                } else {
                    return OTHER;
                }
            }
        });


        // Shares the he instance. It must come after the he entry, because get would otherwise
        // return null and getRule would then fall back to English for this code.
        RULES.put("iw", RULES.get("he"));

        RULES.put("pl", new PluralRule() {


            @Override
            public String getCategory(final long count) {
                final long n = Math.abs(count);
                final long t10 = n % 10;
                final long t100 = n % 100;
                // Only exactly 1 is ONE, so 21 reaches the MANY test through its last digit 1. 22
                // gives FEW and 12 gives MANY through the teen range.
                if (n == 1) {
                    return ONE;
                } else if ((2 <= t10 && t10 <= 4) &&
                        !(12 <= t100 && t100 <= 14))
                {
                    return FEW;
                } else if (t10 == 0 || t10 == 1 ||
                        5 <= t10 && t10 <= 9 ||
                        (12 <= t100 && t100 <= 14))
                {
                    return MANY;
                } else {
                    return OTHER;
                }
            }
        });


        RULES.put("ro", new PluralRule() {


            @Override
            public String getCategory(final long count) {
                final long n = Math.abs(count);
                final long t100 = n % 100;
                // Besides 0, any count whose last two digits are 1 to 19 is FEW: 101 and 119 give
                // FEW, while 20 and 120 give OTHER.
                if (n == 1) {
                    return ONE;
                } else if (n == 0 || (1 <= t100 && t100 <= 19))
                {
                    return FEW;
                } else {
                    return OTHER;
                }
            }
        });


        RULES.put("ru", new PluralRule() {


            @Override
            public String getCategory(final long count) {
                final long n = Math.abs(count);
                final long t10 = n % 10;
                final long t100 = n % 100;
                // Uses the last digit with teens excluded: 21 gives ONE, 11 gives MANY, 22 gives
                // FEW and 25 gives MANY.
                if (t10 == 1 && t100 != 11) {
                    return ONE;
                } else if ((2 <= t10 && t10 <= 4) &&
                        !(12 <= t100 && t100 <= 14))
                {
                    return FEW;
                } else if (t10 == 0 || (5 <= t10 && t10 <= 9) ||
                        (12 <= t100 && t100 <= 14))
                {
                    return MANY;
                } else {
                    return OTHER;
                }
            }
        });

        // Shares the cs instance and must follow the cs entry for the same reason as the iw alias.
        RULES.put("sk", RULES.get("cs"));

        RULES.put("sl", new PluralRule() {


            @Override
            public String getCategory(final long count) {
                // Only the last two digits count: 101 gives ONE, 102 gives TWO, 104 gives FEW, and
                // 5 or 11 give OTHER.
                final long t100 = Math.abs(count) % 100;
                if (t100 == 1) {
                    return ONE;
                } else if (t100 == 2) {
                    return TWO;
                } else if ((t100 == 3 || t100 == 4))
                {
                    return FEW;
                } else {
                    return OTHER;
                }
            }
        });

        // Shares the hr instance, so it must stay below the hr entry.
        RULES.put("sr", RULES.get("hr"));
    }

    /**
     * Looks up the exact key. A code with no entry, or null, gets the English rule, so the result
     * is never null.
     */
    public static PluralRule getRule(String language) {
        final PluralRule pluralRule = RULES.get(language);
        return pluralRule == null ? RULES.get("en") : pluralRule;
    }

    public abstract String getCategory(long count);

    /**
     * Accepts the boxed integral types, the two atomic counters and a BigInteger whose bitLength
     * is under 64, which means it fits a long. 2^63 has bitLength 64 and is rejected, while 2^63-1
     * has 63 and passes. Null, Double, Float and all other types throw IllegalArgumentException.
     */
    public String getCategory(final Object number) {
        if (!(number instanceof Long
                || number instanceof Integer
                || number instanceof Short
                || number instanceof Byte
                || number instanceof AtomicInteger
                || number instanceof AtomicLong
                || (number instanceof BigInteger
                && ((BigInteger) number).bitLength() < 64)))
        {
            throw new IllegalArgumentException("Cannot format given Object as a Number");
        }
        // Every accepted type fits in a long, so longValue loses nothing here.
        return getCategory(((Number) number).longValue());
    }
}
