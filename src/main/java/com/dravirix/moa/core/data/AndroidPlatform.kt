/*
 * Reports Android as the platform, named with the device SDK level, such as "Android 34".
 */
package com.dravirix.moa.core.data

import android.os.Build

class AndroidPlatform : Platform {
    override val name: String = "Android ${Build.VERSION.SDK_INT}"
    override val osType: NativeSystem = NativeSystem.ANDROID
}
