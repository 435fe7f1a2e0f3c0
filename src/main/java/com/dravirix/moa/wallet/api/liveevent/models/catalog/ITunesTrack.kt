/*
 * Immutable track record of six non-null strings: two names, three URLs and an id.
 */
package com.dravirix.moa.wallet.api.liveevent.models.catalog

data class ITunesTrack(
    val trackName: String,
    val collectionName: String,
    val artworkUrl: String,
    val previewUrl: String,
    val collectionViewUrl: String,
    val trackId: String,
)
