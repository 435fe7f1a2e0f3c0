/*
 * Serializable record of a device and its customer number, whose push token may be null.
 */
package com.dravirix.moa.wallet.generated.registration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NCRSDeviceInfo (
	val pushToken: String?,
	val uuid: String,
	val customerNo: String,
	val lang: String,
	val osType: OsType,
	val api: Int,
){
	@Serializable
	enum class OsType (val value: String) {
		/**
		 * SerialName fixes the serialized text, apart from the Kotlin constant name.
		 */
		@SerialName("Android") android("Android"),
		@SerialName("iOS") iOS("iOS");
	}
}
