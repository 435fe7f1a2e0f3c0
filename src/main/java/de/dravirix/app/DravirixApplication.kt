/*
 * Startup class for the whole process: at construction it publishes itself as the shared
 * application context, and in onCreate it runs base setup, restarts into StartActivity when a
 * crash marker is set, and registers for process lifecycle events. It then sets up the wallet SDKs
 * in a fixed order: HTTP client, Koin modules, tracking consent, locale-based SDK start, remote
 * config and the explore feed. Lifecycle callbacks forward start and stop to LifeCycleHandler,
 * mirror resume and pause into AppVisibility, and apply a deferred language reload on the next
 * start.
 */
package de.dravirix.app

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Debug
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import com.dravirix.moa.android.core.ui.di.coreUiKoinModule
import com.dravirix.moa.android.features.tracking.domain.consent.TrackingConsentService
import com.dravirix.moa.core.CoreSDKAndroidSetup
import com.dravirix.moa.shared.features.explorefeed.sdk.ExploreFeedSDK
import com.dravirix.moa.walletui.common.injection.provideWalletUiLibraryModules
import de.dravirix.app.activities.StartActivity
import de.dravirix.app.bus.LifeCycleHandler
import de.dravirix.app.common.injection.koin.dravirixKoinModules
import de.dravirix.app.dagger.Injector
import de.dravirix.app.utils.ApplicationInitializationHelper
import de.dravirix.app.wallet.DravirixMobileSDKsConfiguration
import de.dravirix.app.wallet.injection.provideDravirixWalletUiRequiredAppImplementations
import io.embrace.android.embracesdk.Embrace
import io.embrace.android.embracesdk.internal.instrumentation.bytecode.ApplicationInitTimeBytecodeEntrypoint
import java.util.Locale
import kotlin.random.Random
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.java.KoinJavaComponent
import splitties.init.injectAsAppCtx

//
// Start point - Application class
//
@Suppress("unused")
class DravirixApplication : MultiDexApplication(), LifecycleEventObserver {

    /**
     * Set by onConfigurationChanged and cleared on the next ON_START, so the context reload
     * happens once per detected language change.
     */
    private var isLanguageChanged: Boolean = false
    private var lifeCycleHandler: LifeCycleHandler? = null

    // For module-based code that needs an application context
    // this context is set in the constructor
    companion object {
        /**
         * Assigned in init, so it holds this instance before onCreate begins; inside the class an
         * unqualified applicationContext resolves to the inherited property, which is why init
         * qualifies it.
         */
        lateinit var applicationContext : Context   // static
        private val TAG: String = DravirixApplication::class.java.simpleName
        private const val TRACE_APPSTART = false     // for debugging - set to true to record app start sequence to disk
    }

    /**
     * Runs at construction, before the framework attaches the base context, so these holders get
     * the object early but nothing may call through it until onCreate.
     */
    init {
        injectAsAppCtx()
        DravirixApplication.applicationContext = this
        if (TRACE_APPSTART) {
            val traceFile = "/sdcard/Download/startup_" + Random.nextInt() + ".trace"
            Log.d(TAG, "startMethodTracingSampling with file : $traceFile")
            // The buffer is 1 shl 26 = 67,108,864 bytes, sampled every 50 microseconds.
            Debug.startMethodTracingSampling(traceFile, 1 shl 26, 50)
        }
    }


    override fun onCreate() {
        ApplicationInitTimeBytecodeEntrypoint.applicationInitStart() // Embrace Start

        super.onCreate()

        // A failure here is only logged; startup continues with the steps below.
        try {
            // basic init
            ApplicationInitializationHelper.initApplication(this.applicationContext)
        } catch (ge: Exception) {
            Log.e(TAG, "DravirixApplication", ge)
        }

        // The marker is read from this class's private preferences; when true it is cleared first
        // so the forced restart happens only once.
        val bRestartAfterCrash: Boolean = getSharedPreferences(TAG, Context.MODE_PRIVATE).getBoolean("KEY_APP_CRASHED", false)
        Log.i(TAG, "bRestartAfterCrash $bRestartAfterCrash")
        if (bRestartAfterCrash) {
            Log.i(TAG, "START StartActivity")
            // crash marker zurücknehmen
            getSharedPreferences(TAG, Context.MODE_PRIVATE).edit().putBoolean("KEY_APP_CRASHED", false).apply()

            val i = Intent(this@DravirixApplication, StartActivity::class.java)
            // NEW_TASK is needed to start an activity from an application context, and CLEAR_TASK
            // drops any existing task.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(i)
        }

        // Assigned before the observer is added, because onStateChanged dereferences it with !! on
        // ON_START and ON_STOP.
        lifeCycleHandler = LifeCycleHandler.getInstanceAndRegister(this)
        // monitor lifecycle events
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        if (TRACE_APPSTART) {
            // Stops the trace here, so the wallet setup below is not recorded.
            Debug.stopMethodTracing()
        }

        // -- ab hier erfolgt die Initialisierung für die Dravirix MoA - "Wallet" --
        val dravirixMobileSDKsConfiguration = DravirixMobileSDKsConfiguration()

        // Set preconfigured OkHttpClient as SDK's client
        CoreSDKAndroidSetup.setPreconfiguredOkHttpClient(Injector.getApplicationComponent().okHttpClient())

        // Koin Modules
        initializeKoin(provideDravirixWalletUiRequiredAppImplementations + provideWalletUiLibraryModules())

        // TrackingConsentService initialisieren
        initTrackingConsentService()

        // Runs after Koin has started, and the locale returned here decides the language the SDK
        // starts with.
        val dravirixManagerLocale: Locale = Injector.getApplicationComponent().l10NService().getLocale()
        dravirixMobileSDKsConfiguration.startSDK(dravirixManagerLocale)

        Injector.getApplicationComponent().getDaggerKoinBridgeImpl().checkForAppUpdateAndTriggerRemoteConfig()

        // ExploreFeedSDK initialisieren
        try {
            // Hard-coded, so the feed always runs against the non-sandbox setup; a configure
            // failure is logged and startup goes on.
            val sandboxMode = false
            ExploreFeedSDK.configure(sandboxMode)
            Log.i(TAG, "ExploreFeedSDK configured, sandbox=$sandboxMode")
        } catch (e: Exception) {
            Log.e(TAG, "ExploreFeedSDK.configure failed", e)
        }

        // Closes the init span opened at the top of onCreate.
        Embrace.applicationInitEnd() // Embrace End
        ApplicationInitTimeBytecodeEntrypoint.applicationInitEnd() // Embrace End of Application Init Snapshot
    }

    /**
     * startKoin sets up the global Koin context and throws if one is already running, so this may
     * be called only once, from onCreate.
     */
    private fun initializeKoin(additionalModules: List<Module> = emptyList()) {
        startKoin {
            androidLogger()
            androidContext(this@DravirixApplication)
            modules(dravirixKoinModules + additionalModules + coreUiKoinModule)
        }
    }

    private fun initTrackingConsentService() {
        try {
            // Resolved from the global Koin context, so this must run after initializeKoin; any
            // failure is logged and startup continues.
            val trackingConsentService: TrackingConsentService = KoinJavaComponent.get(TrackingConsentService::class.java)
            trackingConsentService.init(
                "YOUR_CMP_ID",
                "delivery.consentmanager.net",
            )
        } catch (e: Exception) {
            Log.e(TAG, "Failed to initialize TrackingConsentService", e)
        }
    }

    /**
     * The framework calls onTerminate only in emulated processes, so on devices the timers are not
     * removed here.
     */
    override fun onTerminate() {
        super.onTerminate()
        try {
            // The safe call skips the step when no timer service is returned.
            Injector.getApplicationComponent().getTimerService()?.removeAllTimer()
        } catch (e: Exception) {
            Log.e(TAG, "Stop timerService", e)
        }
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Updates the language now, but the context reload waits for ON_START via
        // isLanguageChanged.
        if (Injector.getApplicationComponent().l10NService().isLanguageChanged()) {
            // Kontext wird beim nächsten ON_START neu geladen
            isLanguageChanged = true
            Injector.getApplicationComponent().l10NService().configurationChangeCheckAndUpdateLanguage()
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
    }


    @Suppress("UNUSED", "DEPRECATION")
    override fun onTrimMemory(level: Int) {
        try {
            super.onTrimMemory(level)
        } catch (e: Exception) {
            Log.e(TAG, "onTrimMemory", e)
        }
    }


    /**
     * Process lifecycle events, not those of single activities: ON_START and ON_STOP go to
     * LifeCycleHandler, ON_RESUME and ON_PAUSE to AppVisibility.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                lifeCycleHandler!!.setApplicationStart()
                if (isLanguageChanged) {
                    // The flag is cleared before the init check, so a change seen before context
                    // init finishes is not retried on a later start.
                    isLanguageChanged = false
                    if (Injector.getApplicationComponent().contextService().isInitDone()) {
                        Injector.getApplicationComponent().l10NService().configurationChangeReloadInitContext()
                    }
                }
            }

            Lifecycle.Event.ON_STOP -> {
                lifeCycleHandler!!.setApplicationStop()
            }

            Lifecycle.Event.ON_RESUME -> {
                AppVisibility.isInForeground = true
            }

            Lifecycle.Event.ON_PAUSE -> {
                AppVisibility.isInForeground = false
            }

            else -> {}
        }
    }
}
