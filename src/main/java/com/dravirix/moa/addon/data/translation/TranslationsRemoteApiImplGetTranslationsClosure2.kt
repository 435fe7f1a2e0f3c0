/*
 * Fetches translation data with a conditional HTTP GET and returns the outcome as a Result. The
 * url and optional eTag are fixed at construction, while the client, logger and exception mapping
 * come from impl. A 304, or a 200 without an ETag header, gives success(null). A 200 with an ETag
 * gives the body together with the new tag. Other statuses and thrown errors are logged and end as
 * a failure.
 */
package com.dravirix.moa.addon.data.translation

import com.dravirix.moa.addon.domain.translation.models.TranslationRetrievalData
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.Url
import kotlinx.coroutines.CoroutineScope

internal class TranslationsRemoteApiImplGetTranslationsClosure2(
    private val url: String,
    private val impl: TranslationsRemoteApiImpl,
    private val eTag: String?,
) : suspend (CoroutineScope) -> Result<TranslationRetrievalData?> {

    override suspend fun invoke(scope: CoroutineScope): Result<TranslationRetrievalData?> {
        return try {
            if (url.isEmpty()) {
                // an empty url fails without logging or mapping
                return Result.failure(IllegalStateException("url is empty"))
            }
            val response = impl.client.get(Url(url)) {
                if (eTag != null) {
                    // Sending the stored tag lets the server answer 304 when its data has not
                    // changed since that tag.
                    header(HttpHeaders.IfNoneMatch, eTag)
                }
            }
            if (response.status == HttpStatusCode.NotModified) {
                Result.success(null)
            } else if (response.status == HttpStatusCode.OK) {
                val newETag = response.headers[HttpHeaders.ETag]
                // The body is returned only together with its tag, so a later call can send that
                // tag back as If-None-Match.
                if (newETag != null) {
                    val rawString = response.bodyAsText()
                    Result.success(
                        TranslationRetrievalData(
                            values = rawString,
                            eTag = newETag,
                        ),
                    )
                } else {
                    Result.success(null)
                }
            } else {
                impl.logger.e { "Error occurred during retrieval of translation data! | HTTPCode: ${response.status} | Body: ${response.bodyAsText()}" }
                throw impl.mapException(response.status, null)
            }
        } catch (e: Throwable) {
            impl.logger.e { "Error occurred during retrieval of translation data!" }
            Result.failure(impl.mapException(null, e))
        }
    }
}
