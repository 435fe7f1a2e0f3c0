/*
 * Registers the app's Koin dependency definitions and combines them into one list,
 * dravirixKoinModules, for startup. The Translator declared in uiModule feeds the formatters in
 * addonModule, so both modules have to be loaded together. The other modules supply a Coil image
 * loader, app and SDK services, and bridges that re-expose objects owned by the Dagger Injector.
 * Definitions marked single are built lazily on first request and then reused, while factory
 * definitions run again on every injection.
 */
package de.dravirix.app.common.injection.koin

import coil3.ComponentRegistry
import coil3.ImageLoader
import coil3.Uri
import coil3.disk.DiskCache
import coil3.disk.directory
import coil3.gif.AnimatedImageDecoder
import coil3.network.NetworkFetcher
import coil3.network.cachecontrol.CacheControlCacheStrategy
import coil3.network.okhttp.asNetworkClient
import coil3.svg.SvgDecoder

import com.dravirix.moa.addon.api.util.CurrencyFormatter
import com.dravirix.moa.addon.api.util.CustomEventDateFormatter
import com.dravirix.moa.addon.api.util.CustomTimeIntervalFormatter
import com.dravirix.moa.android.core.connect.formatting.currency.AndroidCurrencyFormatter
import com.dravirix.moa.android.core.connect.formatting.date.AndroidDateFormatter
import com.dravirix.moa.android.core.connect.formatting.time.AndroidTimeFormatter
import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.connect.l10n.Translator
import com.dravirix.moa.android.core.connect.logger.AndroidLogger
import com.dravirix.moa.android.features.explorefeed.common.injection.exploreFeedModule
import com.dravirix.moa.android.features.onboarding.di.onboardingModule
import com.dravirix.moa.android.features.timeslots.common.injection.timeslotsModule
import com.dravirix.moa.android.features.tracking.common.injection.trackingModule
import com.dravirix.moa.core.CoreSDK
import com.dravirix.moa.core.api.logging.LoggingService
import com.dravirix.moa.core.api.user.UserService
import com.dravirix.moa.shared.features.profile.api.UserProfileService
import com.dravirix.moa.shared.features.profile.sdk.ProfileSDK
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.i18n.TextResourceMapper

import de.dravirix.app.bus.RxBus
import de.dravirix.app.core.coreAppModule
import de.dravirix.app.core.formatting.currency.AndroidCurrencyFormatterImpl
import de.dravirix.app.core.formatting.date.AndroidDateFormatterImpl
import de.dravirix.app.core.formatting.time.AndroidTimeFormatterImpl
import de.dravirix.app.core.l10n.TicketAppTranslator
import de.dravirix.app.core.locale.LocaleProviderImpl
import de.dravirix.app.core.logger.AndroidLoggerImpl
import de.dravirix.app.core.oauth.OAuthHelper
import de.dravirix.app.core.oauth.OAuthHelperImpl
import de.dravirix.app.dagger.Injector
import de.dravirix.app.l10n.L10NService
import de.dravirix.app.loader.UserAgentInterceptor
import de.dravirix.app.services.CookieService
import de.dravirix.app.services.HintService
import de.dravirix.app.services.InAppNavigatorService
import de.dravirix.app.services.StateService

import java.time.Duration

import okhttp3.OkHttpClient

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * UI related components
 */
private val uiModule = module {
    // Declared as a factory, so each injection point gets a new TicketAppTranslator that wraps the
    // shared TextResourceMapper and the L10NService supplied by daggerBridgeModule.
    factory<Translator> { TicketAppTranslator(androidContext(), textResourceMapper = get<TextResourceMapper>(), l10NService = get<L10NService>()) }
}

/**
 * Everything to be used by the addon-library SDK
 */
private val addonModule = module {
    single<AndroidTimeFormatter> {
        // The Translator is resolved and converted only once, because this is a single, so the two
        // time patterns are fixed at the moment the formatter is first requested.
        val translator = get<Translator>()
        AndroidTimeFormatterImpl(
            CustomTimeIntervalFormatter(
                fromFormatString = translator.convert(TextRes.Client.TIME_SHORT),
                toFormatString = translator.convert(TextRes.Client.TIME_WITH_QUALIFIER),
            )
        )
    }

    // Six wallet text resources become the patterns of one CustomEventDateFormatter, which also
    // receives the LoggingService from the container.
    single<AndroidDateFormatter> {
        val mapper = get<TextResourceMapper>()
        val loggingService = get<LoggingService>()

        AndroidDateFormatterImpl(
            eventDateFormatter = CustomEventDateFormatter(
                formatDateShort = mapper.mapToText(WalletTextRes.format_simple_date),
                formatDateLong = mapper.mapToText(WalletTextRes.format_date_long_with_dayname),
                formatDateTimeLong = mapper.mapToText(WalletTextRes.format_datetime_long_with_dayname),
                formatDateTimeShort = mapper.mapToText(WalletTextRes.format_datetime_short),
                formatTimeShort = mapper.mapToText(WalletTextRes.format_time_short),
                formatTimeLong = mapper.mapToText(WalletTextRes.format_time_with_qualifier),
                loggingService = loggingService
            ),
            localeProviderImpl = LocaleProviderImpl(CoreSDK.languageService())
        )
    }

    single<AndroidCurrencyFormatter> {
        // The currency sequence and separator are read from the Translator once, when this single
        // is first resolved.
        val translator = get<Translator>()
        AndroidCurrencyFormatterImpl(
            CurrencyFormatter(
                sequence = translator.convert(TextRes.Client.CURRENCY_SEQUENCE),
                separator = translator.convert(TextRes.Client.CURRENCY_SEPARATOR),
                maxLengthLong = null
            )
        )
    }
}

/**
 * Image loader used by the Compose UI.
 */
private val composeModule = module {
    single<ImageLoader> {
        // This registry replaces the default network path: image URIs of type coil3.Uri are
        // fetched through the OkHttp client built below, and animated images and SVG get their own
        // decoders.
        val config = ComponentRegistry.Builder().apply {
            add(
                NetworkFetcher.Factory(
                    networkClient = {
                        OkHttpClient.Builder()
                            .callTimeout(Duration.ofSeconds(32))
                            .connectTimeout(Duration.ofSeconds(32))
                            .readTimeout(Duration.ofSeconds(32))
                            .writeTimeout(Duration.ofSeconds(32))
                            .addInterceptor(UserAgentInterceptor())
                            .build()
                            .asNetworkClient()
                    },
                    cacheStrategy = { CacheControlCacheStrategy() })
                , Uri::class
            )
            add(AnimatedImageDecoder.Factory())
            add(SvgDecoder.Factory())
        }.build()

        ImageLoader.Builder(androidContext()).components(config)
            .diskCache {
                // Images are cached on disk under an "image_cache" folder inside the app cache
                // directory.
                DiskCache.Builder()
                    .directory(androidContext().cacheDir.resolve("image_cache"))
                    .build()
            }
            .logger(null)
            .build()
    }
}

/**
 * Various components that had no "natural" other module to be assigned to
 */
private val othersModule = module {
    // Services
    single<OAuthHelperImpl> {
        // The helper keeps its state in the CoreSDK key-value store.
        OAuthHelperImpl(
            keyValueStore = CoreSDK.keyValueStore()
        )
    }
    // The OAuthHelper binding returns the same OAuthHelperImpl singleton, so both types resolve to
    // one shared instance.
    single<OAuthHelper> { get<OAuthHelperImpl>() }

    single<AndroidLogger> { AndroidLoggerImpl() }

    single<UserService> {
        // The SDK's UserService is fetched once and then cached by Koin.
        CoreSDK.userService()
    }
}

/**
 * These dependencies are provided by dagger and made available through Koin.
 */
private val daggerBridgeModule = module {
    // Each factory here reads Injector.applicationComponent on every resolution, so that component
    // must be set before any of these types is injected. Whether a fresh object comes back depends
    // on the Dagger component, not on Koin.
    factory<InAppNavigatorService> { Injector.applicationComponent.inAppNavigatorService() }
    factory<RxBus> { Injector.applicationComponent.rxBus() }
    factory<HintService> { Injector.applicationComponent.hintService() }
    factory<OkHttpClient> { Injector.applicationComponent.okHttpClient() }
    factory<L10NService> { Injector.applicationComponent.l10NService() }
    factory<CookieService> { Injector.applicationComponent.cookieService() }
    factory<StateService> { Injector.applicationComponent.stateService() }
}

// Profile service taken from the profile SDK
private val profileModule = module {
    // The profile service comes from ProfileSDK and is cached as a single.
    single<UserProfileService> {
        ProfileSDK.userProfileService()
    }
}

/**
 * The imported feature modules are grouped with the local profileModule, and the group is appended
 * after the app modules in dravirixKoinModules.
 */
val featureModules = listOf(
    timeslotsModule,
    exploreFeedModule,
    trackingModule,
    profileModule,
    onboardingModule,
)

/**
 * All modules combined
 */
val dravirixKoinModules = listOf(
    coreAppModule,
    composeModule,
    daggerBridgeModule,
    uiModule,
    addonModule,
    othersModule
) + featureModules
