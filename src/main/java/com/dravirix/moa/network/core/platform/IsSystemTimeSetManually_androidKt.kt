@file:JvmName("IsSystemTimeSetManually_androidKt")

package com.dravirix.moa.network.core.platform

import android.provider.Settings

import splitties.init.appCtx

/**
 * Returns true when Android's automatic time setting equals zero, read through the global app
 * context.
 */
internal fun isSystemTimeSetManually() = Settings.Global.getInt(
    appCtx.contentResolver,
    Settings.Global.AUTO_TIME,
) == 0
