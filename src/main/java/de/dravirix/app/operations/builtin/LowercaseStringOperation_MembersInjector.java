/*
 * Fills the injectable fields of a LowercaseStringOperation, implementing Dagger's MembersInjector
 * contract over javax.inject providers. The providers are captured once, through the constructor
 * or the static create factory, and each injectMembers call asks every one of them for a value.
 * Fields declared on the shared operation base are set through AbstractOperation_MembersInjector's
 * static setters, while the locale is written here, straight into the instance's package-visible
 * field. Each provider's scope, not this class, decides whether two instances end up sharing a
 * value.
 */
package de.dravirix.app.operations.builtin;

import android.content.Context;

import dagger.MembersInjector;

import de.dravirix.app.MacroRegistry;
import de.dravirix.app.StyleRegistry;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.operations.AbstractOperation_MembersInjector;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.StateService;

import java.util.Locale;

import javax.inject.Provider;

public final class LowercaseStringOperation_MembersInjector
    implements MembersInjector<LowercaseStringOperation> {
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  private final Provider<MacroRegistry> macroRegistryProvider;

  private final Provider<StyleRegistry> styleRegistryProvider;

  /**
   * Supplies the only field that the lowercase operation adds to the base set; it is read last
   * during injection.
   */
  private final Provider<Locale> localeProvider;

  public LowercaseStringOperation_MembersInjector(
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
   * Equivalent to calling the constructor; the declared return type lets callers keep the result
   * as a plain MembersInjector.
   */
  public static MembersInjector<LowercaseStringOperation> create(
      Provider<Context> appContextProvider,
      Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<MacroRegistry> macroRegistryProvider,
      Provider<StyleRegistry> styleRegistryProvider,
      Provider<Locale> localeProvider) {
    return new LowercaseStringOperation_MembersInjector(
        appContextProvider,
        busProvider,
        l10NServiceProvider,
        stateServiceProvider,
        nativeViewBuildServiceProvider,
        macroRegistryProvider,
        styleRegistryProvider,
        localeProvider);
  }

  @Override
  public void injectMembers(LowercaseStringOperation instance) {
    // Base fields are assigned first, one after another; if a provider throws, the fields after it
    // keep whatever value they already had.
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
   * Static so a caller that already holds a Locale can set it without a provider; no null check is
   * made, so null is stored as given.
   */
  public static void injectLocale(LowercaseStringOperation instance, Locale locale) {
    instance.locale = locale;
  }
}
