package de.dravirix.app.bus

/**
 * Event that contains the index of the track the that is currently played.
 */
data class PlayingTrackEvent(val artistId: Int, val trackIndex: Int): RxBus.Event {
    /**
     * The data class toString already lists artistId and trackIndex.
     */
    override fun getEventInfo(): String =
        toString()
}
