package net.consentmanager.cm_sdk_android_v3

import android.app.Activity
import android.content.Context
import android.util.Log
import android.webkit.WebView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import net.consentmanager.cm_sdk_android_v3.threading.MainThreadManager
import net.consentmanager.cm_sdk_android_v3.threading.ThreadingManager

class CMPManager private constructor(
    private val context: Context,
    private val urlConfig: UrlConfig,
    private val webViewConfig: ConsentLayerUIConfig,
    delegate: CMPManagerDelegate,
    override var onClickLinkCallback: OnClickLinkCallback? = null,
    private val threadingManager: ThreadingManager = MainThreadManager()
) : WebViewManagerDelegate, DefaultLifecycleObserver {
    
    companion object {
        // Use AtomicReference for thread-safe singleton instance
        private val instanceRef = AtomicReference<CMPManager?>(null)
        
        /**
         * Gets or creates a CMPManager instance
         */
        fun getInstance(
            context: Context,
            urlConfig: UrlConfig,
            webViewConfig: ConsentLayerUIConfig = ConsentLayerUIConfig(),
            delegate: CMPManagerDelegate
        ): CMPManager {
            // Fast path
            val current = instanceRef.get()
            // An existing instance is returned as is. Only its delegate is replaced, and the
            // context, urlConfig and webViewConfig passed in are ignored after the first call.
            if (current != null) {
                current.delegate = delegate
                return current
            }
            
            // Slow path: synchronized to prevent multiple instances in high-concurrency scenarios
            synchronized(this) {
                // This second read under the lock keeps two callers that both missed the fast path
                // from building two managers. Only the first one to get here creates the instance.
                val current2 = instanceRef.get()
                if (current2 != null) {
                    current2.delegate = delegate
                    return current2
                }
                
                // The application context is stored so that the process-wide instance holds no
                // Activity. Activities reach the manager only through the weak reference set in
                // setActivity.
                val manager = CMPManager(context.applicationContext, urlConfig, webViewConfig, delegate)
                instanceRef.set(manager)
                return manager
            }
        }
        
        /** Create a fresh instance with a specific threading manager for testing. */
        internal fun getTestInstance(
            context: Context,
            urlConfig: UrlConfig,
            webViewConfig: ConsentLayerUIConfig = ConsentLayerUIConfig(),
            delegate: CMPManagerDelegate,
            threadingManager: ThreadingManager
        ): CMPManager {
            // This skips instanceRef entirely, so a test instance never becomes or replaces the
            // shared one. It is also the only path that injects a threadingManager.
            return CMPManager(context.applicationContext, urlConfig, webViewConfig, delegate, null, threadingManager)
        }
    }
    
    // Use WeakReference to prevent memory leaks 
    private var delegateRef: WeakReference<CMPManagerDelegate> = WeakReference(delegate)
    
    /**
     * Only a weak reference is held, so the caller must keep its own strong reference to the
     * delegate. Once it is collected, every use of this property throws IllegalStateException.
     */
    private var delegate: CMPManagerDelegate
        get() = delegateRef.get() ?: throw IllegalStateException("Delegate reference is null. Set delegate before using CMPManager.")
        set(value) { delegateRef = WeakReference(value) }
    
    private val userPreferences: CMPUserPreferencesService
    private val webViewManager: WebViewManager
    private val retryManager: RetryManager
    private var consentLayerDialog: ConsentLayerDialog? = null

    // Activity reference with weak reference pattern
    private var activityContext: WeakReference<Activity>? = null
    
    /**
     * Automatic updates are on by default. When off, consent messages still reach the delegate and
     * still close the layer.
     */
    private var automaticConsentUpdatesEnabled = true

    // WebView used by the consent layer UI
    private var webView: WebView? = null
    private var webViewContainer: WebViewContainer? = null
    
    /**
     * Initialisation order matters. userPreferences must exist before it is passed to
     * WebViewManager, and the delegate is set before RetryManager receives the same
     * webViewManager.
     */
    init {
        userPreferences = CMPUserPreferencesServiceImpl(context)
        webViewManager = WebViewManager(userPreferences, threadingManager.coroutineScope, urlConfig.jsonConfig ?: "{}")
        webViewManager.delegate = this
        retryManager = RetryManager(maxRetryCount = 3, retryDelayMs = 2000, webViewManager = webViewManager)
        // No activity is held at construction, so this creates nothing until setActivity supplies
        // one.
        setupWebView()
    }
    
    /**
     * Sets or updates the activity reference
     */
    fun setActivity(activity: Activity) {
        activityContext = WeakReference(activity)
        setupWebView()
    }

    fun setWebView(webView: WebView) {
        this.webView = activityContext?.let { webViewManager.createWebView(it, webView) } ?: webView
        this.webViewContainer = WebViewContainer(webView)
    }

    /**
     * Without a live activity this does nothing. With one, it replaces both webView and
     * webViewContainer with a new pair.
     */
    private fun setupWebView() {
        activityContext?.get()?.let {
            this.webView = webViewManager.createWebView(WeakReference(it))
            // WebView creation for UI consumption  MUST be in container
            this.webViewContainer =
                this.webView?.let { it1 -> WebViewContainer(it1) }
        }
    }
    
    /**
     * Cleans up resources to prevent memory leaks
     */
    private fun cleanUp() {
        // Only the referenced activity is cleared, not the reference object itself.
        // activityContext stays non-null but yields null from get().
        activityContext?.clear()
        dismissConsentLayer()
        this.webView = null
        this.webViewContainer = null
    }
    
    /**
     * Retrieves the current activity safely with null check
     * @return Activity or null if activity is not valid
     */
    private fun getSafeActivityContext(): Activity? {
        // A destroyed or finishing activity also clears the stored reference. Later calls then
        // return null until setActivity is called again.
        val context = activityContext?.get()
        return if (context != null) {
            if (context.isDestroyed || context.isFinishing) {
                Log.w("CMPManager", "Activity is not in valid state for UI operations")
                activityContext = null
                return null
            }
            context
        } else {
            null
        }
    }

    /**
     * The extra parameters are applied after the base parameters are built from stored consent and
     * urlConfig.
     */
    private fun loadConsentURLWithUseCase(
        useCase: UseCase,
        additionalParams: Map<String, Any>? = null,
        callback: (Result<Boolean>) -> Unit
    ) {
        // Create base params
        val urlParams = createUrlParams(useCase)
        
        // Apply any additional parameters
        additionalParams?.let { params ->
            urlParams.apply(params)
        }
        
        // Build URL
        val url = CMPUrlBuilder.build(urlParams)
        
        // Load the URL through the WebViewManager
        webViewManager.loadConsentURL(url, useCase, urlParams.consent, urlConfig.noHash, callback)
    }

    private fun showConsentLayer() {
        Log.d("CMPManager", "Showing consent layer")
        
        // Enhanced activity validation with more robust checking
        val currentActivity = activityContext
        if (currentActivity == null) {
            delegate.didReceiveError("No valid activity context available")
            return
        }
        
        val activity = currentActivity.get()
        if (activity == null) {
            delegate.didReceiveError("Activity reference is null")
            return
        }
        
        // Check if activity is in a valid state for UI operations
        // But allow for configuration changes which are temporary
        if (activity.isDestroyed || activity.isFinishing) {
            Log.w("CMPManager", "Cannot show consent layer: Activity is destroyed or finishing")
            delegate.didReceiveError("Activity is no longer available")
            return
        }
        
        // Defer while the activity is changing configurations
        if (activity.isChangingConfigurations) {
            // This returns without reporting an error and without didShowConsentLayer.
            Log.d("CMPManager", "Activity is changing configurations, deferring consent display")
            // We'll handle this when the activity is recreated
            return
        }

        // Ensure WebView is available
        if (this.webView == null) {
            // A WebView is created only when none is held. An existing one is reused together with
            // its container.
            try {
                // Create a new WebView if we don't have one
                this.webView = webViewManager.createWebView(currentActivity)
                
                if (this.webView == null) {
                    Log.e("CMPManager", "Failed to create WebView: WebView is null")
                    delegate.didReceiveError("Unable to create WebView")
                    return
                }

                // Create the container
                this.webViewContainer = WebViewContainer(this.webView!!)
            } catch (e: Exception) {
                Log.e("CMPManager", "Failed to create WebView", e)
                delegate.didReceiveError("WebView creation failed: ${e.message}")
                return
            }
        }

        // Avoid creating multiple dialogs
        if (consentLayerDialog?.isShowing() != true) {
            // Create and show dialog
            Log.d("CMPManager", "Creating new consent layer dialog")
            
            // Dismiss any existing dialog
            consentLayerDialog?.dismiss()

            // Get the WebView container
            val container = webViewContainer
            if (container == null) {
                Log.e("CMPManager", "WebViewContainer is null when creating dialog")
                delegate.didReceiveError("WebView container is not available")
                return
            }

            // Create the new dialog
            val dialogFactory = webViewConfig.dialogThemeResId?.let {
                // With no theme resource configured, the factory falls back to its default theme.
                DefaultDialogFactory(themeResId = it)
            } ?: DefaultDialogFactory()
            
            val dialog = ConsentLayerDialog(
                activity = activity,
                config = webViewConfig,
                webViewContainer = container,
                webViewManager = webViewManager,
                dialogFactory = dialogFactory
            )

            consentLayerDialog = dialog
            dialog.show()
        }
        // This fires whether the dialog was just created or was already showing, so the delegate
        // can see it more than once for one dialog. It does not fire on any of the early returns
        // above.
        delegate.didShowConsentLayer()
    }

    private fun dismissConsentLayer() {
        Log.d("CMPManager", "Dismissing consent layer")
        // The field is cleared after dismissing so that the next showConsentLayer builds a new
        // dialog rather than reusing a dismissed one.
        consentLayerDialog?.dismiss()
        consentLayerDialog = null
    }

    /**
     * Creates base URL parameters with current configuration
     * @param useCase The use case for the URL
     * @return Configured CMPUrlParams instance
     */
    private fun createUrlParams(useCase: UseCase): CMPUrlParams {
        // consent is exported from the stored model, so each request carries the current consent.
        // It is null when nothing is stored.
        return CMPUrlParams(
            id = urlConfig.id,
            domain = urlConfig.domain,
            useCase = useCase,
            consent = getConsentModel()?.exportCMPInfo(),
            language = urlConfig.language,
            appName = urlConfig.appName,
            packageName = context.packageName,
            darkMode = webViewConfig.darkMode,  // Add dark mode parameter from ConsentLayerUIConfig
            noHash = urlConfig.noHash
        )
    }

    /**
     * Gets the current consent model from preferences
     * @return Current consent model if available
     */
    private fun getConsentModel(): CMPConsentModel? {
        // Only the first element of the stored pair is used. With no stored data, the result is
        // null.
        val consentData = userPreferences.getConsentData().first
        return consentData?.let {CMPConsentModel.fromJson(it)}
    }

    /**
     * Enables or disables automatic consent updates after a consent message
     */
    fun setAutomaticConsentUpdatesEnabled(enabled: Boolean) {
        automaticConsentUpdatesEnabled = enabled
    }

    /**
     * Retrieves the user's current consent status
     * @return UserConsentStatus containing the current consent state
     */
    fun getUserStatus(): UserConsentStatus {
        // When nothing is stored, the status is CHOICE_DOESNT_EXIST with empty maps and empty
        // strings, never null.
        return getConsentModel()?.let { with(CMPConsentModel) { it.toUserConsentStatus() } } ?: UserConsentStatus(
            hasUserChoice = UserChoiceStatus.CHOICE_DOESNT_EXIST,
            purposes = emptyMap(),
            vendors = emptyMap(),
            consentString = "",
            addtlConsent = "",
            regulation = ""
        )
    }

    /**
     * Gets the consent status for a specific purpose ID
     * @param id The purpose ID to check
     * @return The consent status for the specified purpose
     */
    fun getStatusForPurpose(id: String): ConsentStatus {
        // An unknown id and an empty store both give CHOICE_DOESNT_EXIST.
        return getConsentModel()?.getStatusForPurpose(id) ?: ConsentStatus.CHOICE_DOESNT_EXIST
    }

    /**
     * Gets the consent status for a specific vendor ID
     * @param id The vendor ID to check
     * @return The consent status for the specified vendor
     */
    fun getStatusForVendor(id: String): ConsentStatus {
        return getConsentModel()?.getStatusForVendor(id) ?: ConsentStatus.CHOICE_DOESNT_EXIST
    }

    /**
     * Exports the CMP consent string
     * @return The CMP consent string
     */
    fun exportCMPInfo(): String {
        // Try to get consent data from the model first
        val model = getConsentModel()
        var consentString = model?.exportCMPInfo() ?: ""
        
        // If model data is empty, try to get the raw consent string from SharedPreferences
        if (consentString.isEmpty()) {
            // Any exception while reading is swallowed, so the result is then an empty string
            // rather than an error.
            try {
                val prefs = context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
                consentString = prefs.getString("consentString", "") ?: ""
            } catch (e: Exception) {}
        }
        
        return consentString
    }

    /**
     * Resets all stored consent preferences
     */
    fun resetConsentManagementData() {
        userPreferences.resetConsentManagementData()
    }

    /**
     * Gets Google Consent Mode v2 settings based on the user's consent choices.
     * Maps the CMP consent preferences to Google's consent types.
     *
     * @return Map of Google consent types to their status (granted/denied)
     */
    fun getGoogleConsentModeStatus(): Map<String, String> {
        Log.d("CMPManager", "Generating Google Consent Mode v2 settings")
        val consentModel = getConsentModel()

        // If we don't have consent data, everything is denied by default
        if (consentModel == null || consentModel.consentMode == null) {
            Log.w("CMPManager", "No consent settings found, defaulting all to denied")
            // Each key is the ConsentType enum name in lower case, and every value is "denied".
            return ConsentType.values().associate { it.name.lowercase() to "denied" }
        }

        // Convert our consent mode to the format expected by Google
        val consentMode = consentModel.consentMode.map { (type, status) ->
            type.name.lowercase() to when(status) {
                // Every status other than GRANTED becomes "denied". Types absent from consentMode
                // are left out of the map rather than defaulted.
                ConsentModeStatus.GRANTED -> "granted"
                else -> "denied"
            }
        }.toMap()

        Log.d("CMPManager", "Generated consent settings: $consentMode")
        return consentMode
    }

    /**
     * Performs a consent check callback-based method
     * Loads the URL with the VerifyConsentOnInitialize UseCase
     * 
     * @param jumpToSettings Whether to jump to the settings page
     * @param completion Callback that receives the result of the check
     */
    fun checkAndOpen(jumpToSettings: Boolean = false, completion: (Result<Unit>) -> Unit) {
        // Only the presence of an activity is checked here. A missing one fails the completion
        // synchronously on the calling thread, and nothing is loaded.
        val activity = activityContext?.get()
        if (activity == null) {
            completion(Result.failure(IllegalStateException("Activity reference is null. Call setActivity() before checking consent.")))
            return
        }

        loadConsentURLWithUseCase(
            UseCase.VERIFY_CONSENT_ON_INITIALIZE,
            additionalParams = mapOf("jumpToSettings" to jumpToSettings)
        ) { result ->
            result.onSuccess {
                // A false result is reported to the delegate as a closed layer. The completion
                // succeeds whether the result is true or false.
                if (!it) {
                    delegate.didCloseConsentLayer()
                }
                completion(Result.success(Unit))
            }
            
            result.onFailure { error ->
                completion(Result.failure(error))
            }
        }
    }

    /**
     * Coroutine-based version of checkAndOpen
     * 
     * @param jumpToSettings Whether to jump to the settings page
     * @return Result containing Unit on success or exception on failure
     */
    suspend fun checkAndOpen(jumpToSettings: Boolean = false): Result<Unit> = suspendCancellableCoroutine { continuation ->
        checkAndOpen(jumpToSettings) { result ->
            continuation.resume(result)
        }
    }

    /**
     * Coroutine-based version of forceOpen
     * 
     * @param jumpToSettings Whether to jump to the settings page
     * @return Result containing Unit on success or exception on failure
     */
    suspend fun forceOpen(jumpToSettings: Boolean = false): Result<Unit> = suspendCancellableCoroutine { continuation ->
        forceOpen(jumpToSettings) { result ->
            continuation.resume(result)
        }
    }

    /**
     * Explicitly opens the consent layer.
     * Use this when you need to force the consent dialog to appear (e.g., from a menu option).
     * @param jumpToSettings Whether to jump to the settings page
     */
    fun forceOpen(jumpToSettings: Boolean = false, completion: (Result<Unit>) -> Unit) {
        Log.d("CMPManager", "Force opening consent layer")

        // Enhanced activity validation
        val activity = activityContext?.get()
        // With no activity, the completion fails at once, and no WebView is created or replaced.
        if (activity == null) {
            completion(Result.failure(IllegalStateException("Activity reference is null. Call setActivity() before opening consent layer.")))
            return
        }

        // Any existing WebView and container are always replaced with fresh ones before loading.
        // checkAndOpen keeps whatever WebView is already held.
        this.webView = activityContext?.let { webViewManager.createWebView(it) }
        this.webViewContainer = this.webView?.let { WebViewContainer(it) }

        loadConsentURLWithUseCase(
            UseCase.OPEN_CONSENT,
            additionalParams = mapOf("jumpToSettings" to jumpToSettings)
        ) { result ->
            result.onSuccess { 
                completion(Result.success(Unit)) 
            }
            result.onFailure { error ->
                completion(Result.failure(error)) 
            }
        }
    }

    /**
     * Imports a CMP consent string to set the user's consent preferences
     * @param cmpString The CMP consent string to import
     */
    fun importCMPInfo(cmpString: String, completion: (Result<Unit>) -> Unit) {
        loadConsentURLWithUseCase(
            UseCase.IMPORT_CONSENT,
            additionalParams = mapOf("consent" to cmpString)
        ) { result ->
            result.onSuccess { 
                completion(Result.success(Unit)) 
            }
            result.onFailure { error ->
                completion(Result.failure(error)) 
            }
        }
    }

    /**
     * Adds vendors to the user's consent preferences
     * @param vendors List of vendor IDs to add
     */
    fun acceptVendors(vendors: List<String>, completion: (Result<Unit>) -> Unit) {
        loadConsentURLWithUseCase(
            UseCase.ENABLE_CONSENT_VENDORS,
            additionalParams = mapOf("addVendors" to vendors)
        ) { result ->
            result.onSuccess { 
                completion(Result.success(Unit)) 
            }
            result.onFailure { error ->
                completion(Result.failure(error)) 
            }
        }
    }

    /**
     * Removes vendors from the user's consent preferences
     * @param vendors List of vendor IDs to remove
     */
    fun rejectVendors(vendors: List<String>, completion: (Result<Unit>) -> Unit) {
        loadConsentURLWithUseCase(
            UseCase.DISABLE_CONSENT_VENDORS,
            additionalParams = mapOf("addVendors" to vendors)
        ) { result ->
            result.onSuccess { 
                completion(Result.success(Unit)) 
            }
            result.onFailure { error ->
                completion(Result.failure(error)) 
            }
        }
    }

    /**
     * Adds purposes to the user's consent preferences
     * @param purposes List of purpose IDs to add
     * @param updatePurpose Whether to update vendor consent based on purpose changes
     */
    fun acceptPurposes(purposes: List<String>, updatePurpose: Boolean, completion: (Result<Unit>) -> Unit) {
        loadConsentURLWithUseCase(
            UseCase.ENABLE_CONSENT_PURPOSES,
            additionalParams = mapOf(
                "addPurposes" to purposes,
                "updateVendors" to updatePurpose
            )
        ) { result ->
            result.onSuccess { 
                completion(Result.success(Unit)) 
            }
            result.onFailure { error ->
                completion(Result.failure(error)) 
            }
        }
    }

    /**
     * Removes purposes from the user's consent preferences
     * @param purposes List of purpose IDs to remove
     * @param updateVendor Whether to update vendor consent based on purpose changes
     */
    fun rejectPurposes(purposes: List<String>, updateVendor: Boolean, completion: (Result<Unit>) -> Unit) {
        loadConsentURLWithUseCase(
            UseCase.DISABLE_CONSENT_PURPOSES,
            additionalParams = mapOf(
                "addPurposes" to purposes,
                "updateVendors" to updateVendor
            )
        ) { result ->
            result.onSuccess { 
                completion(Result.success(Unit)) 
            }
            result.onFailure { error ->
                completion(Result.failure(error)) 
            }
        }
    }

    /**
     * Rejects all consent options
     */
    fun rejectAll(completion: (Result<Unit>) -> Unit) {
        loadConsentURLWithUseCase(
            UseCase.REJECT_ALL_CONSENT,
            additionalParams = mapOf("rejectAll" to true)
        ) { result ->
            result.onSuccess { 
                completion(Result.success(Unit)) 
            }
            result.onFailure { error ->
                completion(Result.failure(error)) 
            }
        }
    }

    /**
     * Accepts all consent options
     */
    fun acceptAll(completion: (Result<Unit>) -> Unit) {
        loadConsentURLWithUseCase(
            UseCase.ACCEPT_ALL_CONSENT,
            additionalParams = mapOf("acceptAll" to true)
        ) { result ->
            result.onSuccess { 
                completion(Result.success(Unit)) 
            }
            result.onFailure { error ->
                completion(Result.failure(error)) 
            }
        }
    }

    /**
     * Updates all third-party SDKs with the current consent settings
     * 
     * @param context Application context
     * @return Map of SDK names and update status
     */
    fun updateThirdPartyConsent(context: Context): Map<String, Boolean> {
        // This uses the same mapping as getGoogleConsentModeStatus, so with no stored consent
        // every type is sent as denied.
        val consentSettings = getGoogleConsentModeStatus()
        return ThirdPartyConsentManager.setAllThirdPartyConsent(context, consentSettings)
    }

    /**
     * Cancels pending WebView operations when the application pauses.
     * Call this method from your Activity's or Application's onPause method.
     */
    fun onApplicationPause() {
        // Pause WebView operations to save resources
        webViewManager.cancelOperations()
        Log.d("CMPManager", "Application paused")
    }
    
    /**
     * Called when the application resumes.
     * Call this method from your Activity's or Application's onResume method.
     */
    fun onApplicationResume() {
        Log.d("CMPManager", "Application resumed")
    }

    // WebViewManagerDelegate implementation

    /**
     * Handles consent messages received from the WebView
     * Forwards the consent to the delegate and hides the consent dialog
     * @param consent The consent string from the CMP
     * @param jsonObject The parsed JSON object containing consent data
     */
    override fun didReceiveConsentMessage(consent: String, jsonObject: Map<String, Any>) {
        Log.d("CMPManager", "Consent message received")
        
        // This goes through delegateRef rather than the delegate property, so a collected delegate
        // is skipped silently instead of throwing.
        delegateRef.get()?.didReceiveConsent(consent, jsonObject)

        // The order is: notify the delegate, then push to Firebase, then dismiss. The Firebase map
        // is read back from stored preferences, not from the message. Nothing is pushed when no
        // activity is still referenced.
        if (automaticConsentUpdatesEnabled) {
            activityContext?.get()?.let { activity ->
                updateFirebaseConsent(activity)
            }
        } else {
            Log.d("CMPManager", "Automatic consent updates disabled, skipping update")
        }

        dismissConsentLayer()
    }

    /**
     * Called when WebView signals to open consent layer
     * Shows the consent dialog
     */
    override fun didReceiveOpenMessage() {
        Log.d("CMPManager", "Open message received")
        // The dialog work runs in the threading manager's scope. Activity validity is checked
        // inside the launched block, because the activity can be destroyed between the message and
        // the dispatch.
        threadingManager.coroutineScope.launch {
            val validContext = getSafeActivityContext()
            if (validContext == null) {
                Log.w("CMPManager", "Cannot show consent layer: Invalid activity state")
                delegate.didReceiveError("Activity context is not available")
                return@launch
            }
            showConsentLayer()
        }
    }

    /**
     * Handles errors from WebView
     * Reports errors to the delegate
     */
    override fun didReceiveError(error: String) {
        Log.e("CMPManager", "Error received: $error")
        delegateRef.get()?.didReceiveError(error)
    }

    // DefaultLifecycleObserver implementation

    /**
     * Called when the lifecycle owner is destroyed
     * Cleans up resources to prevent memory leaks
     */
    override fun onDestroy(owner: LifecycleOwner) {
        Log.d("CMPManager", "Activity is being destroyed")
        // cleanUp runs only when the owner reports RESUMED or later at this point. Otherwise the
        // references are kept.
        if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            // This is likely a configuration change, not a real destroy
            Log.d("CMPManager", "Configuration is changing, not cleaning up")
        } else {
            // This is a real destroy, clean up
            cleanUp()
        }
    }
    
    override fun onResume(owner: LifecycleOwner) {
        Log.d("CMPManager", "Activity resumed")
        
        // Handle WebView recreation on activity resume if needed
        activityContext?.let { contextRef ->
            // Only recreate the WebView if it has been destroyed
            if (webViewManager.isWebViewDestroyed()) {
                // The container is rebuilt only when webViewManager reports its WebView destroyed,
                // and only while an activity reference is held.
                this.webViewContainer = this.webViewManager.createWebView(contextRef)
                    ?.let { WebViewContainer(it) }
            }
        }
    }
    
    /**
     * Signals that the activity has been destroyed and releases the UI references
     */
    fun onActivityDestroyed() {
        // This drops the reference outright rather than clearing it. checkAndOpen and forceOpen
        // then fail until setActivity is called again.
        activityContext = null
        dismissConsentLayer()
        this.webView = null
        this.webViewContainer = null
    }

    /**
     * Updates Firebase Analytics consent settings based on the user's consent choices
     * 
     * @return true if Firebase was successfully updated, false if no updates occurred
     */
    private fun updateFirebaseConsent(context: Context): Boolean {
        // Create a consent parameters map for Firebase
        val consentSettings = getGoogleConsentModeStatus()

        // Update Firebase consent parameters
        return FirebaseConsentManager.setFirebaseAnalyticsConsent(context, consentSettings)
    }
}
