/*
 * Sets up the core SDK: startSDK stores one SDKConfiguration, then calls setDelegateService on the
 * Dagger–Koin bridge, then passes the locale's language to the SDK's language service, in that
 * order.
 */
package de.dravirix.app.wallet

import com.dravirix.moa.core.CoreSDK
import com.dravirix.moa.core.api.lifecycle.SDKApiConfiguration
import com.dravirix.moa.core.api.lifecycle.SDKConfiguration
import com.dravirix.moa.core.api.lifecycle.SDKEnvironment
import com.dravirix.moa.core.api.lifecycle.feature.TicketAppFeatureProvider
import de.dravirix.app.dagger.Injector
import java.util.Locale

class DravirixMobileSDKsConfiguration() {
    val tag = DravirixMobileSDKsConfiguration::class.simpleName

    /**
     * Both SDKApiConfiguration entries read the dravirix.server system property; if it is set they
     * share that base, with /ups appended for the second, and their different defaults apply only
     * when it is unset.
     */
    fun startSDK(locale : Locale){
        // The middle arguments are passed by position, so their order must follow the SDKConfiguration
        // constructor.
        CoreSDK.sdkLifecycleService().storeSDKConfiguration(
                SDKConfiguration(
                        createAppFeaturesConfig(),
                        showNetworkLogs = false,
                        environment = createSDKEnvironment(),
                        "",
                        null,
                        null,
                        SDKApiConfiguration(System.getProperty("dravirix.server", "https://mg.ticketshop.example"), "IT", null),
                        null,
                        null,
                        null,
                        SDKApiConfiguration(System.getProperty("dravirix.server", "https://api.ticketvendor.example") + "/ups", null, null)
                )
        )

        Injector.applicationComponent.getDaggerKoinBridgeImpl().setDelegateService()

        // Only the language code is sent, so Locale.GERMANY gives de and the country is dropped.
        CoreSDK.languageService().setServerLanguage(locale.language)
    }

    // The flavor name decides which backend environment the SDK talks to.
    private fun createSDKEnvironment(): SDKEnvironment =
            when {
                "ticketshop".contains("Integration") -> SDKEnvironment.INTEGRATION
                "ticketshop".contains("StagingMgtest2") -> SDKEnvironment.STAGING
                else -> SDKEnvironment.PRODUCTION
            }

    /**
     * Returns a new TicketAppFeatureProvider on each call.
     */
    private fun createAppFeaturesConfig(): TicketAppFeatureProvider {
        return TicketAppFeatureProvider()
    }
}
