/*
 * Exposes Koin-managed services through plain getter functions. Every getter goes through
 * scopeOrRoot, which picks the receiver's Koin scope if it has one and otherwise the global root
 * scope. It then asks that scope for the requested type on each call. Koin must already be started
 * before any getter runs, because getKoin() reads the global Koin instance.
 */
package de.dravirix.app.wallet.injection

import android.content.Context

import com.dravirix.moa.android.core.connect.locale.LocaleProvider
import com.dravirix.moa.walletui.audio.AudioPlayerUIUpdateService
import com.dravirix.moa.walletui.common.delegate.ImagePreload
import com.dravirix.moa.walletui.data.AppDataStoreService
import com.dravirix.moa.walletui.data.OAuthService
import com.dravirix.moa.walletui.domain.services.TanTriggerService
import com.dravirix.moa.walletui.ui.common.i18n.TextResourceMapper
import com.dravirix.moa.walletui.ui.navigation.WalletDeepLinkProcessor

import de.dravirix.app.core.security.AkamaiTelemetryDataProvider

import org.koin.core.component.KoinComponent
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

@Suppress("unused")
object DravirixKoinComponent : KoinComponent {

    /**
     * Nothing is cached here: each call does a fresh lookup, so whether the same instance comes
     * back depends on how the type is declared in the Koin modules, and a type with no definition
     * makes get throw.
     */
    fun textResourceMapper(): TextResourceMapper =
        scopeOrRoot().get<TextResourceMapper>()
    fun oAuthService(): OAuthService =
        scopeOrRoot().get<OAuthService>()
    fun imagePreload(): ImagePreload =
        scopeOrRoot().get<ImagePreload>()
    fun crashlyticsUtils(): CrashlyticsUtils =
        scopeOrRoot().get<CrashlyticsUtils>()
    fun audioPlayerUIUpdateService(): AudioPlayerUIUpdateService =
        scopeOrRoot().get<AudioPlayerUIUpdateService>()
    fun localeProvider(): LocaleProvider =
        scopeOrRoot().get<LocaleProvider>()
    fun appDataStoreService(): AppDataStoreService =
        scopeOrRoot().get<AppDataStoreService>()
    fun imageResource(): ImageResource =
        scopeOrRoot().get<ImageResource>()
    fun walletDeepLinkProcessor(): WalletDeepLinkProcessor =
        scopeOrRoot().get<WalletDeepLinkProcessor>()
    fun tanTriggerService(): TanTriggerService =
        scopeOrRoot().get<TanTriggerService>()
    fun appContext(): Context =
        scopeOrRoot().get<Context>()
    fun akamaiTelemetryProvider(): AkamaiTelemetryDataProvider =
        scopeOrRoot().get<AkamaiTelemetryDataProvider>()

    // common implementation to enable a fallback when no scope is defined
    @OptIn(KoinInternalApi::class)
    private fun Any.scopeOrRoot(): Scope {
        // The receiver is always this object, which implements KoinComponent but not
        // KoinScopeComponent, so the safe cast yields null and every lookup falls through to the
        // root scope.
        val scope = (this as? KoinScopeComponent)?.scope
        return scope ?: getKoin().scopeRegistry.rootScope
    }
}
