/*
 * Badge constants, each paired with the string used for lookup.
 */
package com.dravirix.moa.wallet.api.liveevent.models.event

enum class GenderBadge(val value: String) {
    UNSPECIFIED("Unspecified"),
    MALE("Male"),
    FEMALE("Female"),
    MIXED("Mixed"),
    MEN_WOMEN("MenWomen");

    companion object {
        /**
         * Exact, case-sensitive match, so "male" returns null and only "Male" gives MALE.
         */
        fun from(value: String): GenderBadge? {
            return entries.firstOrNull { it.value == value }
        }
    }
}
