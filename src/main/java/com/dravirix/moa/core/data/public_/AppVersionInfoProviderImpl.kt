/*
 * Reads app, OS and device details from the package manager and Build constants on each access,
 * without caching them.
 */
package com.dravirix.moa.core.data.public_

import android.content.pm.PackageInfo
import android.os.Build
import splitties.init.appCtx

class AppVersionInfoProviderImpl : AppVersionInfoProvider {

    override val appVersionName: String
        get() = getPackageInfo()?.versionName ?: UNKNOWN_PLACEHOLDER

    override fun osVersion(): String = Build.VERSION.RELEASE

    /**
     * Null entries are dropped before joining, so model "X", brand "Y" and a null device give "X;
     * Y".
     */
    override fun deviceInfo(): String = listOf(Build.MODEL, Build.BRAND, Build.DEVICE)
        .filterNotNull()
        .joinToString(separator = "; ")

    override val isDebugVersion: Boolean
        get() = false

    private fun getPackageInfo(): PackageInfo? =
        appCtx.packageManager?.getPackageInfo(appCtx.packageName, 0)
}
