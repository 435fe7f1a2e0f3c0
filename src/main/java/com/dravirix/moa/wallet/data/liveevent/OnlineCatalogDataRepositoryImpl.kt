package com.dravirix.moa.wallet.data.liveevent

import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ArtistDetailModel
import com.dravirix.moa.wallet.api.liveevent.models.catalog.CatalogDetailModel
import com.dravirix.moa.wallet.api.liveevent.models.catalog.VenueDetailModel
import com.dravirix.moa.wallet.data.common.network.ECSRemoteApi
import com.dravirix.moa.wallet.data.liveevent.mapper.toDomainModel
import com.dravirix.moa.wallet.data.utils.mapToDomainObject
import com.dravirix.moa.wallet.domain.liveevent.OnlineCatalogDataRepository

/**
 * Implements the domain catalog repository by handing each load to the event content API and
 * turning the response into a domain type. It keeps no state of its own, so its loaders can be
 * called in any order.
 */
internal class OnlineCatalogDataRepositoryImpl(
    private val eventContentApi: ECSRemoteApi,
) : OnlineCatalogDataRepository {

    override suspend fun loadArtistDetails(artistId: String): Result<ArtistDetailModel> {
        return eventContentApi.fetchArtistInfo(artistId).mapToDomainObject { it.toDomainModel() }
    }

    override suspend fun loadVenueDetails(venueId: String): Result<VenueDetailModel> {
        return eventContentApi.fetchVenueInfo(venueId).mapToDomainObject { it.toDomainModel() }
    }

    override suspend fun loadOptIn(webEventId: String): Result<String> {
        // Unlike the other loaders, the opt-in string is returned as the API gives it, with no
        // mapping step.
        return eventContentApi.fetchOptIn(webEventId)
    }

    override suspend fun loadEventModel(webEventId: String): Result<CatalogDetailModel> {
        // The full catalog detail is fetched by web event id, whereas the short model below uses a
        // tdl event id.
        return eventContentApi.fetchCatalogInfo(webEventId).mapToDomainObject { it.toDomainModel() }
    }

    // The requested event id is passed on to the mapper alongside the short event model
    override suspend fun loadEventModelShort(tdlEventId: String): Result<LiveEvent> {
        return eventContentApi.loadEventInfoShort(tdlEventId).mapToDomainObject {
            it.toDomainModel(
                tdlEventId
            )
        }
    }

}
