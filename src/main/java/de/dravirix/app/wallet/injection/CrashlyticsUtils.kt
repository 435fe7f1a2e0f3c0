/*
 * Sends app errors and breadcrumb messages to Firebase Crashlytics, and sends Akamai block errors
 * to Embrace instead. Every Crashlytics call goes through a nullable instance, so if the SDK
 * cannot be obtained at construction, each of those calls does nothing while local logging still
 * runs. Exception recording and custom-key updates run on a background coroutine scope. Before
 * each asynchronous report is written, the locale and login-state keys are refreshed from the
 * OAuth service.
 */
package de.dravirix.app.wallet.injection

import com.dravirix.moa.core.api.error.AkamaiBlockException
import com.dravirix.moa.core.api.logging.LoggingService
import com.dravirix.moa.core.api.logging.ScreenIdentifier
import com.dravirix.moa.walletui.data.OAuthService
import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.crashlytics.FirebaseCrashlytics

import de.dravirix.app.utils.Log

import io.embrace.android.embracesdk.Embrace
import io.embrace.android.embracesdk.Severity

import java.util.Locale
import java.util.concurrent.CancellationException

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement

class CrashlyticsUtils(private val oAuthService: OAuthService) : LoggingService {

    /**
     * Any failure to get the instance leaves this null instead of failing construction.
     */
    private val crashlytics: FirebaseCrashlytics? = try {
        FirebaseCrashlytics.getInstance()
    } catch (ignored: Throwable) {
        null
    }
    private var custId: String? = null

    /**
     * Logs failures from coroutines launched on scope. Cancellations are expected when work is
     * stopped, so they are not logged.
     */
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (exception !is CancellationException) Log.e(
                TAG,
                null,
                exception
            )
        }
    }

    /**
     * The SupervisorJob stops one failed launch from cancelling the whole scope, so later reports
     * can still be sent.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob() + exceptionHandler)

    init {
        crashlytics?.let {
            try {
                it.setCrashlyticsCollectionEnabled(true)
                // The first key update runs on the IO dispatcher, so construction does not wait
                // for the login-state read.
                scope.launch {
                    updateCustomKeys()
                }
            } catch (ex: Exception) {
                Log.e(TAG, "Init FirebaseCrashlytics", ex)
            }
        }
    }

    fun logException(throwable: Throwable) {
        crashlytics?.let {
            setCustomer()
            it.recordException(throwable)
            Log.e(TAG, "logException", throwable)
        }
    }

    /**
     * Akamai blocks go only to Embrace, never to Crashlytics.
     */
    override fun logExceptionMapping(source: String, msg: String?, throwable: Throwable) {
        // A null msg becomes an empty string on either branch before it is passed on.
        when (throwable) {
            is AkamaiBlockException -> logAkamaiBlockToEmbrace(source, msg.orEmpty(), throwable)
            else -> recordException(source, msg.orEmpty(), throwable)
        }
    }

    override fun setUserId(userId: String?) {
        // A null id is sent as an empty string, which replaces any id set earlier.
        crashlytics?.setUserId(userId.orEmpty())
    }

    /**
     * Runs asynchronously, so the caller returns before the report is recorded. The message is
     * written as a breadcrumb with a "--> " prefix just before the exception, so it appears in
     * that report's log.
     */
    private fun recordException(source: String?, msg: String, throwable: Throwable) {
        crashlytics?.let { crl ->
            scope.launch {
                updateCustomKeys()
                setCustomer()
                crl.log("--> $msg")
                crl.recordException(throwable)
            }
        }
    }

    private fun logAkamaiBlockToEmbrace(source: String, msg: String, throwable: AkamaiBlockException) {
        // Example: a blank msg gives "akamai-block: Akamai block exception".
        val message = "akamai-block: ${msg.ifBlank { "Akamai block exception" }}"
        // Status, URL and reference are always sent. Source and info are added only when they are
        // not blank, so empty values never appear as properties.
        val properties = buildMap<String, Any> {
            put("event", "akamai-block")
            put("http_status", throwable.httpStatus)
            put("url", throwable.url)
            put("reference", throwable.reference)
            if (source.isNotBlank()) put("source", source)
            if (throwable.info.isNotBlank()) put("info", throwable.info)
        }
        // A failure inside the Embrace call is caught and only logged locally, so this method does
        // not throw to its caller.
        runCatching {
            Embrace.logMessage(message, Severity.ERROR, properties)
        }.onFailure { Log.e(TAG, "Failed to log AkamaiBlockException to Embrace", it) }
    }

    suspend fun updateCustomKeys() {
        val builder = CustomKeysAndValues.Builder()
        builder.putString("default_locale", Locale.getDefault().toString())
        // Reads the login state's current value, so the key holds the state at the moment of this
        // call.
        builder.putBoolean("is_logged_in", oAuthService.loginState.value.isLoggedIn)
        crashlytics?.setCustomKeys(builder.build())
    }

    fun logException(msg: String, throwable: Throwable?) {
        // With a null throwable, nothing reaches Crashlytics. The message is still logged locally
        // in both cases.
        throwable?.let { recordException(null, msg, it) }
        Log.e(TAG, msg, throwable)
    }

    override fun logMessage(text: String) {
        crashlytics?.let {
            setCustomer()
            it.log(text)
        }
    }

    override fun logScreen(identifier: ScreenIdentifier) {
        Log.w(TAG, "--> logScreen not implemented : $identifier")
    }

    override fun logClick(text: String) {
        Log.w(TAG, "--> logClick not implemented : $text")
    }

    fun clearLog() {
        // Deletes reports that are queued on the device but not yet uploaded.
        crashlytics?.deleteUnsentReports()
    }

    fun logWithoutConsent(msg: String?) {
        crashlytics?.let { crl ->
            setCustomer()
            // A null message is not sent to Crashlytics; it only produces a local error log.
            msg?.let {
                crl.log(it)
            } ?: Log.e(TAG, "LogWithoutConsent, No message provided to log")
        }
    }

    fun setString(key: String, value: String) {
        crashlytics?.setCustomKey(key, value)
    }

    fun setUserIdentifier(identifier: String?) {
        crashlytics?.let { crl ->
            identifier?.let { id ->
                crl.setUserId(id)
            } ?: Log.e(TAG, "setUserIdentifier, no identifier provided")
        }
    }

    fun setCustomerId(customerId: String) {
    }

    fun setCustomerKey(key: String?, value: String?) {
        // If either argument is null, the call is ignored without any log.
        if (key != null && value != null) {
            crashlytics?.setCustomKey(key, value)
        }
    }

    private fun setCustomer() {
    }

    companion object {
        private const val TAG = "CrashlyticsUtils"
    }

}
