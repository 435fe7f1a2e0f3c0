/*
 * Abstracts where translation files live: which file system to use, the directory for each
 * language, and copying bundled translations.
 */
package com.dravirix.moa.addon.data.translation

import okio.FileSystem

interface FileSystemProvider {
    fun platformFileSystem(): FileSystem
    fun getTranslationsDirectoryPathForLanguage(
        language: String,
        appGroupId: String?,
    ): String?
    fun copyOnDeviceTranslationFileForLanguageToTargetPath(
        language: String,
        country: String,
        appGroupId: String?,
        targetFilePath: String,
    )
}
