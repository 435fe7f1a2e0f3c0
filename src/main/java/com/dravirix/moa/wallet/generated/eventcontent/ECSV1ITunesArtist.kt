/*
 * Immutable serializable record pairing an artist's ids, name and three view URLs with its tracks.
 */
package com.dravirix.moa.wallet.generated.eventcontent

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails when any key is missing.
 */
@Serializable
data class ECSV1ITunesArtist(
    val iTunesId: String,
    val iTunesName: String,
    val artistViewUrlAndroid: String,
    val artistViewUrlIOS: String,
    val artistViewUrl: String,
    val tracks: List<ECSV1ITunesTrack>
)
