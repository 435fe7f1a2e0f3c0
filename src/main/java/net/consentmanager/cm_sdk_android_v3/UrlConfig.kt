package net.consentmanager.cm_sdk_android_v3

/**
 * Data class for URL configuration parameters
 */
data class UrlConfig(
    val id: String,
    val domain: String,
    val language: String,
    val appName: String,
    val jsonConfig: String? = "{}", // Default to empty JSON object
    val noHash: Boolean = false 
)
