/*
 * Keeps per-language translation strings cached as files on disk and refreshes them from a remote
 * service. A remote fetch first looks up the language's strings URL in an index at the given
 * address. It then requests the strings with the stored ETag, writes the new strings and ETag into
 * the language's directory, and reads the strings file back. A local fetch instead seeds the
 * strings file from a copy bundled on the device, only when none exists yet, and then reads it.
 * Both paths return the on-disk strings file as a buffered source, or null when there is no
 * directory path or no file, and the file work runs on the injected dispatcher.
 */
package com.dravirix.moa.addon.data.translation

import co.touchlab.kermit.Logger
import com.dravirix.moa.addon.domain.translation.TranslatorDataRepository
import com.dravirix.moa.addon.domain.translation.models.TranslationRetrievalData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.BufferedSource
import okio.Path.Companion.toPath
import okio.buffer

class TranslatorDataRepositoryImpl(
    private val translationsRemoteApi: TranslationsRemoteApi,
    private val fileSystemProvider: FileSystemProvider,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
): TranslatorDataRepository {
    private val logger = Logger.withTag(TranslatorDataRepositoryImpl::class.simpleName.toString())

    /**
     * Once a URL is found, the cached strings file is returned even when the download fails or
     * yields no data, so an older copy still serves. Only a missing URL returns null without
     * reading the disk.
     */
    override suspend fun fetchAndStoreStringsForLanguage(fromUrl: String, language: String, appGroupId: String?): BufferedSource? {
        val retrievedTranslatorURL : String?= retrieveTranslationUrl(
            fromUrl = fromUrl,
            language = language,
        )

        // Null covers both a failed index request and a language absent from the index, since
        // retrieveTranslationUrl folds both into null.
        if (retrievedTranslatorURL == null) {
            logger.d {"No translation URL found for language: $language"}
            return null
        }

        val resourceStrings = retrieveResourceStringsForLanguage(
            fromUrl = retrievedTranslatorURL,
            language = language,
            appGroupId = appGroupId
        ).getOrNull()

        // A failed request and a successful null result are handled alike: nothing is written and
        // whatever file already exists is returned.
        if (resourceStrings != null) {
            setResourceStringForLanguage(
                language = language,
                resourceString = resourceStrings.values,
                appGroupId = appGroupId
            )
            // The ETag is written only alongside freshly retrieved strings, so the next request
            // sends the tag that came with the stored content.
            setETagValueForLanguage(
                language = language,
                eTag = resourceStrings.eTag,
                appGroupId = appGroupId
            )
        }

        return getResourceStringsForLanguage(
            language = language,
            appGroupId = appGroupId
        )
    }

    /**
     * The country only selects the bundled copy; the file read back is keyed by language alone.
     */
    override suspend fun fetchLocalTranslationFiles(language: String, country: String, appGroupId: String?): BufferedSource? {
        plainCopyResourceStringsFromDeviceWhenMissing(
            language = language,
            country = country,
            appGroupId = appGroupId
        )
        return getResourceStringsForLanguage(
            language = language,
            appGroupId = appGroupId
        )
    }

    /**
     * A missing ETag file gives null, so the first request for a language sends no ETag.
     */
    private suspend fun getETagValueForLanguage(language: String, appGroupId: String?): String? {
        val filePath = getTranslationFilePathForLanguage(
            language = language,
            fileName = ETAG_FILENAME,
            appGroupId = appGroupId,
        ) ?: return null

        return loadFileData(filePath = filePath)?.readUtf8()
    }

    private suspend fun setETagValueForLanguage(language: String, eTag : String, appGroupId: String?) {
        saveTranslationFileForLanguage(
            language = language,
            value = eTag,
            fileName = ETAG_FILENAME,
            appGroupId = appGroupId,
        )
    }

    private suspend fun getResourceStringsForLanguage(language: String, appGroupId: String?): BufferedSource? {
        val filePath = getTranslationFilePathForLanguage(
            language = language,
            fileName = RESOURCE_FILENAME,
            appGroupId = appGroupId,
        ) ?: return null

        return loadFileData(filePath = filePath)
    }

    private suspend fun setResourceStringForLanguage(language: String, resourceString : String, appGroupId: String?) {
        saveTranslationFileForLanguage(
            language = language,
            value = resourceString,
            fileName = RESOURCE_FILENAME,
            appGroupId = appGroupId,
        )
    }

    /**
     * Returns null only when no directory path exists for the language. Otherwise it returns Unit,
     * whether the file was already present or has just been copied.
     */
    private suspend fun plainCopyResourceStringsFromDeviceWhenMissing(language: String, country: String, appGroupId: String?) :Unit? {
        return withContext(dispatcher) {
            val targetDirectoryPath = fileSystemProvider.getTranslationsDirectoryPathForLanguage(
                language = language,
                appGroupId = appGroupId
            ) ?: return@withContext null


            // The directory is created first so the copy has a target folder.
            if (!fileSystemProvider.platformFileSystem().exists(targetDirectoryPath.toPath())) {
                fileSystemProvider.platformFileSystem().createDirectories(
                    dir = targetDirectoryPath.toPath()
                )
            }

            val resourceFilePath = targetDirectoryPath.plus("/").plus(RESOURCE_FILENAME)

            // An existing strings file, downloaded or seeded earlier, is left untouched and is
            // never replaced by the bundled copy.
            if (fileSystemProvider.platformFileSystem().exists(resourceFilePath.toPath())) {
                return@withContext Unit
            }

            fileSystemProvider.copyOnDeviceTranslationFileForLanguageToTargetPath(
                language = language,
                country = country,
                appGroupId = appGroupId,
                targetFilePath = resourceFilePath
            )
            return@withContext Unit
        }


    }

    /* Looks up the URL of the strings for the language at a remote location
     */
    private suspend fun retrieveTranslationUrl(
        fromUrl: String,
        language: String
    ): String? {
        // getOrNull turns a failed request into null, and when several entries share the language
        // the first one wins.
        val translations = translationsRemoteApi.getTranslationURLs(fromUrl).getOrNull()

        return translations
            ?.firstOrNull { it.language == language }
            ?.url
    }

    /**
     * The stored ETag lets the remote side decide whether fresh content needs to be sent.
     */
    private suspend fun retrieveResourceStringsForLanguage(fromUrl: String, language: String, appGroupId: String?) : Result<TranslationRetrievalData?> {
        val lastKnownETag = getETagValueForLanguage(
            language = language,
            appGroupId = appGroupId
        )
        return translationsRemoteApi.getTranslations(
            url = fromUrl,
            etag = lastKnownETag
        )
    }

    /**
     * The caller receives an open source and is responsible for closing it. A file absent at the
     * exists check gives null instead of an exception.
     */
    private suspend fun loadFileData(filePath: String): BufferedSource? {
        return withContext(dispatcher) {
            val fileSystem = fileSystemProvider.platformFileSystem()

            if(fileSystem.exists(filePath.toPath())) {
                fileSystem.source(filePath.toPath()).buffer()
            } else {
                null
            }
        }
    }

    private fun getTranslationFilePathForLanguage(language : String, fileName: String, appGroupId: String?): String? {
        val directoryPath = fileSystemProvider.getTranslationsDirectoryPathForLanguage(
            language = language,
            appGroupId = appGroupId
        ) ?: return null

        // For example, a directory "/t/en" and RESOURCE_FILENAME give "/t/en/data.res"; the ETag
        // file sits in the same folder.
        return directoryPath.plus("/").plus(fileName)
    }

    private suspend fun saveTranslationFileForLanguage(language: String, value: String, fileName: String, appGroupId: String?) {
        withContext(dispatcher) {
            val filePath = getTranslationFilePathForLanguage(
                language = language,
                fileName = fileName,
                appGroupId = appGroupId,
            ) ?: return@withContext

            // The directory may not exist yet when no local copy has been seeded for the language.
            filePath.toPath().parent?.let { fileSystemProvider.platformFileSystem().createDirectories(dir = it) }

            // With mustCreate false, an existing file is opened and truncated rather than
            // rejected, so each save replaces the previous content entirely.
            fileSystemProvider.platformFileSystem().sink(
                file = filePath.toPath(),
                mustCreate = false
            ).buffer().use {
                it.writeUtf8(value)
            }
        }
    }

    companion object {
        /**
         * Both files share one directory per language, so they always resolve through the same
         * directory lookup.
         */
        const val ETAG_FILENAME = "etag.txt"
        const val RESOURCE_FILENAME = "data.res"
    }
}
