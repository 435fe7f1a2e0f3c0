/*
 * Maps a number to one of the six plural category names for a language, which MessageFormat
 * compares against the selectors of a plural block. Each language is an anonymous subclass that
 * implements the Long overload, and the companion's init block registers it once in a shared map
 * keyed by language code. getRule picks the subclass and the Any? overload adapts the argument, so
 * a caller does getRule(code) and then getCategory(value).
 */
package com.dravirix.moa.addon.domain.translation

import kotlin.math.abs

internal abstract class PluralRule {
    abstract fun getCategory(number: Long): String

    /**
     * Any Number is truncated to Long first, so 2.7 is judged as 2; a non-number gives null, which
     * equals no selector in MessageFormat, so no branch of the plural is output.
     */
    fun getCategory(number: Any?): String? {
        return if (number is Number) {
            getCategory(number.toLong())
        } else null
    }

    companion object {
        const val ZERO: String = "zero"
        const val ONE: String = "one"
        const val TWO: String = "two"
        const val FEW: String = "few"
        const val MANY: String = "many"
        const val OTHER: String = "other"
        /**
         * Keys are exact codes, so a region-tagged code such as "en-US" misses and getRule falls
         * back to English; several keys share one instance.
         */
        private val RULES: MutableMap<String, PluralRule>

        /**
         * Never returns null in practice, because "en" is always registered in init and is the
         * fallback for unknown codes.
         */
        fun getRule(code: String): PluralRule? {
            val rule: PluralRule? = RULES[code]
            if (rule != null) return rule

            return RULES["en"]
        }

        init {
            RULES = HashMap()

            RULES["en"] =
                object : PluralRule() {
                    override fun getCategory(number: Long): String {
                        // -1 and 1 give ONE; 0 and 2 give OTHER.
                        return if (abs(number) == 1L) {
                            ONE
                        } else {
                            OTHER
                        }
                    }
                }

            RULES["fr"] =
                object : PluralRule() {
                    override fun getCategory(number: Long): String {
                        val absInt: Long = abs(number)
                        // Both 0 and 1 give ONE, e.g. 0 → ONE, 2 → OTHER.
                        return if (absInt >= 0 && absInt < 2) {
                            ONE
                        } else {
                            OTHER
                        }
                    }
                }

            RULES["ru"] =
                object : PluralRule() {
                    override fun getCategory(number: Long): String {
                        val absInt: Long = abs(number)
                        val mod10: Long = absInt % 10
                        val mod100: Long = absInt % 100
                        // 21 gives mod10 1 and mod100 21, so ONE; 11 is excluded by mod100; 22 →
                        // FEW; 5, 0 and 11 reach MANY.
                        if (mod10 == 1L && mod100 != 11L) {
                            return ONE
                        } else if ((mod10 in 2..4) && !(mod100 in 12..14)) {
                            return FEW
                        } else if (mod10 != 0L && mod10 < 5 && !(mod100 in 11..14)) {
                            return OTHER
                        }
                        return MANY
                    }
                }

            RULES["cs"] =
                object : PluralRule() {
                    override fun getCategory(number: Long): String {
                        val absInt: Long = abs(number)
                        // No modulo here, so 22 → OTHER and 0 → OTHER; only 2, 3 and 4 are FEW.
                        if (absInt == 1L) {
                            return ONE
                        } else if (absInt in 2..4) {
                            return FEW
                        }
                        return OTHER
                    }
                }

            // The `!!` relies on the cs entry being put just above; moving this line earlier would
            // throw.
            RULES["sk"] = RULES["cs"]!!

            RULES["pl"] =
                object : PluralRule() {
                    override fun getCategory(number: Long): String {
                        val absInt: Long = abs(number)
                        if (absInt == 1L) {
                            return ONE
                        }
                        val mod10: Long = absInt % 10
                        val mod100: Long = absInt % 100
                        // 22 → FEW, but 12 → MANY because mod100 is in 12..14; 21 → MANY because
                        // only exactly 1 is ONE.
                        if ((mod10 in 2..4) && !(mod100 in 12..14)) {
                            return FEW
                        } else if (mod10 == 0L || mod10 == 1L || (mod10 in 5..9) || (mod100 in 12..14)) {
                            return MANY
                        }
                        return OTHER
                    }
                }

            RULES["he"] =
                object : PluralRule() {
                    override fun getCategory(number: Long): String {
                        val absInt: Long = abs(number)
                        if (absInt == 1L) {
                            return ONE
                        } else if (absInt == 2L) {
                            return TWO
                        } else if (absInt > 10 && absInt % 10 == 0L) {
                            return MANY
                        }
                        return OTHER
                    }
                }

            // Shares the he instance and, like sk, must stay after that entry.
            RULES["iw"] = RULES["he"]!!

            RULES["ro"] =
                object : PluralRule() {
                    override fun getCategory(number: Long): String {
                        val absInt: Long = abs(number)
                        if (absInt == 1L) {
                            return ONE
                        }
                        val mod100: Long = absInt % 100
                        // 0 and 101 to 119 by mod100 are FEW, e.g. 119 → FEW, 120 → OTHER.
                        return if (absInt == 0L || (mod100 in 1..19)) {
                            FEW
                        } else {
                            OTHER
                        }
                    }
                }

            RULES["hr"] =
                object : PluralRule() {
                    override fun getCategory(number: Long): String {
                        val absInt: Long = abs(number)
                        val mod10: Long = absInt % 10
                        val mod100: Long = absInt % 100
                        // 21 → ONE and 23 → FEW, while 11 and 13 fall through to OTHER.
                        if (mod10 == 1L && (mod100 != 11L)) {
                            return ONE
                        } else if ((mod10 in 2..4) && !(mod100 in 12..14)) {
                            return FEW
                        }
                        return OTHER
                    }
                }

            RULES["sr"] = RULES["hr"]!!

            RULES["cy"] =
                object : PluralRule() {
                    override fun getCategory(number: Long): String {
                        val absInt: Long = abs(number)
                        // Exact values only: 4, 5 and 7 and above all give OTHER.
                        if (absInt == 0L) {
                            return ZERO
                        } else if (absInt == 1L) {
                            return ONE
                        } else if (absInt == 2L) {
                            return TWO
                        } else if (absInt == 3L) {
                            return FEW
                        } else if (absInt == 6L) {
                            return MANY
                        }
                        return OTHER
                    }
                }

            RULES["sl"] =
                object : PluralRule() {
                    override fun getCategory(number: Long): String {
                        // Only the last two digits count, so 101 → ONE, 102 → TWO, 104 → FEW, 111
                        // → OTHER.
                        val mod100: Long = abs(number) % 100
                        if (mod100 == 1L) {
                            return ONE
                        } else if (mod100 == 2L) {
                            return TWO
                        } else if (mod100 == 3L || mod100 == 4L) {
                            return FEW
                        }
                        return OTHER
                    }
                }
        }
    }
}
