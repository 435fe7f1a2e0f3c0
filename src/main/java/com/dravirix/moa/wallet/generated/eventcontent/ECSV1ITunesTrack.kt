/*
 * Serializable value holding six string fields for a track; none has a default, so decoding needs
 * all six.
 */
package com.dravirix.moa.wallet.generated.eventcontent

import kotlinx.serialization.Serializable

@Serializable
data class ECSV1ITunesTrack (
    val trackName: String,
    val collectionName: String,
    val artworkUrl: String,
    val previewUrl: String,
    val collectionViewUrl: String,
    val trackId: String
) {
    companion object
}
