// Stand-in for the interfaces of the consentmanager CMP SDK v3 that the in-tree copy (net.consentmanager.cm_sdk_android_v3)
// lacks: the callbacks of CMPManager and WebViewManager, the link callback, the dialog factory and the preference
// store that CMPUserPreferencesServiceImpl implements.
package net.consentmanager.cm_sdk_android_v3

import android.app.Activity
import android.app.Dialog

interface CMPManagerDelegate {
    fun didShowConsentLayer()
    fun didCloseConsentLayer()
    fun didReceiveConsent(consent: String, jsonObject: Map<String, Any>)
    fun didReceiveError(error: String)
}

interface WebViewManagerDelegate {
    var onClickLinkCallback: OnClickLinkCallback?
    fun didReceiveConsentMessage(consent: String, jsonObject: Map<String, Any>)
    fun didReceiveOpenMessage()
    fun didReceiveError(error: String)
}

/** Answers true when the app handled the link itself, so the consent web view does not load it. */
fun interface OnClickLinkCallback {
    fun onClickLink(url: String): Boolean
}

interface DialogFactory {
    fun createDialog(activity: Activity): Dialog
}

interface CMPUserPreferencesService {
    fun saveConsentData(json: String, consentString: String)
    fun getConsentData(): Pair<String?, String?>
    fun getMetadataValue(key: String): Any?
    fun resetConsentManagementData()
}
