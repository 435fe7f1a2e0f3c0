// Stand-in for CMPUrlBuilder of the consentmanager CMP SDK v3, which the in-tree copy (net.consentmanager.cm_sdk_android_v3)
// lacks: builds the consent-layer page URL on the CMP domain from the request parameters. The stored consent goes
// after "#cmpimport=" (as TrackingConsentServiceImpl also sends it), or into the query when hashing is off.
package net.consentmanager.cm_sdk_android_v3

import android.net.Uri

internal object CMPUrlBuilder {
    fun build(params: CMPUrlParams): String {
        val builder = Uri.Builder().scheme("https").authority(params.domain).path("delivery/appcmp_v3.php")
            .appendQueryParameter("cdid", params.id)
            .appendQueryParameter("usecase", params.useCase.name.lowercase())
            .appendQueryParameter("platform", params.platform)
            .appendQueryParameter("sdkversion", params.sdkVersion)
        params.language?.let { builder.appendQueryParameter("l", it) }
        params.appName?.let { builder.appendQueryParameter("appname", it) }
        params.packageName?.let { builder.appendQueryParameter("package", it) }
        params.designId?.let { builder.appendQueryParameter("cmpdesign", it.toString()) }
        val flags = mapOf(
            "cmpdebug" to params.isDebugMode, "cmptv" to params.isTV, "cmpscreen" to params.jumpToSettingsPage,
            "cmpforceopen" to params.forceOpen, "cmpautoaccept" to params.acceptAll, "cmpautoreject" to params.rejectAll,
            "cmpupdatevendors" to params.updateVendors, "cmpdarkmode" to params.darkMode,
        )
        flags.filterValues { it }.keys.forEach { builder.appendQueryParameter(it, "1") }
        if (params.addPurposes.isNotEmpty()) builder.appendQueryParameter("cmpsetpurposes", params.addPurposes.joinToString("_"))
        if (params.addVendors.isNotEmpty()) builder.appendQueryParameter("cmpsetvendors", params.addVendors.joinToString("_"))
        val consent = params.consent?.takeIf { it.isNotEmpty() }
        if (consent != null && params.noHash) builder.appendQueryParameter("cmpimport", consent)
        val url = builder.build().toString()
        return if (consent != null && !params.noHash) "$url#cmpimport=$consent" else url
    }
}
