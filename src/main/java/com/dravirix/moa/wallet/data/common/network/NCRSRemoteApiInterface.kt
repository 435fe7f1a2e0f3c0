/*
 * Declares the device calls for saving consent choices and for registering or unregistering push
 * notifications, each keyed by a udid.
 */
package com.dravirix.moa.wallet.data.common.network

import com.dravirix.moa.wallet.generated.registration.NCRSConsent

interface NCRSRemoteApiInterface {

    suspend fun saveConsentForDevice(udid : String, selected: List<NCRSConsent.Selected>):Result<Unit>;
    suspend fun registerDeviceForNotification(pushToken : String?, udid: String): Result<Unit>;
    suspend fun unregisterDeviceForNotification(udid: String): Result<Unit>
}
