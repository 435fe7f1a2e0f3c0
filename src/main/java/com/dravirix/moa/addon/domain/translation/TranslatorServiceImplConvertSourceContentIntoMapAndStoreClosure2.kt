/*
 * Reads the source line by line inside a coroutine and builds an ordered map. The map goes to the
 * service only after the whole source has been read. A read or parse error is logged, and the
 * service keeps its earlier map.
 */
package com.dravirix.moa.addon.domain.translation

import kotlinx.coroutines.CoroutineScope
import okio.BufferedSource
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException

// Parses `key=value` lines (skipping blank lines and `#` comments) into the service's translation map.
internal class TranslatorServiceImplConvertSourceContentIntoMapAndStoreClosure2(
    private val bufferedValue: BufferedSource,
    private val service: TranslatorServiceImpl,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // `use` closes the source whether parsing succeeds or throws.
            bufferedValue.use { bufferedSource ->
                val linkedHashMap: LinkedHashMap<String, String> = linkedMapOf()
                while (true) {
                    // A null from `readUtf8Line` means the source is exhausted, which ends the
                    // loop.
                    val line = bufferedSource.readUtf8Line() ?: break

                    if (line.isBlank() || line.startsWith('#')) continue

                    // The line splits at its first '=', so "a=b=c" gives key "a" and value "b=c".
                    // A line with no '=' is skipped.
                    val i = line.indexOf('=')
                    if (i != -1) {
                        val k: String = line.take(i).trim()
                        // A repeated key overwrites the earlier value but keeps the key's first
                        // insertion position.
                        linkedHashMap[k] = service.unescape(line.substring(i + 1).trim())
                    }
                }
                // The map is published in a single assignment, and only once it is complete.
                service.loadedTranslationMap = linkedHashMap
            }
        } catch (ex: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops rather than being logged as a
            // parse failure.
            throw ex
        } catch (ex: Exception) {
            service.logger.e(ex) { "translation file parse failed" }
        }
    }
}
