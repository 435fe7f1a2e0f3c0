/*
 * Enumerates change kinds for pass loading, from none to state edits.
 */
package com.dravirix.moa.core.data.common.persistence

enum class PassLoadingChangesEnum {
    NONE,
    NEW,
    NEWPASSES,
    DELETEPASSES,
    CHANGEDPASS_STATE,
    CHANGEDPASS_MISC,
}
