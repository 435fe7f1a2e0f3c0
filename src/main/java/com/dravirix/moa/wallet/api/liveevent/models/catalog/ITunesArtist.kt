/*
 * Immutable value holding an artist's id, name, view URL and track list.
 */
package com.dravirix.moa.wallet.api.liveevent.models.catalog

data class ITunesArtist(
    val iTunesId: String,
    val iTunesName: String,
    val artistViewUrl: String,
    val tracks: List<ITunesTrack>
)
