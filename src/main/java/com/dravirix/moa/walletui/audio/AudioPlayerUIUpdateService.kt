/*
 * Exposes the playing track as a StateFlow, null when stopped, with two setters changing it.
 */
package com.dravirix.moa.walletui.audio

import kotlinx.coroutines.flow.StateFlow

interface AudioPlayerUIUpdateService {

    val audioPlaying: StateFlow<AudioPlaying?>

    fun setTrackIsPlaying(artistId: Int, trackIndex: Int)

    fun setAudioIsStopped()
}
