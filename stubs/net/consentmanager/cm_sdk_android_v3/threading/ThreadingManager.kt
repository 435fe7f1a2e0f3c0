// Stand-in for the threading helpers of the consentmanager CMP SDK v3 that the in-tree copy
// (net.consentmanager.cm_sdk_android_v3) lacks: the scope CMPManager and WebViewManager run their UI work in.
package net.consentmanager.cm_sdk_android_v3.threading

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

interface ThreadingManager {
    val coroutineScope: CoroutineScope
}

class MainThreadManager : ThreadingManager {
    override val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
}
