/*
 * Registers, in one Koin module, the app-side implementations that the wallet UI library asks for
 * by interface type: view models, lazily created singletons and one factory. Constructor arguments
 * written as get() are resolved by type from the loaded Koin graph when the instance is first
 * built, so each such type must be registered here or in another loaded module. Android context
 * and CoreSDK services are supplied directly where a binding needs them.
 */
package de.dravirix.app.wallet.injection

import com.dravirix.moa.android.core.connect.locale.LocaleProvider
import com.dravirix.moa.core.CoreSDK
import com.dravirix.moa.core.api.logging.LoggingService
import com.dravirix.moa.core.api.network.NetworkService
import com.dravirix.moa.walletui.audio.AudioPlayerUIUpdateService
import com.dravirix.moa.walletui.audio.AudioPlayerUIUpdateServiceImpl
import com.dravirix.moa.walletui.callback.AppCallbackService
import com.dravirix.moa.walletui.data.AppDataStoreService
import com.dravirix.moa.walletui.data.AppDataStoreServiceImpl
import com.dravirix.moa.walletui.data.OAuthService
import com.dravirix.moa.walletui.domain.WalletUIConfigProvider
import com.dravirix.moa.walletui.domain.usecases.networkservice.ConnectionGuard
import com.dravirix.moa.walletui.ui.common.i18n.TextResourceMapper
import com.dravirix.moa.walletui.ui.common.icon.IconResourceMapper
import com.dravirix.moa.walletui.wallet.WalletAppViewModel
import de.dravirix.app.core.locale.LocaleProviderImpl
import de.dravirix.app.explorefeed.ExploreFeedNavFragmentViewModel
import de.dravirix.app.wallet.DravirixIconResourceMapper
import de.dravirix.app.wallet.callback.AppCallbackServiceImpl
import de.dravirix.app.wallet.fragment.WalletNavFragmentViewModel
import de.dravirix.app.wallet.i18n.WalletTextResourceMapper
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val provideDravirixWalletUiRequiredAppImplementations = module {
    // Bound under the library's WalletAppViewModel type, so code requesting that type receives
    // this app implementation.
    viewModel<WalletAppViewModel> { WalletNavFragmentViewModel() }

    viewModel { ExploreFeedNavFragmentViewModel(get()) }

    single<AppDataStoreService> {
        AppDataStoreServiceImpl(androidContext())
    }

    single<LocaleProvider> {
        LocaleProviderImpl(CoreSDK.languageService())
    }

    single<WalletUIConfigProvider> { WalletAppConfigProvider() }

    single<TextResourceMapper> { WalletTextResourceMapper() }

    single<IconResourceMapper> { DravirixIconResourceMapper() }

    single<OAuthService> {
        WalletSDKOAuthServiceImpl(
            androidContext(),
            get(),
            CoreSDK.userService(),
            get()
        )
    }

    // Registered under its concrete type so the LoggingService binding below can reuse it.
    single { CrashlyticsUtils(get()) }
    // Resolves to the same CrashlyticsUtils singleton, so both types share one instance instead of
    // creating two.
    single<LoggingService> { get<CrashlyticsUtils>() }

    single<DaggerKoinBridge> {
        DaggerKoinBridgeImpl()
    }

    single<AppCallbackService> {
        AppCallbackServiceImpl(get(), get(), androidContext())
    }

    single<AudioPlayerUIUpdateService> { AudioPlayerUIUpdateServiceImpl() }

    single<ImageResource> {
        ImageResourceImpl(get(), androidContext())
    }

    // The singleton caches the CoreSDK service returned on first resolution, and later requests
    // reuse it.
    single<NetworkService> { CoreSDK.networkService() }

    // A factory builds a new ConnectionGuard on every injection, unlike the singletons above.
    factory {
        ConnectionGuard(get(), get())
    }
}
