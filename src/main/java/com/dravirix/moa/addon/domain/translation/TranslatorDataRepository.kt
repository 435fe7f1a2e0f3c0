/*
 * Declares suspending sources of translation strings, fetched from a URL or read from local files;
 * either may return null.
 */
package com.dravirix.moa.addon.domain.translation

import okio.BufferedSource

interface TranslatorDataRepository {
    suspend fun fetchAndStoreStringsForLanguage(fromUrl: String, language: String, appGroupId: String? = null): BufferedSource?

    suspend fun fetchLocalTranslationFiles(
        language: String,
        country: String,
        appGroupId: String? = null
    ): BufferedSource?
}
