/*
 * Holds the playing track in a private MutableStateFlow that starts as null and publishes it
 * read-only; each setter logs first and then replaces the whole value.
 */
package com.dravirix.moa.walletui.audio

import com.dravirix.moa.walletui.ui.utils.Log
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class AudioPlayerUIUpdateServiceImpl : AudioPlayerUIUpdateService {

    private val _audioPlaying = MutableStateFlow<AudioPlaying?>(null)
    override val audioPlaying: StateFlow<AudioPlaying?> = _audioPlaying.asStateFlow()

    override fun setTrackIsPlaying(artistId: Int, trackIndex: Int) {
        // The numeric artist id is stored as its decimal string, so 42 becomes "42".
        val audioIsPlaying = AudioPlaying(artistId = artistId.toString(), trackIndex = trackIndex)

        Log.d(TAG, "--> audioIsPlaying: $audioIsPlaying")

        _audioPlaying.update { audioIsPlaying }
    }

    override fun setAudioIsStopped() {

        Log.d(TAG, "--> audioIsStopped ")

        _audioPlaying.update { null }
    }

    private companion object {
        const val TAG = "UiUpdateServiceImpl"
    }
}
