/*
 * Serializable overlay page data in which every field is an optional string.
 */
package com.dravirix.moa.wallet.generated.crm

import kotlinx.serialization.Serializable

/**
 * Null defaults let decoded input omit any field.
 */
@Serializable
data class OverlayPageDTO (

  val inAppLink: String? = null,
  val headline: String? = null,
  val text: String? = null,
  val imageURL: String? = null,
  val contentURL: String? = null



)
