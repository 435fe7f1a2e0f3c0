/*
 * Lets Dagger fill the fields of a ShowSectionWithPOSTOperation from eight providers. The five
 * fields declared on the base operation are resolved at once and handed to
 * AbstractOperation_MembersInjector. The operation's own three fields get Lazy handles instead, so
 * their providers are not called during injection. Instances are built only through create, and
 * the static inject methods can also be called one at a time.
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

public final class ShowSectionWithPOSTOperation_MembersInjector implements MembersInjector<ShowSectionWithPOSTOperation> {
  /**
   * Providers for the five base-class fields; injectMembers calls get() on each of them every time
   * it runs.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  /**
   * Providers for the three fields this operation declares itself; injectMembers never calls these
   * directly and only wraps them in Lazy handles.
   */
  private final Provider<SectionLoader> sectionLoaderProvider;

  private final Provider<QueueITService> queueITServiceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Private, so instances come only from create; create must pass the providers in this same
   * order.
   */
  private ShowSectionWithPOSTOperation_MembersInjector(
      Provider<Context> appContextProvider, Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider, Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<SectionLoader> sectionLoaderProvider, Provider<QueueITService> queueITServiceProvider,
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
  public void injectMembers(ShowSectionWithPOSTOperation instance) {
    // Base-class fields are set first. If one of these providers throws, injection stops before
    // any Lazy field is assigned.
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    // DoubleCheck.lazy puts off sectionLoaderProvider.get() until the operation first calls get()
    // on the handle. After that the handle returns the same object on every call, so the loader is
    // not built just to construct the operation.
    injectLazySectionLoader(instance, DoubleCheck.lazy(sectionLoaderProvider));
    injectLazyQueueITService(instance, DoubleCheck.lazy(queueITServiceProvider));
    // This field is a Lazy even though its name has no lazy prefix, so code that reads
    // errorHandler must unwrap it with get().
    injectErrorHandler(instance, DoubleCheck.lazy(errorHandlerProvider));
  }

  /**
   * Only public way to build the injector; the providers are stored as given and not resolved
   * here.
   */
  public static MembersInjector<ShowSectionWithPOSTOperation> create(
      Provider<Context> appContextProvider, Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider, Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<SectionLoader> sectionLoaderProvider, Provider<QueueITService> queueITServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new ShowSectionWithPOSTOperation_MembersInjector(appContextProvider, busProvider, l10NServiceProvider, stateServiceProvider, nativeViewBuildServiceProvider, sectionLoaderProvider, queueITServiceProvider, errorHandlerProvider);
  }

  /**
   * Assigns the package-visible field directly, which only works because this class is in the same
   * package as the operation.
   */
  public static void injectLazySectionLoader(ShowSectionWithPOSTOperation instance,
      Lazy<SectionLoader> lazySectionLoader) {
    instance.lazySectionLoader = lazySectionLoader;
  }

  public static void injectLazyQueueITService(ShowSectionWithPOSTOperation instance,
      Lazy<QueueITService> lazyQueueITService) {
    instance.lazyQueueITService = lazyQueueITService;
  }

  public static void injectErrorHandler(ShowSectionWithPOSTOperation instance,
      Lazy<ErrorHandler> errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
