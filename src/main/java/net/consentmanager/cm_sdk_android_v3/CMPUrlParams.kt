package net.consentmanager.cm_sdk_android_v3

/**
 * URL request parameters
 */
data class CMPUrlParams(
    /** A unique id */
    val id: String,

    /** A unique domain */
    val domain: String,

    /** The use case to open */
    val useCase: UseCase,

    /** The previous consent */
    var consent: String? = null,

    /** Language code   */
    var language: String? = null,

    /** App name   */
    var appName: String? = null,

    /** Package from google*/
    var packageName: String? = null,

    /** Bundle id from apple */
    var bundleID: String? = null,

    /** iOS ATT token */
    var idfa: String? = null,

    /** Enable debug mode */
    var isDebugMode : Boolean = false,

    /** Dialog design Id */
    var designId: Int? = null,

    /** Is a tv app */
    var isTV: Boolean = false,

    /** Jump to the settings page */
    var jumpToSettingsPage: Boolean = false,

    /** Force open the dialog to change consent */
    var forceOpen: Boolean = false,

    /** UI Click value: Accept all */
    var acceptAll: Boolean = false,

    /** UI Click value: Reject all */
    var rejectAll: Boolean = false,

    /** A list of purposes, which have to collected */
    var addPurposes: List<String> = listOf(),

    /** A list of vendors, which have to collected */
    var addVendors: List<String> = listOf(),

    /** Execute updating vendors */
    var updateVendors: Boolean = false,

    /** iOS code of the App Tracking Transparency question*/
    var attStatus: Int = 0,

    /** Skip cookie setup */
    var skipCookies: Boolean = false,

    /** Current sdk version */
    var sdkVersion: String = SDK_VERSION,

    /** Current platform */
    var platform: String = "Android",

    /** Enable dark mode */
    var darkMode: Boolean = false,

    /** Disable hashing */
    var noHash: Boolean = false
) {

    /**
     * SDK_VERSION is the default for sdkVersion and the fallback when apply receives a non-String
     * for that key.
     */
    companion object {
        private const val SDK_VERSION: String = "3.7.0"
    }

    /**
     * Overwrites only the fields whose key appears in params; unknown keys are ignored. A key
     * present with a value of the wrong type resets that field to its default (false, empty list,
     * "Android", SDK_VERSION) rather than keeping the current value, and nullable fields become
     * null. The key "jumpToSettings" sets jumpToSettingsPage, so the property name itself is not
     * accepted. id, domain, useCase, bundleID, idfa, attStatus and skipCookies cannot be changed
     * here. The List casts check only that the value is a List, not its element type, so a list
     * holding non-strings is accepted as is.
     */
    fun apply(params: Map<String, Any?>) {
        for (param in params) {
            val value = param.value
            when (param.key) {
                "consent" -> this.consent = value as? String
                "language" -> this.language = value as? String
                "isDebugMode" -> this.isDebugMode = value as? Boolean ?: false
                "appName" -> this.appName = value as? String
                "packageName" -> this.packageName = value as? String
                "designId" -> this.designId = value as? Int
                "isTV" -> this.isTV = value as? Boolean ?: false
                "jumpToSettings" -> this.jumpToSettingsPage = value as? Boolean ?: false
                "forceOpen" -> this.forceOpen = value as? Boolean ?: false
                "acceptAll" -> this.acceptAll = value as? Boolean ?: false
                "rejectAll" -> this.rejectAll = value as? Boolean ?: false
                "addPurposes" -> this.addPurposes = value as? List<String> ?: listOf()
                "addVendors" -> this.addVendors = value as? List<String> ?: listOf()
                "updateVendors" -> this.updateVendors = value as? Boolean ?: false
                "platform" -> this.platform = value as? String ?: "Android"
                "darkMode" -> this.darkMode = value as? Boolean ?: false
                "sdkVersion" -> this.sdkVersion = value as? String ?: SDK_VERSION
                "noHash" -> this.noHash = value as? Boolean ?: false
            }
        }
    }
}
