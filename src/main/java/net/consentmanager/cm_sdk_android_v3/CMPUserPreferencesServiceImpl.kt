/*
 * Keeps consent data in the app's default SharedPreferences. saveConsentData stores the raw
 * consent JSON and the consent string under fixed keys, and copies each usable entry of the JSON's
 * "metadata" array into its own preference named after the entry. getMetadataValue reads one such
 * entry back by probing its stored type, and getConsentData returns the two strings.
 * resetConsentManagementData finds the metadata keys to delete by re-reading the stored JSON, so
 * it depends on that JSON still being present. Errors are logged and swallowed, and the getters
 * return null in their place.
 */
package net.consentmanager.cm_sdk_android_v3

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.util.Log
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class CMPUserPreferencesServiceImpl(context: Context) : CMPUserPreferencesService {

    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    override fun saveConsentData(json: String, consentString: String) {
        try {
            val jsonElement = Json.parseToJsonElement(json)
            // If the top-level value is not an object, this throws, the catch logs the error and
            // nothing is written, because apply is never reached.
            val jsonObject = jsonElement.jsonObject

            val editor = prefs.edit()
            editor.putString(KEY_CONSENT_JSON, json)
            editor.putString(KEY_CONSENT_STRING, consentString)

            jsonObject["metadata"]?.jsonArray?.forEach { element ->
                val metadataJson = element.jsonObject
                val key = metadataJson["name"]?.jsonPrimitive?.content ?: return@forEach
                val valueType = metadataJson["type"]?.jsonPrimitive?.content
                // A non-primitive value, such as an object, makes jsonPrimitive throw, which
                // aborts the whole save, not just this entry.
                val valueElement = metadataJson["value"]?.jsonPrimitive

                // Only the "int" and "string" types are stored. For example,
                // {"name":"a","type":"int","value":"x"} writes nothing, because intOrNull yields
                // null.
                when (valueType) {
                    "int" -> valueElement?.intOrNull?.let { editor.putInt(key, it) }
                    "string" -> valueElement?.content?.let { editor.putString(key, it) }
                }
            }
            // All puts are committed together by apply, so the JSON, the consent string and the
            // metadata land as one batch.
            editor.apply()
            Log.d("CMPUserPrefsService", "Consent data saved successfully")
        } catch (e: Exception) {
            Log.e("CMPUserPrefsService", "Error saving consent data", e)
        }
    }

    override fun getConsentData(): Pair<String?, String?> {
        return try {
            val json = prefs.getString(KEY_CONSENT_JSON, null)
            val consentString = prefs.getString(KEY_CONSENT_STRING, null)
            Pair(json, consentString)
        } catch (e: Exception) {
            Log.e("CMPUserPrefsService", "Error retrieving consent data", e)
            Pair(null, null)
        }
    }

    override fun getMetadataValue(key: String): Any? {
        return try {
            // Check if key exists and return typed value
            when {
                prefs.contains(key) -> {
                    // SharedPreferences doesn't provide type info, so we need to try different types:
                    // Int first, then String, then Boolean
                    try {
                        // If the stored value is not an Int, getInt throws ClassCastException and
                        // the next type is tried. The -1 default is not returned for a key that is
                        // present.
                        val intValue = prefs.getInt(key, -1)
                        if (prefs.contains(key)) intValue else null
                    } catch (e: ClassCastException) {
                        try {
                            prefs.getString(key, null)
                        } catch (e: ClassCastException) {
                            try {
                                // This class never writes Booleans, so this branch only matches
                                // values stored by other code.
                                val boolValue = prefs.getBoolean(key, false)
                                if (prefs.contains(key)) boolValue else null
                            } catch (e: ClassCastException) {
                                null
                            }
                        }
                    }
                }
                else -> null
            }
        } catch (e: Exception) {
            Log.e("CMPUserPrefsService", "Error retrieving metadata value for key: $key", e)
            null
        }
    }

    override fun resetConsentManagementData() {
        try {
            val editor = prefs.edit()
            // Remove the consent entries and the metadata names listed in the stored consent JSON
            runCatching {
                prefs.getString(KEY_CONSENT_JSON, null)?.let { json ->
                    Json.parseToJsonElement(json).jsonObject["metadata"]?.jsonArray?.forEach { element ->
                        element.jsonObject["name"]?.jsonPrimitive?.content?.let { editor.remove(it) }
                    }
                }
            }
            editor.remove(KEY_CONSENT_JSON)
            editor.remove(KEY_CONSENT_STRING)
            editor.apply()
            Log.d("CMPUserPrefsService", "Consent data cleared successfully")
        } catch (e: Exception) {
            Log.e("CMPUserPrefsService", "Error clearing consent data", e)
        }
    }

    companion object {
        /**
         * These keys share the preference namespace with the metadata names taken from the JSON.
         */
        private const val KEY_CONSENT_JSON = "consentJson"
        private const val KEY_CONSENT_STRING = "consentString"
    }
}
