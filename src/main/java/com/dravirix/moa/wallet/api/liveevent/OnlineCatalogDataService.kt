/*
 * Suspending fetches of online catalog data, each returning a ServiceResult; the event is keyed by
 * tdlEventId, while opt-in and catalog detail use webEventId.
 */
package com.dravirix.moa.wallet.api.liveevent

import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ArtistDetailModel
import com.dravirix.moa.wallet.api.liveevent.models.catalog.CatalogDetailModel
import com.dravirix.moa.wallet.api.liveevent.models.catalog.VenueDetailModel

interface OnlineCatalogDataService {
    suspend fun loadLiveEvent(tdlEventId: String): ServiceResult<LiveEvent>
    suspend fun loadOptIn(webEventId: String): ServiceResult<String>
    /**
     * Venue and artist details are fetched by their own ids, not by an event id.
     */
    suspend fun loadVenueDetails(venueId: String): ServiceResult<VenueDetailModel>
    suspend fun loadArtistDetails(artistId: String): ServiceResult<ArtistDetailModel>
    suspend fun loadCatalogDetailModel(webEventId: String): ServiceResult<CatalogDetailModel>
}
