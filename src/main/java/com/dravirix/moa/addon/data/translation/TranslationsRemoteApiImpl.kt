package com.dravirix.moa.addon.data.translation

import com.dravirix.moa.addon.data.translation.dto.TranslationURLItemDTO
import com.dravirix.moa.addon.domain.translation.models.TranslationRetrievalData
import com.dravirix.moa.network.core.http.KtorApi
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.HttpStatusCode
import io.ktor.http.Url
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the list of translation files ([{language, url}]) and one translation file (with ETag).
 */
internal class TranslationsRemoteApiImpl(
    private val ktorApi: KtorApi,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : TranslationsRemoteApi, KtorApi by ktorApi {

    override suspend fun getTranslationURLs(url: String): Result<List<TranslationURLItemDTO>> =
        withContext(dispatcher) {
            try {
                val response = client.get(Url(url))
                if (response.status != HttpStatusCode.OK) {
                    throw mapResponseException(response.status, null)
                }
                Result.success(response.body<List<TranslationURLItemDTO>>())
            } catch (e: Throwable) {
                logger.e { "Error occurred during retrieval of translation urls!" }
                Result.failure(mapException(null, e))
            }
        }

    override suspend fun getTranslations(url: String, etag: String?): Result<TranslationRetrievalData?> =
        withContext(dispatcher, TranslationsRemoteApiImplGetTranslationsClosure2(url, this, etag))
}
