/*
 * Network contract for translations: one call lists translation URLs and the other fetches one by
 * URL with an optional etag, both wrapped in Result.
 */
package com.dravirix.moa.addon.data.translation

import com.dravirix.moa.addon.data.translation.dto.TranslationURLItemDTO
import com.dravirix.moa.addon.domain.translation.models.TranslationRetrievalData

interface TranslationsRemoteApi {
    suspend fun getTranslationURLs(
        url: String,
    ): Result<List<TranslationURLItemDTO>>

    suspend fun getTranslations(
        url: String,
        etag: String?,
    ): Result<TranslationRetrievalData?>
}
