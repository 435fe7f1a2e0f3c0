/*
 * Artist record where only the id and name are required; image, news list and iTunesArtist default
 * to null.
 */
package com.dravirix.moa.wallet.api.liveevent.models.catalog

data class ArtistDetailModel (
    val artistId: String,
    val name: String,
    val artistImg: String? = null,
    val news: List<ArtistNews>? = null,
    val iTunesArtist: ITunesArtist? = null,
)
