/*
 * Builds and caches the consent SDK manager and republishes its callbacks as a stream of
 * TrackingConsentEvent values. configureCMP must run before getConsentManagerInstance, which
 * otherwise throws; calling it again drops the cached manager, so the next call builds one from
 * the new settings. The manager is created with TrackingConsentDelegate, which calls back into
 * emitNewEvent, toJsonElement, the logger and the permission service exposed here as internal
 * members. Events go out through a shared flow with no replay, so only collectors already
 * subscribed receive them.
 */
package com.dravirix.moa.android.features.tracking.data.consent

import android.content.Context
import android.graphics.Color

import androidx.core.content.ContextCompat

import com.dravirix.moa.android.core.connect.logger.AndroidKLogger
import com.dravirix.moa.android.features.tracking.R
import com.dravirix.moa.core.api.language.LanguageService
import com.dravirix.moa.core.api.permission.PermissionService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

import net.consentmanager.cm_sdk_android_v3.CMPManager
import net.consentmanager.cm_sdk_android_v3.ConsentLayerUIConfig
import net.consentmanager.cm_sdk_android_v3.UrlConfig

class TrackingConsentController(
    private val context: Context,
    private val languageService: LanguageService,
    internal val permissionService: PermissionService
) {

    private companion object {
        private const val TRACKING_PURPOSE_ID_REQUIRED = "c1"
        private const val TRACKING_PURPOSE_ID_COMFORT_AND_STATISTICS_ID = "c2"
        private const val TRACKING_PURPOSE_ID_MARKETING = "c3"
    }

    /**
     * SupervisorJob keeps one failed launch, such as an emit or a consent save started by the
     * delegate, from cancelling the others; work runs on the Default dispatcher.
     */
    internal val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    internal val logger = AndroidKLogger(this)

    private var cmpConfiguration: CMPConfiguration? = null
    /**
     * Cached manager; null until the first getConsentManagerInstance after each configureCMP.
     */
    private var cmpManager: CMPManager? = null

    /**
     * Created with no replay and no buffer, so an event emitted while nobody collects is dropped,
     * and emit suspends until the current collectors take it.
     */
    private val _events = MutableSharedFlow<TrackingConsentEvent>()
    val events: SharedFlow<TrackingConsentEvent> = _events.asSharedFlow()

    /**
     * Handed to the SDK as its callback target; it uses this controller to reach the events, the
     * scope and permission storage.
     */
    private val delegate = TrackingConsentDelegate(this)

    fun configureCMP(cmpId: String, cmpDomain: String) {
        logger.d { "Configuring CMP with id=$cmpId and domain=$cmpDomain" }
        cmpConfiguration = CMPConfiguration(cmpId = cmpId, cmpDomain = cmpDomain)
        // Clearing the cache makes the next getConsentManagerInstance build a manager with the new
        // id and domain instead of returning one made from the old settings.
        cmpManager = null
    }

    fun getConsentManagerInstance(): CMPManager {
        logger.d { "Get CMPManager" }
        return cmpManager?.also {
            logger.d { "CMPManager already initialized, returning existing instance." }
        } ?: run {
            // Logs, then throws IllegalStateException with this message when configureCMP has not
            // been called yet.
            val config = checkNotNull(cmpConfiguration) {
                logger.d { "TrackingConsentController CMP configuration missing. Did you forget to call TrackingConsentService.init()?" }
                "TrackingConsentController CMP configuration missing. Did you forget to call TrackingConsentService.init()?"
            }
            logger.d { "Initialize new CMPManager instance" }

            // The language is read from the language service only when a manager is built, so this
            // code passes a new language only after configureCMP forces a rebuild.
            val urlConfig = UrlConfig(
                config.cmpId,
                config.cmpDomain,
                languageService.getServerLanguage(),
                "Mobile app"
            )

            // Full-screen layer on a solid black background; the navigation bar, status bar and
            // container all use the same tracking_consent_onboarding_background color.
            val uiConfig = ConsentLayerUIConfig(
                ConsentLayerUIConfig.Position.FULL_SCREEN,
                ConsentLayerUIConfig.BackgroundStyle.Solid(Color.BLACK),
                0f,
                true,
                false,
                navigationBarColor = resolveColor(R.color.tracking_consent_onboarding_background),
                statusBarColor = resolveColor(R.color.tracking_consent_onboarding_background),
                containerBackgroundColor = resolveColor(R.color.tracking_consent_onboarding_background)
            )

            CMPManager.getInstance(context, urlConfig, uiConfig, delegate)
                .also { cmpManager = it }
        }
    }

    private fun resolveColor(colorRes: Int): Int =
        ContextCompat.getColor(context, colorRes)

    /**
     * Launched in the scope so non-suspending SDK callbacks can publish without blocking; each
     * event gets its own coroutine on a multi-threaded dispatcher, so collectors may see events in
     * a different order than the calls.
     */
    internal fun emitNewEvent(event: TrackingConsentEvent) {
        scope.launch {
            _events.emit(event)
        }
    }

    // List entries that are neither primitives nor maps are dropped.
    @Suppress("UNCHECKED_CAST")
    internal fun toJsonElement(map: Map<String, Any>): JsonElement = JsonObject(
        map.mapValues { (_, value) ->
            when (value) {
                is Number -> JsonPrimitive(value)
                is String -> JsonPrimitive(value)
                is Boolean -> JsonPrimitive(value)
                is Map<*, *> -> (value as? Map<String, Any>)?.let { toJsonElement(it) } ?: JsonNull
                is List<*> -> JsonArray(value.mapNotNull { item ->
                    when (item) {
                        is Number -> JsonPrimitive(item)
                        is String -> JsonPrimitive(item)
                        is Boolean -> JsonPrimitive(item)
                        is Map<*, *> -> (item as? Map<String, Any>)?.let { toJsonElement(it) }
                        else -> null
                    }
                })
                else -> JsonPrimitive(value.toString())
            }
        }
    )

    private data class CMPConfiguration(val cmpId: String, val cmpDomain: String)

}
