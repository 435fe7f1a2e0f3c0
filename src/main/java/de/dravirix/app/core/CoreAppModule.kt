/*
 * Koin module that binds the core connect interfaces to their app implementations. Koin fills each
 * `get()` from the constructor parameter type. Every binding here is a singleton except
 * LoginHelper, which is a factory.
 */
package de.dravirix.app.core

import com.dravirix.moa.android.core.connect.auth.LoginHelper
import com.dravirix.moa.android.core.connect.basket.BasketService
import com.dravirix.moa.android.core.connect.feedback.DeviceHapticFeedbackService
import com.dravirix.moa.android.core.connect.flavor.FlavorProvider
import com.dravirix.moa.android.core.connect.locale.LocaleProvider
import com.dravirix.moa.android.core.connect.navigation.Coordinator
import com.dravirix.moa.core.CoreSDK

import de.dravirix.app.core.basket.BasketServiceImpl
import de.dravirix.app.core.feedback.DeviceHapticFeedbackServiceImpl
import de.dravirix.app.core.flavor.FlavorProviderImpl
import de.dravirix.app.core.locale.LocaleProviderImpl
import de.dravirix.app.core.navigator.CoordinatorImpl
import de.dravirix.app.core.navigator.LoginHelperImpl
import de.dravirix.app.core.security.AkamaiTelemetryDataProvider
import de.dravirix.app.wallet.injection.DaggerKoinBridge

import org.koin.dsl.module

val coreAppModule = module {
  single<LocaleProvider> { LocaleProviderImpl(CoreSDK.languageService()) }
  single<Coordinator> { CoordinatorImpl(get(), get()) }
  // Because this is a factory, every injection builds a new LoginHelperImpl and reads oAuthService
  // from the DaggerKoinBridge resolved at that moment.
  factory<LoginHelper> {
    LoginHelperImpl(
      get<DaggerKoinBridge>().oAuthService,
      CoreSDK.userService()
    )
  }
  single<FlavorProvider> { FlavorProviderImpl() }
  single<DeviceHapticFeedbackService> { DeviceHapticFeedbackServiceImpl(get()) }
  single<BasketService> { BasketServiceImpl(get(), get()) }
  // Bound by its concrete type with no interface, so consumers must request
  // AkamaiTelemetryDataProvider itself.
  single { AkamaiTelemetryDataProvider() }
}
