package com.dravirix.moa.core.data.public_

/**
 * A class that provides version information for the current app.
 */
interface AppVersionInfoProvider {
    /**
     * The current app's version name.
     */
    val appVersionName: String

    /**
     * The current app runs on this Android version.
     */
    fun osVersion(): String

    /**
     * The current device version information.
     */
    fun deviceInfo(): String

    /**
     *  Whether this is a debug build
     */
    val isDebugVersion: Boolean
}
