// Stand-in for the status and use-case types of the consentmanager CMP SDK v3 that the in-tree copy
// (net.consentmanager.cm_sdk_android_v3) lacks.
package net.consentmanager.cm_sdk_android_v3

enum class ConsentStatus {
    GRANTED, DENIED, CHOICE_DOESNT_EXIST;

    fun toBoolean(): Boolean = this == GRANTED
}

enum class UserChoiceStatus { CHOICE_EXISTS, CHOICE_DOESNT_EXIST }

data class UserConsentStatus(
    val hasUserChoice: UserChoiceStatus,
    val vendors: Map<String, ConsentStatus>,
    val purposes: Map<String, ConsentStatus>,
    val consentString: String,
    val addtlConsent: String,
    val regulation: String,
)

/** The Google Consent Mode v2 types; their lower-case names are the keys Google expects. */
enum class ConsentType { ANALYTICS_STORAGE, AD_STORAGE, AD_USER_DATA, AD_PERSONALIZATION }

enum class ConsentModeStatus { GRANTED, DENIED }

/** What a consent-layer page load is asked to do; sent to the CMP as the use case of the URL. */
enum class UseCase {
    VERIFY_CONSENT_ON_INITIALIZE,
    CHECK_CONSENT,
    PERFORM_DRY_CHECK_CONSENT,
    OPEN_CONSENT,
    IMPORT_CONSENT,
    ENABLE_CONSENT_VENDORS,
    DISABLE_CONSENT_VENDORS,
    ENABLE_CONSENT_PURPOSES,
    DISABLE_CONSENT_PURPOSES,
    ACCEPT_ALL_CONSENT,
    REJECT_ALL_CONSENT,
}
