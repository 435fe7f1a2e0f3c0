// Stand-in for the Embrace SDK's bytecode entry points (io.embrace:embrace-android-sdk, not served): the hooks its
// Gradle plugin calls from clicks, web views and Application.onCreate. Without the SDK there is nothing to record.
package io.embrace.android.embracesdk.internal.instrumentation.bytecode

import android.view.View

object OnClickBytecodeEntrypoint {
    @JvmStatic
    fun onClick(view: View?) {}
}

object WebViewClientBytecodeEntrypoint {
    @JvmStatic
    fun onPageStarted(url: String?) {}
}

object ApplicationInitTimeBytecodeEntrypoint {
    @JvmStatic
    fun applicationInitStart() {}

    @JvmStatic
    fun applicationInitEnd() {}
}
