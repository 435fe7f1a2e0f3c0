/*
 * Fills a HasOfflineOrderOperation's fields from eight providers. The constructor and create only
 * store the providers, in matching order. injectMembers pulls one value from each and writes seven
 * of them through the shared AbstractOperation_MembersInjector helpers. It then sets the offline
 * ticket database service with this class's own static setter. Nothing is fetched until
 * injectMembers runs, so no provider is consulted at construction time.
 */
package de.dravirix.app.operations;

import android.content.Context;

import dagger.MembersInjector;

import de.dravirix.app.MacroRegistry;
import de.dravirix.app.StyleRegistry;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.offlineticket.j256.OfflineTicketDatabaseServiceJ256;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.StateService;

import javax.inject.Provider;

public final class HasOfflineOrderOperation_MembersInjector
    implements MembersInjector<HasOfflineOrderOperation> {
  private final Provider<Context> appContextProvider;
  private final Provider<RxBus> busProvider;
  private final Provider<L10NService> l10NServiceProvider;
  private final Provider<StateService> stateServiceProvider;
  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;
  private final Provider<MacroRegistry> macroRegistryProvider;
  private final Provider<StyleRegistry> styleRegistryProvider;
  /**
   * Supplies the one dependency specific to this operation. It is the eighth and last argument to
   * both the constructor and create.
   */
  private final Provider<OfflineTicketDatabaseServiceJ256> offlineTicketDatabaseServiceJ256Provider;

  /**
   * Only stores the providers; none of them is called here.
   */
  public HasOfflineOrderOperation_MembersInjector(
      Provider<Context> appContextProvider,
      Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<MacroRegistry> macroRegistryProvider,
      Provider<StyleRegistry> styleRegistryProvider,
      Provider<OfflineTicketDatabaseServiceJ256> offlineTicketDatabaseServiceJ256Provider) {
    this.appContextProvider = appContextProvider;
    this.busProvider = busProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
    this.macroRegistryProvider = macroRegistryProvider;
    this.styleRegistryProvider = styleRegistryProvider;
    this.offlineTicketDatabaseServiceJ256Provider = offlineTicketDatabaseServiceJ256Provider;
  }

  /**
   * Takes the same parameters in the same order as the constructor and forwards them unchanged.
   */
  public static MembersInjector<HasOfflineOrderOperation> create(
      Provider<Context> appContextProvider,
      Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<MacroRegistry> macroRegistryProvider,
      Provider<StyleRegistry> styleRegistryProvider,
      Provider<OfflineTicketDatabaseServiceJ256> offlineTicketDatabaseServiceJ256Provider) {
    return new HasOfflineOrderOperation_MembersInjector(
        appContextProvider,
        busProvider,
        l10NServiceProvider,
        stateServiceProvider,
        nativeViewBuildServiceProvider,
        macroRegistryProvider,
        styleRegistryProvider,
        offlineTicketDatabaseServiceJ256Provider);
  }

  /**
   * Each call fetches a value from every provider and assigns it. Injecting the same instance
   * twice therefore reassigns every injected field with whatever the providers return at that
   * time.
   */
  @Override
  public void injectMembers(HasOfflineOrderOperation instance) {
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(
        instance, nativeViewBuildServiceProvider.get());
    AbstractOperation_MembersInjector.injectMacroRegistry(instance, macroRegistryProvider.get());
    AbstractOperation_MembersInjector.injectStyleRegistry(instance, styleRegistryProvider.get());
    // Set after the shared fields, last of the eight.
    injectOfflineTicketDatabaseServiceJ256(instance, offlineTicketDatabaseServiceJ256Provider.get());
  }

  /**
   * Writes the field directly, so the target field must stay visible within this package for this
   * setter to compile.
   */
  public static void injectOfflineTicketDatabaseServiceJ256(
      HasOfflineOrderOperation instance,
      OfflineTicketDatabaseServiceJ256 offlineTicketDatabaseServiceJ256) {
    instance.offlineTicketDatabaseServiceJ256 = offlineTicketDatabaseServiceJ256;
  }
}
