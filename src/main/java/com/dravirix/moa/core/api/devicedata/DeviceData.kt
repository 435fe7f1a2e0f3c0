/*
 * Device identity, customer and push details, all nullable except language, which defaults to
 * "en".
 */
package com.dravirix.moa.core.api.devicedata

import com.dravirix.moa.core.api.user.WalletCustomerInfo

public data class DeviceData(
    val deviceId: String? = null,
    val language: String = "en",
    val customerInfo: WalletCustomerInfo? = null,
    val pushToken: String? = null,
)
