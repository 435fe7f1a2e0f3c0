/*
 * Supplies a LocaleDistanceOperation with its dependencies: the shared ones through
 * AbstractOperation_MembersInjector and a Locale of its own through injectLocale. Providers are
 * stored at construction, or through create, and read only inside injectMembers, with one get per
 * provider per call. The constructor and create take their parameters in the same order.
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

public final class LocaleDistanceOperation_MembersInjector
    implements MembersInjector<LocaleDistanceOperation> {
  private final Provider<Context> appContextProvider;
  private final Provider<RxBus> busProvider;
  private final Provider<L10NService> l10NServiceProvider;
  private final Provider<StateService> stateServiceProvider;
  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;
  private final Provider<MacroRegistry> macroRegistryProvider;
  private final Provider<StyleRegistry> styleRegistryProvider;
  /**
   * Source of the Locale written into the operation's locale field. The value is whatever the
   * provider returns at injection time, not one captured when this injector was built.
   */
  private final Provider<Locale> localeProvider;

  public LocaleDistanceOperation_MembersInjector(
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

  /**
   * Static entry point that forwards its arguments unchanged to the constructor.
   */
  public static MembersInjector<LocaleDistanceOperation> create(
      Provider<Context> appContextProvider,
      Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<MacroRegistry> macroRegistryProvider,
      Provider<StyleRegistry> styleRegistryProvider,
      Provider<Locale> localeProvider) {
    return new LocaleDistanceOperation_MembersInjector(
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
   * Writes the seven shared dependencies before the locale.
   */
  @Override
  public void injectMembers(LocaleDistanceOperation instance) {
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
   * Sets the locale field directly with no null check, so a null from the provider is stored as
   * is.
   */
  public static void injectLocale(LocaleDistanceOperation instance, Locale locale) {
    instance.locale = locale;
  }
}
