// Stand-in for FirebaseConsentManager of the consentmanager CMP SDK v3, which the in-tree copy
// (net.consentmanager.cm_sdk_android_v3) lacks: hands the Google Consent Mode settings to Firebase Analytics.
package net.consentmanager.cm_sdk_android_v3

import android.content.Context
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics

internal object FirebaseConsentManager {
    /** Returns false when no setting maps to a Firebase consent type or Firebase Analytics is not available. */
    fun setFirebaseAnalyticsConsent(context: Context, consentSettings: Map<String, String>): Boolean {
        val consent = consentSettings.mapNotNull { (type, status) ->
            val firebaseType = FirebaseAnalytics.ConsentType.entries.find { it.name.equals(type, ignoreCase = true) }
            firebaseType?.to(
                if (status == "granted") FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED
            )
        }.toMap()
        if (consent.isEmpty()) return false
        return runCatching { FirebaseAnalytics.getInstance(context).setConsent(consent) }
            .onFailure { Log.e("FirebaseConsentManager", "Could not set Firebase consent", it) }
            .isSuccess
    }
}
