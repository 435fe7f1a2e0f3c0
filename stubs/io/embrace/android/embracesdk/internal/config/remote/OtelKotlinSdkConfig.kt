// Stand-in for the Embrace SDK's remote-config model OtelKotlinSdkConfig (io.embrace:embrace-android-sdk, not
// served), which the in-tree OtelKotlinSdkConfigJsonAdapter reads and writes.
package io.embrace.android.embracesdk.internal.config.remote

data class OtelKotlinSdkConfig(val pctEnabled: Float? = null)
