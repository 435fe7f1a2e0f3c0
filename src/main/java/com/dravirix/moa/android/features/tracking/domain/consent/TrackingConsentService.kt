/*
 * Configures the consent platform, builds the consent screen intent, appends consent data to URLs,
 * and reports whether a choice exists.
 */
package com.dravirix.moa.android.features.tracking.domain.consent

import android.app.Activity
import android.content.Intent

interface TrackingConsentService {
    fun init(cmpId: String, cmpDomain: String)
    fun getTrackingConsentActivityIntent(activity: Activity, jumpToSettings: Boolean): Intent
    fun enrichUrlWithConsentSDKInfo(url: String): String
    fun hasUserChosenTrackingConsents(): Boolean
}
