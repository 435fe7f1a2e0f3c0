package com.dravirix.moa.addon.api.translation

/**
 * Translations must be loaded, remotely or locally, before translate can return real text;
 * isTranslationMapInitialized tells callers whether that has happened.
 */
interface TranslatorService {

    /**
     * Suspends until the download and storage for the language are done.
     */
    suspend fun fetchAndStoreTranslatorFiles(
        fromUrl: String,
        language: String,
        appGroupId: String?
    )

    suspend fun fetchLocalTranslationFiles(
        language: String,
        country: String,
        appGroupId: String?
    )

    /**
     * Check if translation map is initialized.
     */
    fun isTranslationMapInitialized(): Boolean
    /**
     * Translate a key without arguments.
     * @param identifier The translation key
     */
    fun translate(identifier: String): String

    /**
     * Translate a key with arguments.
     * @param identifier The translation key
     * @param arguments The arguments to substitute in the translation
     */
    fun translate(identifier: String, arguments: List<Any>): String
}
