/*
 * Supplies the wallet UI with fixed build settings: version, flavor, app scheme, affiliate, legal
 * link templates and an environment derived from the flavor text. All values are set once at
 * construction and never change afterwards.
 */
package de.dravirix.app.wallet.injection

import com.dravirix.moa.walletui.domain.WalletUIConfigProvider
import com.dravirix.moa.walletui.ui.common.environment.Environment

import de.dravirix.app.utils.Log

/**
 * Wallet app config provider.
 */
class WalletAppConfigProvider : WalletUIConfigProvider {

    private val tag = "WalletAppConfigProvider"

    override val versionName: String = "6.2.0"

    override val versionCode: Int = 5027746

    override val flavor: String = "ticketone"

    override val appScheme: String = "it.ticketone.mobile.app.Android"

    /**
     * The flavor literal contains neither "Integration" nor "StagingMgtest2", so both checks fail
     * and the environment is PRODUCTION; if the literal changes, the first matching check wins.
     */
    override val environment: Environment = if ("ticketone".contains("Integration")) {
        Environment.INT
    } else if ("ticketone".contains("StagingMgtest2")) {
        Environment.STAGING
    } else {
        Environment.PRODUCTION
    }

    override val envAffiliate: String = "IPM"

    /**
     * The {envAffiliate} and {language} placeholders stay as literal text; nothing in this class
     * fills them in.
     */
    override val legalLinkList: List<String> = listOf(
        "https://staging4.ticketvendor.example/tickets.htm?affiliate={envAffiliate}&doc=popup/terms&language={language}",
        "https://staging4.ticketvendor.example/tickets.htm?affiliate={envAffiliate}&doc=popup/terms&language={language}#4",
    )

    override val isMOA: Boolean = true

    override val utmTrackingParams: String? = null

    init {
        Log.d(tag, "--> WalletAppConfigProvider.init")
    }
}
