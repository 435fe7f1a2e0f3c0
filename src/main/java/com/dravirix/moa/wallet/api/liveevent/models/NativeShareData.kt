/*
 * Immutable pair holding a name string and a universal link string.
 */
package com.dravirix.moa.wallet.api.liveevent.models

data class NativeShareData(
    val name: String,
    val universalLink: String,
)
