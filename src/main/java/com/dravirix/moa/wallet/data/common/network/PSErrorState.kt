/*
 * Pairs each pass error state with the string code stored in value.
 */
package com.dravirix.moa.wallet.data.common.network

enum class PSErrorState(val value: String) {
    ALREADY_USED("pass::already-used"),
    NON_MATICHING_DEVICE("pass::non-matching-device")
}
