/*
 * Fetches the explore feed through an injected KtorApi, whose members this class exposes by
 * delegation. getExploreFeed moves onto the dispatcher (IO by default) and runs a block that gets
 * every argument plus this instance; the value that block returns becomes the Result.
 * exploreFeedParams turns the paging, device, profile and personalization values into query
 * parameters.
 */
package com.dravirix.moa.shared.features.explorefeed.data.explorefeed.network

import com.dravirix.moa.network.core.http.KtorApi
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.models.generated.dto.EFV1ExploreFeedResponseDTO
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExploreFeedRemoteApiImpl(
  private val ktorApi: KtorApi,
  private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ExploreFeedRemoteApi, KtorApi by ktorApi {
  /**
   * Holds the runtime simple class name; if that name is unavailable, toString yields the text
   * null.
   */
  val loggerPrefix: String = this::class.simpleName.toString()

  override suspend fun getExploreFeed(
    baseUrl: String?,
    system: String?,
    realm: String?,
    affiliate: String?,
    context: String?,
    language: String?,
    layoutVersion: String?,
    limit: Int?,
    offset: Int?,
    deviceId: String?,
    userProfileId: String?,
    isPersonalized: Boolean,
  ): Result<EFV1ExploreFeedResponseDTO> =
    // The request itself runs on the configured dispatcher
    withContext(
      dispatcher,
      ExploreFeedRemoteApiImplGetExploreFeedClosure2(
        system,
        realm,
        affiliate,
        context,
        language,
        baseUrl,
        this@ExploreFeedRemoteApiImpl,
        layoutVersion,
        limit,
        offset,
        deviceId,
        userProfileId,
        isPersonalized,
      ),
    )

  companion object {
    // Ktor's parameter skips null values, so limit = 20 with offset = null appends only limit=20.
    // Non-null values are appended as their toString text.
    fun HttpRequestBuilder.exploreFeedParams(
      layoutVersion: String?,
      limit: Int?,
      offset: Int?,
      deviceId: String?,
      userProfileId: String?,
      isPersonalized: Boolean,
    ) {
      parameter("layoutVersion", layoutVersion)
      parameter("limit", limit)
      parameter("offset", offset)
      parameter("deviceId", deviceId)
      parameter("userProfileId", userProfileId)
      // Since it is non-null, personalized is sent on every call as true or false.
      parameter("personalized", isPersonalized)
    }
  }
}
