/*
 * Sets the injected fields of a ShowBottomSheetOperation from six providers. injectMembers first
 * fills the five fields inherited from AbstractOperation through that class's injector helpers,
 * then sets the operation's own navigator service as a lazy wrapper. Because the constructor is
 * private, create is the way to obtain an instance.
 */
package de.dravirix.app.operations;

import android.content.Context;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.InAppNavigatorService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.StateService;

public final class ShowBottomSheetOperation_MembersInjector implements MembersInjector<ShowBottomSheetOperation> {
  /**
   * One provider per injected field, stored in the same order in which injectMembers uses them.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  private final Provider<InAppNavigatorService> inAppNavigatorServiceProvider;

  private ShowBottomSheetOperation_MembersInjector(
      Provider<Context> appContextProvider,
      Provider<RxBus> busProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<InAppNavigatorService> inAppNavigatorServiceProvider) {
    this.appContextProvider = appContextProvider;
    this.busProvider = busProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
    this.inAppNavigatorServiceProvider = inAppNavigatorServiceProvider;
  }

  @Override
  public void injectMembers(ShowBottomSheetOperation instance) {
    // Each inherited field receives its provider's get() result at the moment of injection.
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    // DoubleCheck.lazy wraps the provider so the navigator service is only obtained on the first
    // get(), with the same instance returned afterwards.
    injectLazyInAppNavigatorService(instance, DoubleCheck.lazy(inAppNavigatorServiceProvider));
  }

  public static MembersInjector<ShowBottomSheetOperation> create(
      Provider<Context> appContextProvider, Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<InAppNavigatorService> inAppNavigatorServiceProvider) {
    return new ShowBottomSheetOperation_MembersInjector(appContextProvider, busProvider, l10NServiceProvider, stateServiceProvider, nativeViewBuildServiceProvider, inAppNavigatorServiceProvider);
  }

  public static void injectLazyInAppNavigatorService(ShowBottomSheetOperation instance,
      Lazy<InAppNavigatorService> lazyInAppNavigatorService) {
    // Writes the package-private field directly, which works because this class sits in the same
    // package.
    instance.lazyInAppNavigatorService = lazyInAppNavigatorService;
  }
}
