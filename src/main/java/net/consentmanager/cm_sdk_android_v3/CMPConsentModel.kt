/*
 * Holds a consent record decoded from JSON and answers purpose and vendor questions from it.
 * SerialName maps some JSON keys onto differently named properties. Lookups read the purpose and
 * vendor lists and the matching consent maps: an id counts as enabled when it is a key of the
 * consent map and disabled when it is listed but not a key. The companion parses and writes JSON
 * with one shared lenient configuration and builds a UserConsentStatus summary from a model.
 */
package net.consentmanager.cm_sdk_android_v3

import android.util.Log
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Every property defaults to null, so JSON missing any key still decodes; "{}" gives a model with
 * all fields null.
 */
@Serializable
internal data class CMPConsentModel(
    @SerialName("cmpString")
    val cmpStringBase64Encoded: String? = null,
    @SerialName("addtlConsent")
    val googleAdditionalConsent: String? = null,
    @SerialName("consentstring")
    val consentString: String? = null,
    val gdprApplies: Boolean? = null,
    val googleVendorConsents: Map<String, Boolean>? = null,
    val hasGlobalScope: Boolean? = null,
    val publisherCC: String? = null,
    val regulation: Int? = null,
    val regulationKey: String? = null,
    @SerialName("tcfcompliant")
    val tcfCompliant: Boolean? = null,
    @SerialName("tcfversion")
    val tcfVersion: Int? = null,
    val lastButtonEvent: Int? = null,
    @SerialName("tcfcaversion")
    val tcfcaVersion: Int? = null,
    @SerialName("gppversions")
    val gppVersions: List<String>? = null,
    @SerialName("uspstring")
    val uspString: String? = null,
    val vendorsList: List<Vendor>? = null,
    val purposesList: List<Purpose>? = null,
    val purposeLI: Map<String, Boolean>? = null,
    val vendorLI: Map<String, Boolean>? = null,
    val vendorConsents: Map<String, Boolean>? = null,
    val purposeConsents: Map<String, Boolean>? = null,
    val metadata: List<CmpMetadata> ? = null,
    val userChoiceExists : Boolean? = null,
    val purModeActive : Boolean? = null,
    val purModeLoggedIn : Boolean? = null,
    val purModeLogic : Int? = null,
    val consentExists : Boolean? = null,
    @SerialName("consentmode")
    @Serializable(with = ConsentModeMapSerializer::class)
    val consentMode : Map<ConsentType, ConsentModeStatus>? = null,
    val gppdata : GPPData? = null
) {
    // Goes through getStatusForPurpose, so the id is lowercased before the lookup.
    fun hasPurposeConsent(id: String): Boolean {
        return getStatusForPurpose(id).toBoolean()
    }

    fun hasVendorConsent(id: String): Boolean {
        return getStatusForVendor(id).toBoolean()
    }

    // Gives the empty string, not null, when no cmpString was decoded.
    fun exportCMPInfo(): String {
        return cmpStringBase64Encoded ?: ""
    }

    fun getAllPurposesIDs() : List<String>{
        return this.purposesList?.map { it.id.stringValue } ?: listOf()
    }

    // Takes every key whatever its Boolean value, so an id mapped to false still appears here
    // although getStatusForPurpose reports it DENIED.
    fun getEnabledPurposesIDs() : List<String>{
        return this.purposeConsents?.keys?.toList() ?: listOf()
    }

    fun getDisabledPurposesIDs() : List<String>{
        // Set difference: with listed ids [1,2,3] and consent keys [2] the result is [1,3];
        // duplicates are dropped, and consent keys absent from the list are ignored.
        return getAllPurposesIDs().toSet().minus(getEnabledPurposesIDs().toSet()).toList()
    }

    fun getAllVendorsIDs() : List<String>{
        return this.vendorsList?.map { it.id.stringValue } ?: listOf()
    }

    fun getEnabledVendorsIDs() : List<String>{
        return this.vendorConsents?.keys?.toList() ?: listOf()
    }

    fun getDisabledVendorsIDs() : List<String>{
        return getAllVendorsIDs().toSet().minus(getEnabledVendorsIDs().toSet()).toList()
    }

    // Only consentString decides this; the userChoiceExists and consentExists fields are not read.
    fun hasUserChoice() : Boolean {
        return !this.consentString.isNullOrEmpty()
    }

    //////////////////////////////////////////////////////////////////////////
    // Internal helpers resolving the consent status of a purpose or vendor.
    //////////////////////////////////////////////////////////////////////////

    internal fun getStatusForPurpose(id: String): ConsentStatus {
        // Map keys must be lowercase to match: an id "ABC" finds the key "abc" but never "ABC".
        val key = id.lowercase()
        // A null map gives CHOICE_DOESNT_EXIST; once the map exists, a missing key and a false
        // value both give DENIED, e.g. {"1":true} yields GRANTED for "1" and DENIED for "2".
        return purposeConsents?.let {
            if (it[key] == true) ConsentStatus.GRANTED else ConsentStatus.DENIED
        } ?: ConsentStatus.CHOICE_DOESNT_EXIST
    }

    // Same rules as for purposes, applied to vendorConsents.
    internal fun getStatusForVendor(id: String): ConsentStatus {
        val key = id.lowercase()
        return vendorConsents?.let {
            if (it[key] == true) ConsentStatus.GRANTED else ConsentStatus.DENIED
        } ?: ConsentStatus.CHOICE_DOESNT_EXIST
    }

    companion object {

        /**
         * Extra JSON keys are skipped, relaxed JSON syntax is accepted, and coerceInputValues lets
         * invalid values such as unknown enum names fall back to property defaults.
         */
        private val json = Json {
            ignoreUnknownKeys = true
            isLenient = true
            coerceInputValues = true
        }

        /**
         * Status maps cover only ids from vendorsList and purposesList, so consent keys missing
         * from those lists are left out; null strings become "".
         */
        fun CMPConsentModel.toUserConsentStatus(): UserConsentStatus {
            val status = if (hasUserChoice()) UserChoiceStatus.CHOICE_EXISTS else UserChoiceStatus.CHOICE_DOESNT_EXIST
            val vendors = getAllVendorsIDs().associateWith { getStatusForVendor(it) }
            val purposes = getAllPurposesIDs().associateWith { getStatusForPurpose(it) }
            return UserConsentStatus(
                status,
                vendors,
                purposes,
                consentString ?: "",
                googleAdditionalConsent ?: "",
                regulationKey ?: ""
            )
        }

        /**
         * Any parse failure is logged and returns an empty model rather than null; null comes back
         * only when the JSON itself is the literal null.
         */
        fun fromJson(jsonString: String): CMPConsentModel? {
            return try {
                json.decodeFromString<CMPConsentModel?>(jsonString)
            } catch (e: Exception) {
                Log.e("CMPConsentModel", "Error parsing JSON: ${e.message}", e)
                CMPConsentModel()
            }
        }

        /**
         * Returns the empty string if encoding throws.
         */
        fun toJson(consentModel: CMPConsentModel): String {
            return try {
                json.encodeToString(consentModel)
            } catch (e: Exception) {
                Log.e("CMPConsentModel", "Error converting to JSON: ${e.message}", e)
                ""
            }
        }
    }
}
