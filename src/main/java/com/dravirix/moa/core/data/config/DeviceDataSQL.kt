package com.dravirix.moa.core.data.config

/**
 * Defines the data class from the Device SQL table. Is NOT the same as the data model
 */
data class DeviceDataSQL(
    val id: Long,
    val deviceId: String?,
    val language: String,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val customerId: String?,
    val pushToken: String?,
    val tokenSent: Long?,
    val tokenLanguage: String?,
    val upsProfileId: String?
)
