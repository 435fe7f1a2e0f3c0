/*
 * Passes a consent map to up to three optional attribution libraries (AppsFlyer, Adjust, Branch)
 * without compiling against them. Each library is found with Class.forName and driven only through
 * reflection. Each library has a presence check and a setter. The setter repeats that check, reads
 * some of the keys ad_storage, ad_personalization, analytics_storage and ad_user_data, and counts
 * only the exact value "granted" as consent. It reports success as true or false rather than
 * throwing. setAllThirdPartyConsent runs the setters for the libraries that are present and
 * collects their results; the only shared state is the log tag.
 */
package net.consentmanager.cm_sdk_android_v3

import android.content.Context
import android.util.Log
import java.lang.reflect.InvocationTargetException

/**
 * Utility class to manage third-party SDK consent settings
 */
class ThirdPartyConsentManager {
    
    /**
     * Every member lives here, so callers use ThirdPartyConsentManager.member without creating an
     * instance.
     */
    companion object {
        private const val TAG = "ThirdPartyConsentManager"
        
        //--------------------------------------------------------------------------------------
        // APPSFLYER INTEGRATION
        //--------------------------------------------------------------------------------------
        
        /**
         * Check if AppsFlyer SDK is available in the app
         */
        fun appHasAppsFlyerSdk(): Boolean {
            // Loading the class by name is the whole test: an absent library raises
            // ClassNotFoundException, which becomes false.
            return try {
                Class.forName("com.appsflyer.AppsFlyerLib")
                true
            } catch (e: ClassNotFoundException) {
                false
            }
        }
        
        /**
         * Set AppsFlyer consent using reflection to avoid direct dependency
         */
        fun setAppsFlyerConsent(context: Context, consentSettings: Map<String, String>): Boolean {
            // When the library is absent this returns false at once, so no reflective call is
            // tried and nothing is logged.
            if (!appHasAppsFlyerSdk()) return false
            
            return try {
                // Use reflection to avoid direct dependency on AppsFlyer SDK
                val appsFlyerLibClass = Class.forName("com.appsflyer.AppsFlyerLib")
                // getInstance is static, hence invoke(null). getDeclaredMethod sees only methods
                // declared on that class itself, and a missing one lands in the
                // NoSuchMethodException branch below.
                val getInstanceMethod = appsFlyerLibClass.getDeclaredMethod("getInstance")
                val appsFlyerInstance = getInstanceMethod.invoke(null)
                
                // Check if AppsFlyer is initialized by the app (optional safety check)
                try {
                    val isInitMethod = appsFlyerLibClass.getDeclaredMethod("isInit")
                    // The safe cast gives null for any non-Boolean result, so only an explicit
                    // false logs the warning. Any failure of this check is caught locally and
                    // never stops the consent update.
                    val isInitialized = isInitMethod.invoke(appsFlyerInstance) as? Boolean
                    if (isInitialized == false) {
                        Log.w(TAG, "AppsFlyer SDK is present but not initialized by the app yet")
                    }
                } catch (e: Exception) {
                    // Just log and continue
                    Log.d(TAG, "Could not check AppsFlyer initialization status, proceeding anyway")
                }
                
                // Create AppsFlyerConsent using reflection
                val appsFlyerConsentClass = Class.forName("com.appsflyer.AppsFlyerConsent")
                
                // A missing key reads as null and compares unequal, so an absent key or any other
                // value, such as "denied" or "Granted", counts as refused. Example:
                // {ad_storage=granted} gives adStorageGranted true and adPersonalizationGranted
                // false.
                val adStorageGranted = consentSettings["ad_storage"] == "granted"
                val adPersonalizationGranted = consentSettings["ad_personalization"] == "granted"
                
                // The lookup names two primitive boolean parameters, so the signature must match
                // forGDPRUser(boolean, boolean) exactly or NoSuchMethodException follows.
                val forGDPRUserMethod = appsFlyerConsentClass.getDeclaredMethod("forGDPRUser", Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType)
                
                // Continuing the example, forGDPRUser is called statically with (true, false);
                // with both keys refused it gets (false, false).
                val consentInstance = if (!adStorageGranted && !adPersonalizationGranted) {
                    // All consent was denied
                    forGDPRUserMethod.invoke(null, false, false)
                } else {
                    // Some or all consent granted - use forGDPRUser() with actual consent values
                    forGDPRUserMethod.invoke(null, adStorageGranted, adPersonalizationGranted)
                }
                
                // Set consent using reflection
                val setConsentDataMethod = appsFlyerLibClass.getDeclaredMethod("setConsentData", appsFlyerConsentClass)
                // The method reaches true only after this call returns; an exception thrown inside
                // the library arrives wrapped as InvocationTargetException.
                setConsentDataMethod.invoke(appsFlyerInstance, consentInstance)
                
                Log.i(TAG, "Successfully set AppsFlyer consent via reflection (adStorage: $adStorageGranted, adPersonalization: $adPersonalizationGranted)")
                
                true
            } catch (e: Exception) {
                // The exception type only picks the warning text. Every path ends in false, so no
                // Exception escapes to the caller.
                when (e) {
                    is ClassNotFoundException -> Log.w(TAG, "AppsFlyer SDK classes not found")
                    is NoSuchMethodException -> Log.w(TAG, "AppsFlyer SDK method not found - possibly incompatible version")
                    is IllegalAccessException -> Log.w(TAG, "Unable to access AppsFlyer methods")
                    is InvocationTargetException -> Log.w(TAG, "Error invoking AppsFlyer method: ${e.targetException?.message}")
                    else -> Log.w(TAG, "Unexpected error setting AppsFlyer consent: ${e.message}")
                }
                false
            }
        }
        
        //--------------------------------------------------------------------------------------
        // ADJUST INTEGRATION
        //--------------------------------------------------------------------------------------
        
        /**
         * Check if Adjust SDK is available in the app
         */
        fun appHasAdjustSdk(): Boolean {
            return try {
                Class.forName("com.adjust.sdk.Adjust")
                true
            } catch (e: ClassNotFoundException) {
                false
            }
        }
        
        /**
         * Set Adjust consent using reflection to avoid direct dependency
         */
        fun setAdjustConsent(context: Context, consentSettings: Map<String, String>): Boolean {
            // As with the other setters, an absent library gives false with no logging.
            if (!appHasAdjustSdk()) return false
            
            return try {
                // Get Adjust class
                val adjustClass = Class.forName("com.adjust.sdk.Adjust")
                
                val adStorageGranted = consentSettings["ad_storage"] == "granted"
                val analyticsStorageGranted = consentSettings["analytics_storage"] == "granted"
                // Three keys are read here; ad_user_data plays no part for this library. The
                // nested PrivacyConsent lookup just below acts as a gate: if that class is absent,
                // the catch returns false before any setter has run.
                val adPersonalizationGranted = consentSettings["ad_personalization"] == "granted"
                
                // Make sure the PrivacyConsent class exists (throws if it does not)
                Class.forName("com.adjust.sdk.Adjust\$PrivacyConsent")
                
                // Set EU consent parameters
                if (adPersonalizationGranted) {
                    // The three setters run in a fixed order: ad personalization, then analytics,
                    // then ad storage. If a later lookup or call throws, the earlier values stay
                    // applied in the library while the method still returns false.
                    val setGdprAdPersonalizationConsentMethod = adjustClass.getDeclaredMethod("setGdprAdPersonalizationConsent", Boolean::class.javaPrimitiveType)
                    setGdprAdPersonalizationConsentMethod.invoke(null, true)
                } else {
                    val setGdprAdPersonalizationConsentMethod = adjustClass.getDeclaredMethod("setGdprAdPersonalizationConsent", Boolean::class.javaPrimitiveType)
                    setGdprAdPersonalizationConsentMethod.invoke(null, false)
                }
                
                if (analyticsStorageGranted) {
                    val setGdprAnalyticsConsentMethod = adjustClass.getDeclaredMethod("setGdprAnalyticsConsent", Boolean::class.javaPrimitiveType)
                    setGdprAnalyticsConsentMethod.invoke(null, true)
                } else {
                    val setGdprAnalyticsConsentMethod = adjustClass.getDeclaredMethod("setGdprAnalyticsConsent", Boolean::class.javaPrimitiveType)
                    setGdprAnalyticsConsentMethod.invoke(null, false)
                }
                
                // Example: {ad_storage=granted, analytics_storage=denied} ends with analytics set
                // to false and ad storage set to true, each through its own static call.
                if (adStorageGranted) {
                    val setGdprAdStorageConsentMethod = adjustClass.getDeclaredMethod("setGdprAdStorageConsent", Boolean::class.javaPrimitiveType)
                    setGdprAdStorageConsentMethod.invoke(null, true)
                } else {
                    val setGdprAdStorageConsentMethod = adjustClass.getDeclaredMethod("setGdprAdStorageConsent", Boolean::class.javaPrimitiveType)
                    setGdprAdStorageConsentMethod.invoke(null, false)
                }
                
                Log.i(TAG, "Successfully set Adjust consent via reflection (adStorage: $adStorageGranted, analyticsStorage: $analyticsStorageGranted, adPersonalization: $adPersonalizationGranted)")
                
                true
            } catch (e: Exception) {
                when (e) {
                    is ClassNotFoundException -> Log.w(TAG, "Adjust SDK classes not found")
                    is NoSuchMethodException -> Log.w(TAG, "Adjust SDK method not found - possibly incompatible version")
                    is IllegalAccessException -> Log.w(TAG, "Unable to access Adjust methods")
                    is InvocationTargetException -> Log.w(TAG, "Error invoking Adjust method: ${e.targetException?.message}")
                    else -> Log.w(TAG, "Unexpected error setting Adjust consent: ${e.message}")
                }
                false
            }
        }
        
        //--------------------------------------------------------------------------------------
        // BRANCH INTEGRATION  
        //--------------------------------------------------------------------------------------
        
        /**
         * Check if Branch SDK is available in the app
         */
        fun appHasBranchSdk(): Boolean {
            return try {
                Class.forName("io.branch.referral.Branch")
                true
            } catch (e: ClassNotFoundException) {
                false
            }
        }
        
        /**
         * Set Branch consent using reflection to avoid direct dependency
         */
        fun setBranchConsent(context: Context, consentSettings: Map<String, String>): Boolean {
            // As with the other setters, an absent library gives false with no logging.
            if (!appHasBranchSdk()) return false
            
            return try {
                val branchClass = Class.forName("io.branch.referral.Branch")
                val branchUserDataClass = Class.forName("io.branch.referral.util.BranchUserData")
                
                val adStorageGranted = consentSettings["ad_storage"] == "granted"
                val analyticsStorageGranted = consentSettings["analytics_storage"] == "granted"
                // ad_personalization is ignored for this library; ad_user_data counts only toward
                // the DMA flag below.
                val adUserDataGranted = consentSettings["ad_user_data"] == "granted"
                
                // Get Branch instance
                val getInstanceMethod = branchClass.getDeclaredMethod("getInstance")
                val branch = getInstanceMethod.invoke(null)
                
                // Get user data instance
                val getUserDataMethod = branchClass.getDeclaredMethod("getUserData")
                // getUserData is called on the instance from getInstance, and every setter below
                // acts on this userData object.
                val userData = getUserDataMethod.invoke(branch)
                
                // Set consent using reflection
                if (!adStorageGranted && !analyticsStorageGranted) {
                    // Storage consent denied - disable tracking
                    val setTrackingDisabledMethod = branchUserDataClass.getDeclaredMethod("setTrackingDisabled", Boolean::class.javaPrimitiveType)
                    // Tracking is disabled only when both storage keys are refused; either one
                    // granted enables it. Example: ad_storage denied with analytics_storage
                    // granted gives setTrackingDisabled(false).
                    setTrackingDisabledMethod.invoke(userData, true)
                } else {
                    // Some or all consent granted - enable tracking
                    val setTrackingDisabledMethod = branchUserDataClass.getDeclaredMethod("setTrackingDisabled", Boolean::class.javaPrimitiveType)
                    setTrackingDisabledMethod.invoke(userData, false)
                }
                
                val setIsGdprMethod = branchUserDataClass.getDeclaredMethod("setIsGDPR", Boolean::class.javaPrimitiveType)
                // The GDPR flag is set to true on every successful run, whatever the consent
                // values are.
                setIsGdprMethod.invoke(userData, true)
                
                // Set DMA consent status - true if ad_storage OR ad_user_data is granted
                val dmaConsentGranted = adStorageGranted || adUserDataGranted
                val setDmaConsentMethod = branchUserDataClass.getDeclaredMethod("setDMAConsentStatus", Boolean::class.javaPrimitiveType)
                // Example: ad_storage denied with ad_user_data granted gives a DMA status of true;
                // both refused gives false.
                setDmaConsentMethod.invoke(userData, dmaConsentGranted)
                
                // The log text recomputes both conditions, so a change to either rule above needs
                // the same change here.
                Log.i(TAG, "Successfully set Branch consent via reflection (tracking${if (adStorageGranted || analyticsStorageGranted) " enabled" else " disabled"}, DMA consent ${if (adStorageGranted || adUserDataGranted) "granted" else "denied"})")
                
                true
            } catch (e: Exception) {
                when (e) {
                    is ClassNotFoundException -> Log.w(TAG, "Branch SDK classes not found")
                    is NoSuchMethodException -> Log.w(TAG, "Branch SDK method not found - possibly incompatible version")
                    is IllegalAccessException -> Log.w(TAG, "Unable to access Branch methods")
                    is InvocationTargetException -> Log.w(TAG, "Error invoking Branch method: ${e.targetException?.message}")
                    else -> Log.w(TAG, "Unexpected error setting Branch consent: ${e.message}")
                }
                false
            }
        }
        
        //--------------------------------------------------------------------------------------
        // UTILITY METHODS
        //--------------------------------------------------------------------------------------
        
        /**
         * Set consent for all available third-party SDKs
         */
        fun setAllThirdPartyConsent(context: Context, consentSettings: Map<String, String>): Map<String, Boolean> {
            // Only libraries found present get an entry, under a fixed display name. With none
            // present the map is empty, so a missing key means absent and false means present but
            // failed.
            val results = mutableMapOf<String, Boolean>()
            
            // Each setter catches its own failures, so one library failing never stops the next
            // one; each setter also repeats the presence check.
            if (appHasAppsFlyerSdk()) {
                results["AppsFlyer"] = setAppsFlyerConsent(context, consentSettings)
            }
            
            if (appHasAdjustSdk()) {
                results["Adjust"] = setAdjustConsent(context, consentSettings)
            }
            
            if (appHasBranchSdk()) {
                results["Branch"] = setBranchConsent(context, consentSettings)
            }
            
            return results
        }
    }
}
