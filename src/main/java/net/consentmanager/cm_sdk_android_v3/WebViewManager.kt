package net.consentmanager.cm_sdk_android_v3

import android.app.Activity
import android.graphics.Bitmap
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.double
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull

/**
 * Key Features:
 *   - WebView lifecycle management
 *   - JavaScript injection and communication
 *   - Message processing and validation
 *   - URL loading with retry mechanisms
 *   - Consent data handling
 *   - Error handling and recovery
 *
 */
internal class WebViewManager(
    private val userPreferences: CMPUserPreferencesService,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main),
    private val jsonConfig: String = "{}" // JSON configuration passed to initCMP
) {

    // JSON deserializer for message processing
    private val json by lazy {
        Json {
            // ignoreUnknownKeys only applies to decoding into classes; parseToJsonElement keeps
            // every key.
            ignoreUnknownKeys = true  // It allows adding extra fields in messages without errors
            isLenient = true           // makes JSON parsing more flexible — it accepts unquoted keys and strings, which is useful when dealing with messages that might not be perfectly strict.
        }
    }

    // WebView and state management
    private var webView: WebView? = null
    private var currentUseCase: UseCase? = null
    private var completionHandler: ((Result<Boolean>) -> Unit)? = null
    private var currentUrl: String? = null
    private var pendingConsentValue: String? = null
    private var pendingNoHash: Boolean = false

    // Delegate for callbacks
    var delegate: WebViewManagerDelegate? = null

    // Retry manager for failure handling
    private var retryManager: RetryManager? = null


    /**
     * Create WebViewClient for handling URLs and errors
     */
    private fun createWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                Log.d("CMPWebViewManager", "Page started loading: $url")

                // Inject consent data early for IMPORT_CONSENT to avoid blink
                if (currentUseCase == UseCase.IMPORT_CONSENT && pendingConsentValue != null) {
                    // pendingConsentValue is not cleared after injection, so every page start
                    // during IMPORT_CONSENT, including reloads and redirects, injects it again.
                    injectConsentVariableEarly(pendingConsentValue!!)
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                Log.d("CMPWebViewManager", "Page finished loading: $url")

                // The bridge functions are defined before initCMP runs, so the CMP can call
                // cmpToSDK_* during its own initialisation; both run again on every finished page
                // load.
                injectJavaScript()
                injectInitCMP()
            }

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(
                view: WebView?, url: String?): Boolean {
                if (url == null) return false

                return try {
                    // Returning true keeps the WebView from loading the URL; with no delegate or
                    // callback it returns false and the WebView loads it itself.
                    delegate?.onClickLinkCallback?.onClickLink(url) ?: false
                } catch (e: Exception) {
                    delegate?.didReceiveError("Error handling URL: ${e.message}")
                    false
                }
            }
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                val errorMessage = "Error loading page: ${error?.description}"
                Log.e("WebViewManager", errorMessage)
                delegate?.didReceiveError(errorMessage)
            }
        }
    }

    fun createWebView(activityRef: WeakReference<Activity>, supplied: WebView? = null): WebView? {
        Log.d("CMPWebViewManager", "Creating WebView")

        val activity = activityRef.get()
        if (activity == null) {
            Log.e("CMPWebViewManager", "Activity reference is null, cannot create WebView")
            return null
        }

        // Create a new WebView if there is none or the existing one is detached; a supplied one is set up instead
        if (supplied != null || webView == null || !(webView?.isAttachedToWindow ?: false)) {
            webView = (supplied ?: WebView(activity)).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true

                // The name "AndroidSDK" must match the object the injected script calls.
                addJavascriptInterface(JavaScriptInterface(), "AndroidSDK")
                this.webViewClient = createWebViewClient()
            }
        }
        return webView
    }


    /**
     * Load consent URL with completion handler
     */
    fun loadConsentURL(
        url: String,
        useCase: UseCase,
        consentValue: String? = null, // Used for IMPORT_CONSENT to pass imported consent data
        noHash: Boolean = false,
        completion: (Result<Boolean>) -> Unit
    ) {
        try {
            Log.d("CMPWebViewManager", "Loading URL: $url")
            currentUrl = url
            currentUseCase = useCase
            completionHandler = completion
            pendingConsentValue = consentValue
            pendingNoHash = noHash

            // With no WebView created yet nothing loads and the completion is not called.
            webView?.loadUrl(url)
        } catch (e: Exception) {
            Log.e("CMPWebViewManager", "Error loading consent URL", e)
            delegate?.didReceiveError("Failed to load URL: ${e.message}")
            // The completion is called directly and stays stored, so a later message for this load
            // can still call it.
            completion(Result.failure(e))
        }
    }

    /**
     * Inject consent data early in WebView lifecycle to prevent popup from showing
     */
    private fun injectConsentVariableEarly(consentValue: String) {
        Log.d("CMPWebViewManager", "Injecting consent variable early in page loading")
        // Escape the value so it stays inside the single-quoted JavaScript string literal
        val escapedValue = consentValue
            .replace("\\", "\\\\")
            .replace("'", "\\'")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
        // Backslashes are escaped before quotes so the backslash added for a quote is not doubled;
        // for example a'b becomes a\'b and a\b becomes a\\b.
        val script = "window.cmp_importconsent = '${escapedValue}';"
        webView?.evaluateJavascript(script, null)
    }

    /**
     * Inject JavaScript for message communication
     */
    private fun injectJavaScript() {
        Log.d("CMPWebViewManager", "Injecting JavaScript")
        val script = """
            (function() {
                window.cmpToSDK_sendStatus = function(consent, jsonObject) {
                    jsonObject.cmpString = consent;
                    AndroidSDK.postMessage('consent', JSON.stringify(jsonObject));
                };
                window.cmpToSDK_showConsentLayer = function() {
                    AndroidSDK.postMessage('open', 'true');
                };
                window.onerror = function(message, source, lineno, colno, error) {
                    AndroidSDK.postMessage('error', JSON.stringify({
                        message: message,
                        source: source,
                        lineno: lineno,
                        colno: colno,
                        error: error ? error.toString() : null
                    }));
                };
            })();
        """

        webView?.evaluateJavascript(script) { result ->
            Log.d("CMPWebViewManager", "JavaScript injection result: $result")
            // evaluateJavascript reports undefined or null as the text "null", which is what the
            // wrapping function returns when it succeeds.
            if (result == "null") {
                Log.d("CMPWebViewManager", "JavaScript injected successfully.")
                retryManager?.reset()
            } else {
                Log.d("CMPWebViewManager", "Error injecting JavaScript: $result")
                retryManager?.retry { shouldContinue ->
                    if (!shouldContinue) {
                        handleFailure(Exception("Failed to inject JavaScript"))
                    }
                }
            }
        }
    }

    //iubenda JavaScript Injection Method
    private fun injectInitCMP() {
        // Uses the JSON config passed to the constructor
        val initCMPScript = "window.initCMP && window.initCMP($jsonConfig);"
        // If initCMP is missing the && yields undefined ("null"); any other return value, even
        // true, goes to the retry branch.
        webView?.evaluateJavascript(initCMPScript) { result ->
            if (result == "null") {
                Log.d("CMPWebViewManager", "Iubenda JavaScript injected successfully.")
                retryManager?.reset()
            } else {
                Log.d("CMPWebViewManager", "Error injecting Iubenda JavaScript: $result")
                retryManager?.retry { shouldContinue ->
                    if (!shouldContinue) {
                        handleFailure(Exception("Failed to inject Iubenda JavaScript"))
                    }
                }
            }
        }
    }


    /**
     * JavaScript interface for receiving messages from WebView
     */
    inner class JavaScriptInterface {
        @JavascriptInterface
        fun postMessage(type: String, message: String) {
            Log.d("CMPWebViewManager", "Received message: type=$type, message=$message")

            // JavascriptInterface methods run on a WebView background thread, so handling moves to
            // Main; any other type, including "error", is ignored.
            coroutineScope.launch(Dispatchers.Main) {
                when (type) {
                    "consent" -> handleConsentMessage(message)
                    "open" -> handleOpenMessage()
                }
            }
        }
    }

    /**
     * Handle failures and execute completion
     */
    private fun handleFailure(error: Exception) {
        coroutineScope.launch(Dispatchers.Main) {
            delegate?.didReceiveError(error.message ?: "Unknown error occurred")
            executeCompletion(Result.failure(error))
        }
    }

    /**
     * Handle successful consent reception
     */
    private fun handleConsentReceived(consent: String, jsonObject: JsonObject) {
        try {
            // Store consent data
            val consentStorageString = json.encodeToString(JsonObject.serializer(), jsonObject)

            // Save consent data
            userPreferences.saveConsentData(consentStorageString, consent)

            // Notify delegate
            delegate?.didReceiveConsentMessage(consent, jsonObject.toMap())

            // Invoke completion directly
            completionHandler?.invoke(Result.success(false))
            completionHandler = null

        } catch (e: Exception) {
            delegate?.didReceiveError("Error handling consent: ${e.message}")
        }
    }

    /**
     * Execute completion handler
     */
    private fun executeCompletion(result: Result<Boolean>) {
        // Like the direct call on consent, this clears the handler after one call, so later
        // messages for this load reach no handler.
        coroutineScope.launch(Dispatchers.Main) {
            completionHandler?.invoke(result)
            completionHandler = null
            currentUseCase = null
        }
    }

    /**
     * Cancel current operations and clean up
     */
    fun cancelOperations() {
        try {
            webView?.stopLoading()

            // The pending completion is dropped without being called, so that caller never gets a
            // result.
            completionHandler = null
            currentUseCase = null

            retryManager?.reset()

        } catch (e: Exception) {
            Log.e("CMPWebViewManager", "Error cancelling operations", e)
            completionHandler = null
            currentUseCase = null

        }
    }

    /**
     * Retry current operation - This method is for retrying a failed consent operation
     */
    fun performRetry(completion: (Boolean) -> Unit) {
        try {
            // Captured before launching so the result reflects the WebView present at call time.
            val webView= this.webView
            coroutineScope.launch(Dispatchers.Main) {
                // Reload the page and report whether a WebView was available
                webView?.reload()
                completion(webView != null)
            }

        } catch (e: Exception) {
            Log.e("CMPWebViewManager", "Retry failed", e)
            completion(false)
        }
    }

    /**
     * Check if webview is destroyed
     */
    fun isWebViewDestroyed(): Boolean {
        // webView is only ever assigned a new WebView, so this is true only until the first
        // successful createWebView.
        return webView == null
    }

    /**
     * Handle open message from WebView JavaScript postMessage.
     */
    private fun handleOpenMessage() {
        runCatching {
            Log.d("CMPWebViewManager", "Received open message")

            when (currentUseCase) {
                UseCase.CHECK_CONSENT, UseCase.PERFORM_DRY_CHECK_CONSENT -> {
                    // Treat as "already consented" signal
                    executeCompletion(Result.success(true))
                }

                // Unlike the check use cases, this also tells the delegate the layer opened.
                UseCase.VERIFY_CONSENT_ON_INITIALIZE -> {
                    executeCompletion(Result.success(true))
                    delegate?.didReceiveOpenMessage()
                }

                else -> {
                    // Covers a null use case too, such as an open message after completion was
                    // cleared.
                    executeCompletion(Result.success(false))
                    delegate?.didReceiveOpenMessage()
                }
            }
        }.getOrElse { e ->
            Log.e("WebViewManager", "Consent message processing failed", e)
            delegate?.didReceiveError("Consent processing error: ${e.message}")
        }
    }

    private fun handleConsentMessage(message: String) {
        runCatching {
            Log.d("CMPWebViewManager", "Received consent message")

            // Parse JSON safely
            val jsonObject = json.parseToJsonElement(message).jsonObject
            // contentOrNull gives the primitive's content without JSON quotes; a JSON null or a
            // non-primitive value throws as an invalid format.
            val consentCode = (jsonObject["cmpString"] as? JsonPrimitive)?.contentOrNull
                ?: throw IllegalArgumentException("Invalid consent format")

            // Handle based on current use case
            when (currentUseCase) {
                // Consent is neither stored nor passed to the delegate in a dry check.
                UseCase.PERFORM_DRY_CHECK_CONSENT -> {
                    // Do nothing; just signal dry check came back
                    executeCompletion(Result.success(false))
                }

                else -> {
                    // Default path — store consent and notify delegate
                    handleConsentReceived(consentCode, jsonObject)
                }
            }

        }.getOrElse { e ->
            Log.e("WebViewManager", "Consent message processing failed", e)
            delegate?.didReceiveError("Consent processing error: ${e.message}")
        }
    }

    // ----------------- Extension functions for Map conversion -----------------
    private fun JsonElement.toAny(): Any = when (this) {
        is JsonObject -> this.toMap()
        is JsonArray -> this.map { it.toAny() }
        is JsonPrimitive -> when {
            isString -> content
            // Ints are tried before booleans and doubles; a number beyond Int range becomes a
            // double, e.g. 3000000000 becomes 3.0E9.
            intOrNull != null -> int
            booleanOrNull != null -> boolean
            doubleOrNull != null -> double
            else -> content // fallback
        }
        // JSON null is mapped to an empty string here, not to null.
        JsonNull -> ""
    }

    /**
     * Convert a JsonObject to a Map<String, Any?>
     */
    private fun JsonObject.convertJsonObjectToMap(): Map<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        for ((key, element) in this) {
            val value = when (element) {
                is JsonObject -> element.convertJsonObjectToMap()
                is JsonArray -> element.map { it.convertElement() }
                is JsonPrimitive -> element.convertPrimitive()
                JsonNull -> null
            }
            // Null values, from JsonNull or a primitive converter result, are stored as JsonNull,
            // so the map never holds Kotlin null.
            map[key] = value ?: JsonNull
        }
        return map
    }

    /**
     * Convert any primitive JsonPrimitive to its proper type.
     */
    private fun JsonPrimitive.convertPrimitive(): Any? = when {
        isString -> content
        intOrNull != null -> int
        // Unlike toAny, this path keeps integers beyond Int range as Long.
        longOrNull != null -> long
        doubleOrNull != null -> double
        booleanOrNull != null -> boolean
        else -> content // fallback
    }

    /**
     * Convert any JsonElement recursively.
     */
    private fun JsonElement.convertElement(): Any? = when (this) {
        is JsonObject -> convertJsonObjectToMap()
        is JsonArray -> map { it.convertElement() }
        is JsonPrimitive -> convertPrimitive()
        JsonNull -> null
    }
    // -----------------------------------------------------------------------
    private fun JsonObject.toMap(): Map<String, Any> =
        this.entries.associate { (k, v) -> k to v.toAny() }

}
