/*
 * Fills every injected field of ShowSectionFromUrlOperation from a fixed set of providers.
 * injectMembers first assigns the five fields inherited from AbstractOperation through that
 * class's static helpers, then the three fields declared on the operation itself. The section
 * loader and the queue service are wrapped with DoubleCheck.lazy, so each is fetched on the first
 * get() and then cached in that Lazy. The other dependencies are fetched at injection time. The
 * static inject methods are public, so a subclass's injector can reuse them for the inherited
 * fields.
 */
package de.dravirix.app.operations;

import android.content.Context;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.SectionLoader;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.queueit.QueueITService;
import de.dravirix.app.utils.ErrorHandler;

public final class ShowSectionFromUrlOperation_MembersInjector
    implements MembersInjector<ShowSectionFromUrlOperation> {
  /**
   * One provider per injected dependency; the order matches the constructor and create parameters.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  private final Provider<SectionLoader> sectionLoaderProvider;

  private final Provider<QueueITService> queueITServiceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Private, so instances come only from create.
   */
  private ShowSectionFromUrlOperation_MembersInjector(Provider<Context> appContextProvider,
      Provider<RxBus> busProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<SectionLoader> sectionLoaderProvider,
      Provider<QueueITService> queueITServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.appContextProvider = appContextProvider;
    this.busProvider = busProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
    this.sectionLoaderProvider = sectionLoaderProvider;
    this.queueITServiceProvider = queueITServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public void injectMembers(ShowSectionFromUrlOperation instance) {
    // Base-class fields are assigned first, through the helpers of the AbstractOperation injector.
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(instance,
        nativeViewBuildServiceProvider.get());
    // Each injectMembers call wraps the provider in a new Lazy, so the cached value is per
    // injected instance.
    injectLazySectionLoader(instance, DoubleCheck.lazy(sectionLoaderProvider));
    injectLazyQueueITService(instance, DoubleCheck.lazy(queueITServiceProvider));
    // Unlike the two Lazy fields, the error handler is resolved immediately.
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  /**
   * Arguments are passed straight through by position, so their order must match the constructor.
   */
  public static MembersInjector<ShowSectionFromUrlOperation> create(
      Provider<Context> appContextProvider, Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider, Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<SectionLoader> sectionLoaderProvider,
      Provider<QueueITService> queueITServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new ShowSectionFromUrlOperation_MembersInjector(appContextProvider, busProvider, l10NServiceProvider, stateServiceProvider, nativeViewBuildServiceProvider, sectionLoaderProvider, queueITServiceProvider, errorHandlerProvider);
  }

  /**
   * Direct assignment works because the field is package-private and this class is in the same
   * package.
   */
  public static void injectLazySectionLoader(ShowSectionFromUrlOperation instance,
      Lazy<SectionLoader> lazySectionLoader) {
    instance.lazySectionLoader = lazySectionLoader;
  }

  public static void injectLazyQueueITService(ShowSectionFromUrlOperation instance,
      Lazy<QueueITService> lazyQueueITService) {
    instance.lazyQueueITService = lazyQueueITService;
  }

  public static void injectErrorHandler(ShowSectionFromUrlOperation instance,
      ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
