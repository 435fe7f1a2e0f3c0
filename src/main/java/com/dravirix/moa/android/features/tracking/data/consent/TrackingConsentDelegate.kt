/*
 * Receives the consent SDK's callbacks and forwards them to the controller: layer shown, layer
 * closed and errors become events right away, while a received consent is first turned into
 * tracking options and saved, then emitted. Saving and emitting run in one coroutine in that
 * order, so the permission service is updated before the Consent event is launched.
 */
package com.dravirix.moa.android.features.tracking.data.consent

import com.dravirix.moa.core.api.analytics.TrackingConsentOption

import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

import net.consentmanager.cm_sdk_android_v3.CMPConsentModel
import net.consentmanager.cm_sdk_android_v3.CMPManagerDelegate

internal class TrackingConsentDelegate(private val controller: TrackingConsentController) : CMPManagerDelegate {

    override fun didShowConsentLayer() {
        controller.logger.d { "Consent dialog shown" }
        controller.emitNewEvent(TrackingConsentEvent.LayerShown)
    }

    override fun didCloseConsentLayer() {
        controller.logger.d { "Consent dialog closed" }
        controller.emitNewEvent(TrackingConsentEvent.LayerClosed)
    }

    override fun didReceiveConsent(consent: String, jsonObject: Map<String, Any>) {
        controller.logger.d { "Consent received: $consent, details: $jsonObject" }
        controller.scope.launch {
            persistTrackingConsents(jsonObject)
            controller.emitNewEvent(TrackingConsentEvent.Consent(consent, jsonObject))
        }
    }

    private suspend fun persistTrackingConsents(jsonObject: Map<String, Any>) {
        // Round-trips the SDK's map through a JSON string because the model is parsed from JSON;
        // any conversion or parse failure is logged and yields null.
        val model = runCatching {
            val jsonString = Json.encodeToString(
                JsonElement.serializer(),
                controller.toJsonElement(jsonObject)
            )
            CMPConsentModel.fromJson(jsonString)
        }.onFailure { error ->
            controller.logger.e { "Failed to parse CMPConsentModel from JSON: ${error.localizedMessage}" }
        }.getOrNull()

        // Keeps purposes c1, c2 and c3 whose value is true; for example c1=true, c2=false, c3=true
        // gives ESSENTIAL and MARKETING, and any other purpose key is ignored.
        var permitted = model
            ?.purposeConsents
            ?.mapNotNull { (key, allowed) ->
                when (key) {
                    "c1" -> TrackingConsentOption.ESSENTIAL.takeIf { allowed == true }
                    "c2" -> TrackingConsentOption.FUNCTIONAL.takeIf { allowed == true }
                    "c3" -> TrackingConsentOption.MARKETING.takeIf { allowed == true }
                    else -> null
                }
            }
            ?.toSet()
            ?: emptySet()

        // When nothing was granted or parsing failed, ESSENTIAL is still saved, so the stored list
        // is never empty.
        if (permitted.isEmpty()) {
            permitted = permitted + TrackingConsentOption.ESSENTIAL
        }

        controller.logger.d { "Persisting permitted tracking options: $permitted" }
        controller.permissionService.savePermittedTrackingConsents(permitted.toList())
    }

    override fun didReceiveError(error: String) {
        controller.logger.e { error }
        controller.emitNewEvent(TrackingConsentEvent.Error(error))
    }
}
