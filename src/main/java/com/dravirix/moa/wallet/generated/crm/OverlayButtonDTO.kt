/*
 * Serializable button data: text is required, so decoding fails without it, while inAppLink
 * defaults to null.
 */
package com.dravirix.moa.wallet.generated.crm

import kotlinx.serialization.Serializable

@Serializable
data class OverlayButtonDTO (

    val text: String,

    val inAppLink: String? = null,

)
