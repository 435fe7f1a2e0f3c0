/*
 * Injects a NumberOperation: seven shared dependencies go through the
 * AbstractOperation_MembersInjector helpers, and the Locale goes into the operation's own locale
 * field. Construction, whether direct or through create, only keeps references to the providers.
 * Values are drawn from them each time injectMembers is called, in a fixed order with the locale
 * last.
 */
package de.dravirix.app.operations;

import android.content.Context;

import dagger.MembersInjector;

import de.dravirix.app.MacroRegistry;
import de.dravirix.app.StyleRegistry;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.StateService;

import java.util.Locale;

import javax.inject.Provider;

public final class NumberOperation_MembersInjector implements MembersInjector<NumberOperation> {
  private final Provider<Context> appContextProvider;
  private final Provider<RxBus> busProvider;
  private final Provider<L10NService> l10NServiceProvider;
  private final Provider<StateService> stateServiceProvider;
  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;
  private final Provider<MacroRegistry> macroRegistryProvider;
  private final Provider<StyleRegistry> styleRegistryProvider;
  /**
   * Provider for the locale field, read once per injectMembers call.
   */
  private final Provider<Locale> localeProvider;

  /**
   * Takes the same first seven providers, in the same order, as
   * LocaleDistanceOperation_MembersInjector, followed by the Locale provider.
   */
  public NumberOperation_MembersInjector(
      Provider<Context> appContextProvider,
      Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<MacroRegistry> macroRegistryProvider,
      Provider<StyleRegistry> styleRegistryProvider,
      Provider<Locale> localeProvider) {
    this.appContextProvider = appContextProvider;
    this.busProvider = busProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
    this.macroRegistryProvider = macroRegistryProvider;
    this.styleRegistryProvider = styleRegistryProvider;
    this.localeProvider = localeProvider;
  }

  public static MembersInjector<NumberOperation> create(
      Provider<Context> appContextProvider,
      Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<MacroRegistry> macroRegistryProvider,
      Provider<StyleRegistry> styleRegistryProvider,
      Provider<Locale> localeProvider) {
    return new NumberOperation_MembersInjector(
        appContextProvider,
        busProvider,
        l10NServiceProvider,
        stateServiceProvider,
        nativeViewBuildServiceProvider,
        macroRegistryProvider,
        styleRegistryProvider,
        localeProvider);
  }

  /**
   * Every get happens here, so a provider that throws makes injectMembers throw and leaves any
   * fields already set in place.
   */
  @Override
  public void injectMembers(NumberOperation instance) {
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(
        instance, nativeViewBuildServiceProvider.get());
    AbstractOperation_MembersInjector.injectMacroRegistry(instance, macroRegistryProvider.get());
    AbstractOperation_MembersInjector.injectStyleRegistry(instance, styleRegistryProvider.get());
    injectLocale(instance, localeProvider.get());
  }

  /**
   * Assigns the field directly, so the locale is stored exactly as received, null included.
   */
  public static void injectLocale(NumberOperation instance, Locale locale) {
    instance.locale = locale;
  }
}
