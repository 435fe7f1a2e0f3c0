/*
 * Android implementation built on the splitties app context. Translation directories sit under the
 * cache directory, and bundled files come from raw resources.
 */
package com.dravirix.moa.addon.data.translation

import java.io.File
import okio.FileSystem
import okio.Path.Companion.toPath
import okio.buffer
import okio.source
import splitties.init.appCtx

class FileSystemProviderImpl : FileSystemProvider {
    override fun platformFileSystem(): FileSystem = FileSystem.SYSTEM

    override fun getTranslationsDirectoryPathForLanguage(
        language: String,
        appGroupId: String?,
    ): String {
        // appGroupId is ignored, so language "de" gives <cacheDir>/res/de.
        return File(File(appCtx.cacheDir, "res"), language).path
    }

    override fun copyOnDeviceTranslationFileForLanguageToTargetPath(
        language: String,
        country: String,
        appGroupId: String?,
        targetFilePath: String,
    ) {
        // Looks up the raw resource l10n_<language>, and country is not used. getIdentifier
        // returns 0 when no match exists, and openRawResource then throws.
        val rawIdentifier = appCtx.resources.getIdentifier(
            "l10n_$language",
            "raw",
            appCtx.packageName
        )
        val inputStream = appCtx.resources.openRawResource(rawIdentifier)

        // Creates or overwrites the target file, and use closes the sink once writing ends.
        platformFileSystem().sink(targetFilePath.toPath()).buffer().use {
            it.writeAll(inputStream.source())
        }
    }
}
