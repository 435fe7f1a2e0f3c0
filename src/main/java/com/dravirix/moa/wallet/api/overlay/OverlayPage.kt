/*
 * One overlay page in which every field is optional and defaults to null.
 */
package com.dravirix.moa.wallet.api.overlay

data class OverlayPage(
    val inAppLink: String? = null,
    val headline: String? = null,
    val text: String? = null,
    val imageURL: String? = null,
    val contentURL: String? = null
)
