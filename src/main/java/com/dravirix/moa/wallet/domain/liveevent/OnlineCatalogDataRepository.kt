/*
 * Declares the suspending calls that fetch catalog details for artists, venues and events. Each
 * call returns a Kotlin Result, so a failure can come back as a value.
 */
package com.dravirix.moa.wallet.domain.liveevent

import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ArtistDetailModel
import com.dravirix.moa.wallet.api.liveevent.models.catalog.CatalogDetailModel
import com.dravirix.moa.wallet.api.liveevent.models.catalog.VenueDetailModel

interface OnlineCatalogDataRepository {

    suspend fun loadArtistDetails(artistId: String): Result<ArtistDetailModel>

    suspend fun loadVenueDetails(venueId: String): Result<VenueDetailModel>

    suspend fun loadOptIn(webEventId: String): Result<String>

    suspend fun loadEventModel(webEventId: String): Result<CatalogDetailModel>

    /**
     * This call is keyed by a tdl event id rather than a web event id, and it yields a LiveEvent
     * instead of a CatalogDetailModel.
     */
    suspend fun loadEventModelShort(tdlEventId: String): Result<LiveEvent>
}
