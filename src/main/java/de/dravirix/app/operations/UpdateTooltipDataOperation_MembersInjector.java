/*
 * Dagger members injector for UpdateTooltipDataOperation. It holds one Provider per dependency,
 * fills the five inherited fields through AbstractOperation_MembersInjector in injectMembers, then
 * assigns lazyHintService. The base fields are resolved immediately from their providers.
 * HintService is wrapped instead, so its resolution waits until the operation calls get().
 */
package de.dravirix.app.operations;

import android.content.Context;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.HintService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.StateService;

public final class UpdateTooltipDataOperation_MembersInjector implements MembersInjector<UpdateTooltipDataOperation> {
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  /**
   * Never called directly during injection; DoubleCheck.lazy wraps it.
   */
  private final Provider<HintService> hintServiceProvider;

  /**
   * Private; instances are made through create.
   */
  private UpdateTooltipDataOperation_MembersInjector(Provider<Context> appContextProvider,
      Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<HintService> hintServiceProvider) {
    this.appContextProvider = appContextProvider;
    this.busProvider = busProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
    this.hintServiceProvider = hintServiceProvider;
  }

  @Override
  public void injectMembers(UpdateTooltipDataOperation instance) {
    // Base-class fields come first, in a fixed order, each from its provider at injection time.
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    // DoubleCheck.lazy remembers the first HintService the provider returns, so repeated get()
    // calls on this instance see one object. Each injectMembers call builds a new Lazy.
    injectLazyHintService(instance, DoubleCheck.lazy(hintServiceProvider));
  }

  /**
   * Static factory whose parameter order matches the constructor.
   */
  public static MembersInjector<UpdateTooltipDataOperation> create(
      Provider<Context> appContextProvider, Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider, Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<HintService> hintServiceProvider) {
    return new UpdateTooltipDataOperation_MembersInjector(appContextProvider, busProvider, l10NServiceProvider, stateServiceProvider, nativeViewBuildServiceProvider, hintServiceProvider);
  }

  /**
   * Static setter that assigns the protected field from within the same package.
   */
  public static void injectLazyHintService(UpdateTooltipDataOperation instance,
      Lazy<HintService> lazyHintService) {
    instance.lazyHintService = lazyHintService;
  }
}
