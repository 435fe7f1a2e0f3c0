/*
 * Declares the contract for fetching one page of the explore feed; the response DTO comes back
 * wrapped in a Result rather than as a bare value.
 */
package com.dravirix.moa.shared.features.explorefeed.data.explorefeed.network

import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.models.generated.dto.EFV1ExploreFeedResponseDTO

interface ExploreFeedRemoteApi {
  /**
   * Every filter is nullable; only isPersonalized must always be given.
   */
  suspend fun getExploreFeed(
    baseUrl: String?,
    system: String?,
    realm: String?,
    affiliate : String?,
    context: String?,
    language: String?,
    layoutVersion: String?,
    limit: Int?,
    offset: Int?,
    deviceId: String?,
    userProfileId: String?,
    isPersonalized: Boolean,
  ): Result<EFV1ExploreFeedResponseDTO>
}
