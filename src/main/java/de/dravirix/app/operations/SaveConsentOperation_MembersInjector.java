/*
 * Dagger members injector for SaveConsentOperation. It keeps one Provider per dependency, and
 * injectMembers pulls values from them and writes them into the instance. The inherited
 * AbstractOperation dependencies go in first, through that class's static helpers, and the
 * operation's own consentService goes in last. Providers are stored at construction and queried on
 * every injectMembers call, so object sharing across operations follows each binding's scope.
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
import de.dravirix.app.services.consent.ConsentService;

import javax.inject.Provider;

public final class SaveConsentOperation_MembersInjector implements MembersInjector<SaveConsentOperation> {
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  private final Provider<MacroRegistry> macroRegistryProvider;

  private final Provider<StyleRegistry> styleRegistryProvider;

  private final Provider<ConsentService> consentServiceProvider;

  /**
   * Only keeps the providers; no value is requested until injectMembers runs.
   */
  public SaveConsentOperation_MembersInjector(Provider<Context> appContextProvider,
      Provider<RxBus> busProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<MacroRegistry> macroRegistryProvider, Provider<StyleRegistry> styleRegistryProvider,
      Provider<ConsentService> consentServiceProvider) {
    this.appContextProvider = appContextProvider;
    this.busProvider = busProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
    this.macroRegistryProvider = macroRegistryProvider;
    this.styleRegistryProvider = styleRegistryProvider;
    this.consentServiceProvider = consentServiceProvider;
  }

  /**
   * Static factory that passes its arguments, in the same order, to the constructor.
   */
  public static MembersInjector<SaveConsentOperation> create(Provider<Context> appContextProvider,
      Provider<RxBus> busProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<MacroRegistry> macroRegistryProvider, Provider<StyleRegistry> styleRegistryProvider,
      Provider<ConsentService> consentServiceProvider) {
    return new SaveConsentOperation_MembersInjector(appContextProvider, busProvider, l10NServiceProvider, stateServiceProvider, nativeViewBuildServiceProvider, macroRegistryProvider, styleRegistryProvider, consentServiceProvider);
  }

  @Override
  public void injectMembers(SaveConsentOperation instance) {
    // Each get() asks its provider for a value, so an unscoped binding gives this operation its
    // own new object.
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    // consentService is set last; execute depends on it, since it calls save on this field without
    // a null check.
    injectConsentService(instance, consentServiceProvider.get());
  }

  /**
   * Assigns the package-private field directly, which is why consentService in
   * SaveConsentOperation cannot be private; passing null stores null, and execute then throws when
   * it calls save.
   */
  public static void injectConsentService(SaveConsentOperation instance,
      ConsentService consentService) {
    instance.consentService = consentService;
  }
}
