/*
 * Lists TAN job states, each tied to a string value that matches its name exactly.
 */
package com.dravirix.moa.wallet.api.pass.tanmodels

enum class TANJobStatus(val value: String) {
    NOT_CREATED("NOT_CREATED"),
    INITIALIZED("INITIALIZED"),
    PENDING("PENDING"),
    FINISHED("FINISHED"),
    FAILED("FAILED");

    companion object {
        /**
         * Returns null when value is null or matches no entry; matching is case-sensitive.
         */
        fun from(value: String?) = TANJobStatus.entries.find { it.value == value }
    }
}
