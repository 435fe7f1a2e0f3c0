/*
 * Declares file-private key names for crash-report custom values, plus a log tag, usable only
 * within this file.
 */
package de.dravirix.app.wallet.injection

private const val CRASHLYTICS_KEY_DEFAULT_LOCALE = "default_locale"
private const val CRASHLYTICS_KEY_DEVICE_ID = "device_id"
private const val CRASHLYTICS_KEY_HAS_REMOTE_CONFIG = "has_remote_config"
private const val CRASHLYTICS_KEY_IS_LOGGED_IN = "is_logged_in"
private const val CRASHLYTICS_KEY_SERVER_LANGUAGE = "server_language"
private const val TAG = "CrashlyticsUtils"
