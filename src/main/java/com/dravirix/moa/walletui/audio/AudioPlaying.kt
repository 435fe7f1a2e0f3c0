/*
 * Pairs an artist id string with a track index, naming one playing track.
 */
package com.dravirix.moa.walletui.audio

data class AudioPlaying(
    val artistId: String,
    val trackIndex: Int
)
