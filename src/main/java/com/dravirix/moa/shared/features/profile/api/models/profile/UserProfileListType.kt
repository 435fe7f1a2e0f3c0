/*
 * Maps list kinds to string values; from resolves a string back to its kind, ignoring ASCII letter
 * case.
 */
package com.dravirix.moa.shared.features.profile.api.models.profile

import io.ktor.util.toLowerCasePreservingASCIIRules

public enum class UserProfileListType(public val value: String) {
    LIKE("LIKE"),
    BOOKMARK("BOOKMARK"),
    PRODUCT("PRODUCT"),
    AREA("AREA"),
    ;

    public companion object {
        /**
         * Returns null when no entry matches; for example "like" matches LIKE.
         */
        public fun from(value: String): UserProfileListType? =
            entries.firstOrNull {
                it.value.toLowerCasePreservingASCIIRules() == value.toLowerCasePreservingASCIIRules()
            }
    }
}
