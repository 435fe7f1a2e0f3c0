/*
 * Serializable artist record with required id and name; image, news and iTunes data default to
 * null when absent.
 */
package com.dravirix.moa.wallet.generated.eventcontent

import kotlinx.serialization.Serializable

@Serializable
data class ECSV1ArtistModel(
  val artistId: String,
  val name: String,
  val artistImg: String? = null,
  val news: List<ECSV1ArtistNews>? = null,
  val iTunesArtist: ECSV1ITunesArtist? = null
) {
  /**
   * Empty companion lets code elsewhere attach companion extension functions.
   */
  companion object;
}
