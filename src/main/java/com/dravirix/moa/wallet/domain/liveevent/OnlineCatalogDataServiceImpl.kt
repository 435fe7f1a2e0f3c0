/*
 * Exposes the catalog repository's calls as the OnlineCatalogDataService API. Each method passes
 * its id straight through and turns the repository's Result into a ServiceResult with
 * mapToServiceResult. It holds no state and adds no caching, retries or checks, so behaviour on
 * failure comes from the repository and that mapping.
 */
package com.dravirix.moa.wallet.domain.liveevent

import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.core.api.common.mapToServiceResult
import com.dravirix.moa.wallet.api.liveevent.OnlineCatalogDataService
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ArtistDetailModel
import com.dravirix.moa.wallet.api.liveevent.models.catalog.CatalogDetailModel
import com.dravirix.moa.wallet.api.liveevent.models.catalog.VenueDetailModel

class OnlineCatalogDataServiceImpl(private val onlineEventDataRepository: OnlineCatalogDataRepository) : OnlineCatalogDataService {
    override suspend fun loadArtistDetails(artistId: String): ServiceResult<ArtistDetailModel> =
        onlineEventDataRepository.loadArtistDetails(artistId).mapToServiceResult()

    override suspend fun loadVenueDetails(venueId: String): ServiceResult<VenueDetailModel> =
        onlineEventDataRepository.loadVenueDetails(venueId).mapToServiceResult()

    override suspend fun loadOptIn(webEventId: String): ServiceResult<String> =
        onlineEventDataRepository.loadOptIn(webEventId).mapToServiceResult()

    /**
     * The service name loadCatalogDetailModel is backed by the repository's loadEventModel.
     */
    override suspend fun loadCatalogDetailModel(webEventId: String): ServiceResult<CatalogDetailModel> =
        onlineEventDataRepository.loadEventModel(webEventId).mapToServiceResult()

    /**
     * loadLiveEvent is backed by loadEventModelShort and takes a tdl event id, not a web event id.
     */
    override suspend fun loadLiveEvent(tdlEventId: String): ServiceResult<LiveEvent> =
        onlineEventDataRepository.loadEventModelShort(tdlEventId).mapToServiceResult()
}
