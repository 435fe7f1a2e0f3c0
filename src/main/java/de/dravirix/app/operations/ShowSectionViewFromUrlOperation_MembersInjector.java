/*
 * Fills the fields of ShowSectionViewFromUrlOperation, including the ones it inherits. After the
 * five AbstractOperation fields, it reuses ShowSectionFromUrlOperation's static helpers for the
 * parent's loader, queue service and error handler. It then uses its own helper for the subclass's
 * lazySectionLoader. Because the subclass field hides the parent field of the same name, two
 * separate providers and two Lazy wrappers are kept, one per field.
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

public final class ShowSectionViewFromUrlOperation_MembersInjector
    implements MembersInjector<ShowSectionViewFromUrlOperation> {
  /**
   * Providers follow the parent injector's list, plus one extra loader provider at the end.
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
   * Feeds the subclass's own lazySectionLoader; sectionLoaderProvider feeds the parent's hidden
   * field.
   */
  private final Provider<SectionLoader> sectionLoaderProvider2;

  private ShowSectionViewFromUrlOperation_MembersInjector(Provider<Context> appContextProvider,
      Provider<RxBus> busProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<SectionLoader> sectionLoaderProvider,
      Provider<QueueITService> queueITServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SectionLoader> sectionLoaderProvider2) {
    this.appContextProvider = appContextProvider;
    this.busProvider = busProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
    this.sectionLoaderProvider = sectionLoaderProvider;
    this.queueITServiceProvider = queueITServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.sectionLoaderProvider2 = sectionLoaderProvider2;
  }

  @Override
  public void injectMembers(ShowSectionViewFromUrlOperation instance) {
    // Base-class fields are assigned first, then the parent's, then the subclass's own.
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(instance,
        nativeViewBuildServiceProvider.get());
    // The helper's parameter type is the parent class, so Java resolves this field write to the
    // parent's hidden field.
    ShowSectionFromUrlOperation_MembersInjector.injectLazySectionLoader(instance, DoubleCheck.lazy(sectionLoaderProvider));
    ShowSectionFromUrlOperation_MembersInjector.injectLazyQueueITService(instance, DoubleCheck.lazy(queueITServiceProvider));
    ShowSectionFromUrlOperation_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    // This helper takes the subclass type, so it writes the subclass's field; the two Lazy
    // instances cache independently.
    injectLazySectionLoader(instance, DoubleCheck.lazy(sectionLoaderProvider2));
  }

  /**
   * Arguments are forwarded by position, with the second loader provider last.
   */
  public static MembersInjector<ShowSectionViewFromUrlOperation> create(
      Provider<Context> appContextProvider, Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider, Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<SectionLoader> sectionLoaderProvider,
      Provider<QueueITService> queueITServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SectionLoader> sectionLoaderProvider2) {
    return new ShowSectionViewFromUrlOperation_MembersInjector(appContextProvider, busProvider, l10NServiceProvider, stateServiceProvider, nativeViewBuildServiceProvider, sectionLoaderProvider, queueITServiceProvider, errorHandlerProvider, sectionLoaderProvider2);
  }

  /**
   * Package-private access from the same package allows the direct write.
   */
  public static void injectLazySectionLoader(ShowSectionViewFromUrlOperation instance,
      Lazy<SectionLoader> lazySectionLoader) {
    instance.lazySectionLoader = lazySectionLoader;
  }
}
