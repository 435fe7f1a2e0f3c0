/*
 * Declares suspending fetches for artist, venue, short event, catalog and opt-in data, each
 * wrapping its outcome in a Result.
 */
package com.dravirix.moa.wallet.data.common.network

import com.dravirix.moa.wallet.generated.eventcontent.ECSV1ArtistModel
import com.dravirix.moa.wallet.generated.eventcontent.ECSV1EventModel
import com.dravirix.moa.wallet.generated.eventcontent.ECSV1EventShort
import com.dravirix.moa.wallet.generated.eventcontent.ECSV1VenueModel

/**
 * Remote API for ECS endpoints
 */
internal interface ECSRemoteApi {
    suspend fun fetchArtistInfo(artistId: String?): Result<ECSV1ArtistModel>
    suspend fun fetchVenueInfo(venueId: String?): Result<ECSV1VenueModel>
    suspend fun loadEventInfoShort(tdlEventId: String?): Result<ECSV1EventShort>
    suspend fun fetchCatalogInfo(webEventId: String?): Result<ECSV1EventModel>
    /**
     * Opt-in is the only call returning a plain String rather than a generated eventcontent model.
     */
    suspend fun fetchOptIn(webEventId: String?): Result<String>
}
