/*
 * Dagger MembersInjector for AbstractAwaitOperation. It keeps one Provider per dependency.
 * injectMembers first fills the five fields inherited from AbstractOperation through the static
 * setters of AbstractOperation_MembersInjector, then sets the class's own lazyErrorHandler.
 * Instances are built only through the static create factory, since the constructor is private.
 */
package de.dravirix.app.operations.builtin;

import android.content.Context;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.operations.AbstractOperation_MembersInjector;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.utils.ErrorHandler;

public final class AbstractAwaitOperation_MembersInjector implements MembersInjector<AbstractAwaitOperation> {
  /**
   * Each provider is asked once per injectMembers call, except errorHandlerProvider, which is
   * wrapped lazily.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private AbstractAwaitOperation_MembersInjector(
      Provider<Context> appContextProvider,
      Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.appContextProvider = appContextProvider;
    this.busProvider = busProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public void injectMembers(AbstractAwaitOperation instance) {
    // Base-class fields are set first, in this order, before the subclass field.
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(
        instance, nativeViewBuildServiceProvider.get());
    // DoubleCheck.lazy defers errorHandlerProvider.get until the first Lazy.get and then caches
    // that result inside this Lazy; each injected instance gets its own Lazy.
    injectLazyErrorHandler(instance, DoubleCheck.lazy(errorHandlerProvider));
  }

  public static MembersInjector<AbstractAwaitOperation> create(
      Provider<Context> appContextProvider,
      Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new AbstractAwaitOperation_MembersInjector(
        appContextProvider,
        busProvider,
        l10NServiceProvider,
        stateServiceProvider,
        nativeViewBuildServiceProvider,
        errorHandlerProvider);
  }

  /**
   * Public and static so that other injectors can set the package-private field directly.
   */
  public static void injectLazyErrorHandler(
      AbstractAwaitOperation instance, Lazy<ErrorHandler> lazyErrorHandler) {
    instance.lazyErrorHandler = lazyErrorHandler;
  }
}
