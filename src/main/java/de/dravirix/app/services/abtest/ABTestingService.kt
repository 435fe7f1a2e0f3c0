/*
 * Fetches Firebase Remote Config and turns every active value into in-memory experiment state: a
 * raw set of all key/value pairs, a list of experiments parsed from keys shaped as name_position,
 * a tracking map with one entry per slot, and a Base64 JSON header of the enabled variants.
 * loadRemoteConfig must finish before this state is read, since it starts empty and each rebuild
 * replaces it wholesale. Separately, remoteConfigEntries exposes the live config values to the
 * delegate interface, wrapped so that failed conversions return null instead of throwing.
 */
package de.dravirix.app.services.abtest

import android.util.Base64
import com.dravirix.moa.core.api.experiment.config.ExperimentConfigDelegate
import com.dravirix.moa.core.api.experiment.config.ExperimentConfigEntry
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import de.dravirix.app.utils.Log
import java.util.Locale
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull

@Singleton
class ABTestingService(private val dispatcher: CoroutineDispatcher = Dispatchers.IO) :
    ExperimentConfigDelegate {

    /**
     * SupervisorJob keeps a failure in one child from cancelling the scope; loadRemoteConfig runs
     * its work in this context on the injected dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)

    private val abExperiments = mutableListOf<ABExperiment>()
    private val rawABExperiments = LinkedHashSet<ABExperiment>()

    /**
     * Keys are TRACKING_KEY_PREFIX plus a position; values are the lowercased name_variant, or
     * null for a slot that has no active experiment.
     */
    private val mutableTCMap = mutableMapOf<String, String?>()
    val tCMap: Map<String, String?> get() = mutableTCMap
    /**
     * Empty when no experiment is enabled, otherwise Base64 of a JSON object that maps each
     * experiment name to its variant.
     */
    var headerJson = ""
        private set

    private val remoteConfig get() = FirebaseRemoteConfig.getInstance()
    private val installations get() = FirebaseInstallations.getInstance()

    /**
     * Always returns true: a failed fetch is only logged, and the state is rebuilt from whatever
     * values remoteConfig.all still holds.
     */
    suspend fun loadRemoteConfig(): Boolean = withContext(scope.coroutineContext) {
        applyRemoteConfigSettings()

        runCatching { remoteConfig.fetchAndActivate().await() }
            .recover { t -> Log.d(TAG, "Remote Config fetch failed, will try to use cached values", t) }
        rebuildState(remoteConfig.all)
        true
    }

    @Deprecated("Replace with call to suspend version of loadRemoteConfig")
    fun loadRemoteConfig(callerCoroutineScope: CoroutineScope, callback: (Boolean) -> Unit) {
        // The callback gets false only when the suspend load throws; otherwise it gets that load's
        // result.
        callerCoroutineScope.launch(callerCoroutineScope.coroutineContext) {
            callback(
                runCatching {
                    loadRemoteConfig()
                }.getOrElse { t ->
                    Log.e(TAG, "loadRemoteConfig failed", t); false
                }
            )
        }
    }

    @Deprecated(
        message = "Use KMP implementation instead",
        replaceWith = ReplaceWith(expression = "Replace with KMP ExperimentService", imports = ["com.dravirix.moa.core.api.experiment.ExperimentService"])
    )
    fun containsExperiment(abExperiment: ABExperiment): Boolean = abExperiment in abExperiments

    @Deprecated(
        message = "Use KMP implementation instead",
        replaceWith = ReplaceWith(expression = "Replace with KMP ExperimentService", imports = ["com.dravirix.moa.core.api.experiment.ExperimentService"])
    )
    fun containsRawExperiment(abExperiment: ABExperiment): Boolean = abExperiment in rawABExperiments

    private fun applyRemoteConfigSettings() {
        // The builder is left at its defaults, and the settings call is not awaited before the
        // fetch starts.
        val settings = FirebaseRemoteConfigSettings.Builder()
            .build()
        remoteConfig.setConfigSettingsAsync(settings)
    }

    private fun rebuildState(allTests: Map<String, FirebaseRemoteConfigValue>) {
        // Everything is cleared first so that keys dropped from the config do not survive from an
        // earlier fetch.
        abExperiments.clear()
        rawABExperiments.clear()
        mutableTCMap.clear()
        headerJson = ""

        // Every key is recorded here, whatever its format, including ones the parsing loop below
        // rejects.
        allTests.forEach { (k, v) ->
            runCatching { v.asString() }
                .onSuccess { rawABExperiments.add(ABExperiment(k, it)) }
                .onFailure { t -> Log.e(TAG, "Raw Experiment could not be added. key=$k, value=$v", t) }
        }

        val occupied = mutableSetOf<Int>()
        val enabled = mutableMapOf<String, String>()

        for ((key, value) in allTests) {
            // Example: key "home_teaser_2" splits at its last underscore into teaserName
            // "home_teaser" and position 2; a key with no underscore, or with only a leading one
            // (index 0), is rejected.
            val lastUnderscore = key.lastIndexOf('_')
            if (lastUnderscore < 1) {
                Log.e(TAG, "REMOTE CONFIG: No valid test name: $key. Please check Firebase.")
                continue
            }
            val teaserName = key.substring(0, lastUnderscore)
            val positionStr = key.substring(lastUnderscore + 1)

            // A non-numeric suffix, as in "home_teaser_x", skips the key.
            val position = positionStr.toIntOrNull() ?: run {
                Log.w(TAG, "REMOTE CONFIG: Invalid tracking position in $key")
                continue
            }

            val variant = value.runCatching { asString() }
                .getOrElse { t ->
                    Log.e(TAG, "REMOTE CONFIG: Value read failed for $key", t)
                    continue
                }

            // A "default" variant counts as not enrolled, so its position stays unoccupied and is
            // nulled below.
            if (variant == "default") continue

            abExperiments += ABExperiment(teaserName, variant)
            occupied += position

            // Example: name "Home_Teaser" with variant "B" gives "home_teaser_b", stored under
            // "splittest_name_2".
            val trackingValue = "${teaserName.lowercase(Locale.US)}_${variant.lowercase(Locale.US)}"
            mutableTCMap["$TRACKING_KEY_PREFIX$positionStr"] = trackingValue

            // If two keys share a teaser name, the later key's variant overwrites the earlier one.
            enabled[teaserName] = variant
        }
        // Tracking slots without an active experiment are reported as null
        for (i in 1 until MAX_TRACKING_SLOTS + 1) {
            // Example: if only position 3 is occupied, slots 1, 2 and 4 are set to null; positions
            // outside 1..4 keep their values.
            if (i !in occupied) mutableTCMap["$TRACKING_KEY_PREFIX$i"] = null
        }

        headerJson = if (enabled.isEmpty()) {
            ""
        } else {
            // Example: {home_teaser=b} encodes to {"home_teaser":"b"}, and NO_WRAP keeps the
            // Base64 on a single line.
            val json = Json.encodeToString(MapSerializer(String.serializer(), String.serializer()), enabled)
            json.toByteArray(Charsets.UTF_8)
                .run { Base64.encodeToString(this, Base64.NO_WRAP) }
        }
    }

    /**
     * Read live from remote config on each access, independent of the state built by rebuildState.
     */
    override val remoteConfigEntries: Map<String, ExperimentConfigEntry>
        get() = remoteConfig.all.mapValues { ExperimentConfigEntryImpl(it.value) }

    private class ExperimentConfigEntryImpl(
        private val firebaseRemoteConfigValue: FirebaseRemoteConfigValue
    ) : ExperimentConfigEntry {

        override fun asString(): String = firebaseRemoteConfigValue.asString()
        /**
         * Conversion errors from the config value become null for the boolean, long and double
         * readers.
         */
        override fun asBoolean(): Boolean? = firebaseRemoteConfigValue.runCatching { asBoolean() }.getOrNull()
        override fun asLong(): Long? = firebaseRemoteConfigValue.runCatching { asLong() }.getOrNull()
        override fun asDouble(): Double? = firebaseRemoteConfigValue.runCatching { asDouble() }.getOrNull()

        /**
         * Returns null when the string is not valid JSON or is not a JSON object, since toMap only
         * accepts objects.
         */
        override fun asJson(): HashMap<String, Any?>? {
            val jsonString = asString()
            val json = Json {
                ignoreUnknownKeys = true
                coerceInputValues = true
            }

            return try {
                json.parseToJsonElement(jsonString).toMap()
            } catch (e: SerializationException) {
                Log.e(TAG, "ExperimentConfigEntryImpl: asJson() failed for value: $jsonString", e)
                null
            } catch (e: IllegalStateException) {
                Log.e(TAG, "ExperimentConfigEntryImpl: asJson() failed - not a JSON object: $jsonString", e)
                null
            }
        }

        /**
         * Example: "x" stays a String, a bare null becomes null, true becomes a Boolean, 3 a Long
         * and 2.5 a Double; isString is checked first, so a quoted "null" stays text.
         */
        private fun JsonElement.toAny(): Any? = when (this) {
            is JsonPrimitive -> when {
                isString -> content
                content == "null" -> null
                else -> booleanOrNull ?: longOrNull ?: doubleOrNull ?: content
            }
            is JsonObject -> toMap()
            is JsonArray -> map { it.toAny() }
        }

        /**
         * Nested objects recurse through toAny; keys whose converted value is null are left out of
         * the map.
         */
        private fun JsonElement.toMap(): HashMap<String, Any?>? {
            if (this !is JsonObject) return null

            val map = HashMap<String, Any?>()
            forEach { (key, element) ->
                element.toAny()?.let { map[key] = it }
            }
            return map
        }
    }

    fun getRawABExperimentsAsMap(): Map<String, String> {
        val result = mutableMapOf<String, String>()
        // Repeated names keep the last variant in the set's insertion order, and callers get a new
        // map each time.
        rawABExperiments.forEach { result[it.name] = it.variant }
        return result
    }

    companion object {
        private const val TAG = "ABTestingService"
        const val TRACKING_KEY_PREFIX = "splittest_name_"
        /**
         * Tracking slots 1 through this value each get an entry, null when empty.
         */
        private const val MAX_TRACKING_SLOTS = 4
    }
}
