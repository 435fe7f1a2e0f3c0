/*
 * Dagger members injector for RxStartActivityOperation. It keeps one Provider per dependency, and
 * injectMembers pulls a value from each and writes it into the instance. The seven dependencies
 * inherited from AbstractOperation go in first, through that class's static helpers, and the
 * operation's own consentService goes in last. The providers are only stored at construction and
 * are queried on every injectMembers call, so whether two operations share an object follows each
 * binding's scope.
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

public final class RxStartActivityOperation_MembersInjector implements MembersInjector<RxStartActivityOperation> {
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  private final Provider<MacroRegistry> macroRegistryProvider;

  private final Provider<StyleRegistry> styleRegistryProvider;

  private final Provider<ConsentService> consentServiceProvider;

  /**
   * Only stores the providers; no value is requested until injectMembers runs.
   */
  public RxStartActivityOperation_MembersInjector(Provider<Context> appContextProvider,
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
   * Static factory that forwards its arguments, in the same order, to the constructor.
   */
  public static MembersInjector<RxStartActivityOperation> create(
      Provider<Context> appContextProvider, Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider, Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<MacroRegistry> macroRegistryProvider, Provider<StyleRegistry> styleRegistryProvider,
      Provider<ConsentService> consentServiceProvider) {
    return new RxStartActivityOperation_MembersInjector(appContextProvider, busProvider, l10NServiceProvider, stateServiceProvider, nativeViewBuildServiceProvider, macroRegistryProvider, styleRegistryProvider, consentServiceProvider);
  }

  @Override
  public void injectMembers(RxStartActivityOperation instance) {
    // Each get() asks its provider for a value, so an unscoped binding gives every injected
    // operation its own new object.
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    AbstractOperation_MembersInjector.injectMacroRegistry(instance, macroRegistryProvider.get());
    AbstractOperation_MembersInjector.injectStyleRegistry(instance, styleRegistryProvider.get());
    // The subclass's own dependency is set last, after all inherited ones.
    injectConsentService(instance, consentServiceProvider.get());
  }

  /**
   * Assigns the field directly rather than through a setter, which is why consentService in
   * RxStartActivityOperation is package-private and not private; a null instance throws here.
   */
  public static void injectConsentService(RxStartActivityOperation instance,
      ConsentService consentService) {
    instance.consentService = consentService;
  }
}
