package com.dravirix.moa.addon.domain.translation

import co.touchlab.kermit.Logger
import com.dravirix.moa.addon.api.translation.TranslatorService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okio.BufferedSource

/**
 * Translator service implementation for managing and applying translation strings.
 * Handles loading translation files, storing them in memory, and providing
 * translations using identifiers or parameterized message formats.
 *
 */
class TranslatorServiceImpl(
    private val translatorDataRepository: TranslatorDataRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : TranslatorService {

    @Volatile private var isInitialized = false

    private val mutex = Mutex()

    private var language: String? = null

    @Volatile internal var loadedTranslationMap: Map<String, String> = emptyMap()
    internal val logger = Logger.withTag(TranslatorServiceImpl::class.simpleName ?: "")

    /**
     * Strictly checks if the translation map is loaded and ready for use.
     */
    override fun isTranslationMapInitialized(): Boolean = isInitialized

    /**
     * Fetches and loads translation files from a local source if they exist.
     */
    override suspend fun fetchLocalTranslationFiles(language: String, country: String, appGroupId: String?) {
        // A second fetch that starts while one holds the lock returns at once and does not wait,
        // so its language and source are dropped, not queued.
        if (mutex.isLocked) {
            logger.i { "Translation fetch is already in progress, skipping duplicate call for language: $language" }
            return
        }

        // The lock keeps the language and map updates from two fetches from interleaving.
        mutex.withLock {
            this.language = language
            val bufferedValue = translatorDataRepository.fetchLocalTranslationFiles(language, country, appGroupId)
            if (bufferedValue != null) {
                convertSourceContentIntoMapAndStore(bufferedValue)
            }
// Update state if we successfully loaded strings
            if (loadedTranslationMap.isNotEmpty()) {
                // The flag is set only once a non-empty map exists and is never reset here. An
                // empty or missing load leaves any earlier map and flag in place.
                isInitialized = true
            }
        }
    }

    /**
     * Fetches and loads translation files from a URL if they exist.
     */
    override suspend fun fetchAndStoreTranslatorFiles(fromUrl: String, language: String, appGroupId: String?) {
        if (mutex.isLocked) {
            logger.i { "Translation fetch is already in progress, skipping duplicate call for language: $language" }
            return
        }

        mutex.withLock {
            this.language = language
            val bufferedValue = translatorDataRepository.fetchAndStoreStringsForLanguage(fromUrl, language, appGroupId)
            bufferedValue?.let { convertSourceContentIntoMapAndStore(bufferedValue) }
                ?: logger.e { "No translation url for given language was retrieved! (url: $fromUrl - lang: $language)" }

            // Update state if we successfully loaded strings
            if (loadedTranslationMap.isNotEmpty()) {
                isInitialized = true
            }

        }
    }

    override fun translate(identifier: String): String {
        // Read the volatile map once so the check and the lookup use the same map even if a fetch
        // swaps it meanwhile.
        val stringsMap = loadedTranslationMap

// Check state: language is set AND strings are loaded
        if (language != null && stringsMap.isNotEmpty()) {
            // Over-long keys are only logged; the lookup still runs.
            if (identifier.length > MAX_KEY_LENGTH) logger.e { "translation key to long: $identifier exceeds $MAX_KEY_LENGTH characters" }
            // A missing key falls back to the identifier itself, so callers always get a
            // displayable string.
            return stringsMap[identifier] ?: identifier
        } else {
            return identifier
        }
    }

    override fun translate(identifier: String, arguments: List<Any>): String {
        val currentLanguage = language
        val currentMap = loadedTranslationMap

        // With an empty argument list, no language or no map, the raw identifier is returned
        // without lookup or formatting.
        if (currentLanguage != null && currentMap.isNotEmpty() && arguments.isNotEmpty()) {
            // An unknown key is used as its own pattern, so its placeholders can still be filled.
            val pattern = currentMap[identifier] ?: identifier

            // A malformed pattern or unsuitable arguments must not throw to the caller; the
            // identifier is returned instead.
            return runCatching {
                MessageFormat(pattern, currentLanguage, arguments).format()
            }.getOrElse {
                logger.e(it) { "translation format failed for key: $identifier" }
                identifier
            }
        }
        return identifier
    }

    internal suspend fun convertSourceContentIntoMapAndStore(bufferedValue: BufferedSource) {
        // Parsing runs on the injected dispatcher (Dispatchers.IO by default), off the caller's
        // thread.
        withContext(dispatcher, TranslatorServiceImplConvertSourceContentIntoMapAndStoreClosure2(bufferedValue, this))
    }

    internal fun unescape(stringToUnescape: String): String {
        val length = stringToUnescape.length
        val builder = StringBuilder(length)
        var i = 0

        while (i < length) {
            var char = stringToUnescape[i]

            // Look for a backslash
            if (char == '\\' && i + 1 < length) {
                when (stringToUnescape[i + 1]) {
                    'n' -> { char = '\n'; i++ } // Newline
                    'r' -> { char = '\r'; i++ } // Return
                    't' -> { char = '\t'; i++ } // Tab
                    '\'' -> { char = '\''; i++ } // Single Quote
                    '\"' -> { char = '\"'; i++ } // Double Quote
                    '\\' -> { char = '\\'; i++ } // Backslash
                    'b' -> { char = '\b'; i++ } // Backspace
                    'f' -> { char = '\u000C'; i++ } // Form Feed

                    // Unicode support (u for 4-hex, U for 8-hex)
                    'u' -> {
                        // Read 4 hex digits: \uXXXX
                        var j = i + 2
                        var code = 0
                        var digits = 0
                        while (digits < 4 && j < length) {
                            val digit = stringToUnescape[j].digitToIntOrNull(16) ?: break
                            code = code * 16 + digit
                            digits++
                            j++
                        }
                        if (digits == 4) {
                            char = code.toChar()
                            // i points at the last hex digit, so the shared i++ below moves past
                            // the whole escape.
                            i = j - 1
                        } else {
                            // Invalid sequence: keep the backslash, skip the escape letter
                            i++
                        }
                    }
                    'U' -> {
                        // Read 8 hex digits: \UXXXXXXXX
                        var j = i + 2
                        var code = 0
                        var digits = 0
                        while (digits < 8 && j < length) {
                            val digit = stringToUnescape[j].digitToIntOrNull(16) ?: break
                            code = code * 16 + digit
                            digits++
                            j++
                        }
                        // If it's a valid unicode code point, convert it to a Char or a surrogate pair
                        if (digits == 8 && code in 0..0x10FFFF) {
                            if (code > 0xFFFF) {
                                builder.append((0xD800 + ((code - 0x10000) shr 10)).toChar())
                                char = (0xDC00 + ((code - 0x10000) and 0x3FF)).toChar()
                            } else {
                                char = code.toChar()
                            }
                            i = j - 1
                        } else {
                            // Invalid sequence: keep the backslash, skip the escape letter
                            i++
                        }
                    }

                    // Unknown escape: keep the backslash and skip the escaped character
                    else -> i++
                }
            }
            builder.append(char)
            // Every branch leaves i on the last consumed character, so this single increment
            // advances past it.
            i++
        }
        return builder.toString()
    }

    private companion object {
        /**
         * Only used to log over-long keys; lookups still run for them.
         */
        const val MAX_KEY_LENGTH = 60
    }
}
