/*
 * Implements the consent contract by delegating to TrackingConsentController. init forwards the
 * platform id and domain, while URL enrichment and the choice check both read the controller's
 * consent manager instance. The intent builder targets TrackingContentActivity and passes the
 * jump-to-settings flag as an extra.
 */
package com.dravirix.moa.android.features.tracking.domain.consent

import android.app.Activity
import android.content.Intent

import com.dravirix.moa.android.core.connect.logger.AndroidKLogger
import com.dravirix.moa.android.features.tracking.data.consent.TrackingConsentController
import com.dravirix.moa.android.features.tracking.ui.consent.TrackingContentActivity

import net.consentmanager.cm_sdk_android_v3.UserChoiceStatus

class TrackingConsentServiceImpl(
    private val trackingConsentController: TrackingConsentController,
) : TrackingConsentService {

    private val logger = AndroidKLogger(this)

    override fun init(cmpId: String, cmpDomain: String) {
        logger.d { "Initializing TrackingConsentService" }
        trackingConsentController.configureCMP(cmpId, cmpDomain)
    }

    override fun getTrackingConsentActivityIntent(activity: Activity, jumpToSettings: Boolean): Intent {
        val intent = Intent(activity, TrackingContentActivity::class.java)
        // The extra key must match the string TrackingConsentViewModel reads in onCreate, or the
        // flag there falls back to false.
        intent.putExtra("KEY_JUMP_TO_SETTINGS", jumpToSettings)
        return intent
    }

    override fun enrichUrlWithConsentSDKInfo(url: String): String {
        // A URL that already holds the marker anywhere is returned unchanged, so repeated calls do
        // not append it twice; otherwise url p becomes p#cmpimport= followed by the exported info.
        if (url.contains(CMP_WEBVIEW_HASHTAG)) {
            return url
        }
        return url + CMP_WEBVIEW_HASHTAG + trackingConsentController.getConsentManagerInstance().exportCMPInfo()
    }

    override fun hasUserChosenTrackingConsents(): Boolean {
        // True only for CHOICE_EXISTS; every other user status yields false.
        return trackingConsentController.getConsentManagerInstance().getUserStatus().hasUserChoice == UserChoiceStatus.CHOICE_EXISTS
    }

    companion object {
        const val CMP_WEBVIEW_HASHTAG = "#cmpimport="
    }
}
