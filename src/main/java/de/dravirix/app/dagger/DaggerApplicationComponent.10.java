package de.dravirix.app.dagger;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import de.dravirix.app.MacroRegistry;
import de.dravirix.app.StyleRegistry;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.loader.SectionLoader;
import de.dravirix.app.operations.AbstractOperation_MembersInjector;
import de.dravirix.app.operations.PostOperation;
import de.dravirix.app.operations.PostOperation_MembersInjector;
import de.dravirix.app.operations.ReloadSectionOperation;
import de.dravirix.app.operations.ReloadSectionOperation_MembersInjector;
import de.dravirix.app.operations.SearchUrlOperation;
import de.dravirix.app.operations.SearchUrlOperation_MembersInjector;
import de.dravirix.app.operations.SetSearchParamsInStateOperation;
import de.dravirix.app.operations.SetSearchParamsInStateOperation_MembersInjector;
import de.dravirix.app.operations.ShowBottomSheetOperation;
import de.dravirix.app.operations.ShowBottomSheetOperation_MembersInjector;
import de.dravirix.app.operations.ShowOrderDetailOperation;
import de.dravirix.app.operations.ShowOverlayFromUrlOperation;
import de.dravirix.app.operations.ShowOverlayFromUrlOperation_MembersInjector;
import de.dravirix.app.operations.ShowOverlayOperation;
import de.dravirix.app.operations.ShowOverlayOperation_MembersInjector;
import de.dravirix.app.operations.ShowSectionCombinedOperation;
import de.dravirix.app.operations.ShowSectionCombinedOperation_MembersInjector;
import de.dravirix.app.operations.ShowSectionFromUrlOperation;
import de.dravirix.app.operations.ShowSectionFromUrlOperation_MembersInjector;
import de.dravirix.app.operations.ShowSectionOperation;
import de.dravirix.app.operations.ShowSectionOperation_MembersInjector;
import de.dravirix.app.operations.ShowSectionViewFromUrlOperation;
import de.dravirix.app.operations.ShowSectionViewFromUrlOperation_MembersInjector;
import de.dravirix.app.operations.ShowSectionWithPOSTOperation;
import de.dravirix.app.operations.ShowSectionWithPOSTOperation_MembersInjector;
import de.dravirix.app.operations.StartMediaPlayerOperation;
import de.dravirix.app.operations.StartMediaPlayerOperation_MembersInjector;
import de.dravirix.app.operations.StateCheckStartOperation;
import de.dravirix.app.operations.StateCheckStartOperation_MembersInjector;
import de.dravirix.app.operations.StateCheckStopOperation;
import de.dravirix.app.operations.StateCheckStopOperation_MembersInjector;
import de.dravirix.app.operations.TrackingOperation;
import de.dravirix.app.operations.TrackingOperation_MembersInjector;
import de.dravirix.app.operations.TriggerActionOperation;
import de.dravirix.app.operations.UpdatePersistListItemOperation;
import de.dravirix.app.operations.UpdatePersistListItemOperation_MembersInjector;
import de.dravirix.app.operations.builtin.UppercaseStringOperation;
import de.dravirix.app.services.InAppNavigatorService;
import de.dravirix.app.services.MediaPlayerService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.OverlayService;
import de.dravirix.app.services.PersistService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TimerService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.services.queueit.QueueITService;
import de.dravirix.app.utils.ErrorHandler;

/**
 * Dagger component class. Its private implementation injects dependencies into
 * individual operation objects by calling the generated members injectors with
 * the providers it keeps as fields.
 */
public final class DaggerApplicationComponent {

  /**
   * Holds one provider per injectable dependency. Every inject method reads these fields, so each
   * one must be assigned before any operation is injected; an unassigned field fails with a
   * NullPointerException only when the first operation that needs it is injected.
   */
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    Provider<Context> providesApplicationContextProvider;
    Provider<DataLoader> providesDataLoaderProvider;
    Provider<ErrorHandler> providesErrorHandlerProvider;
    Provider<InAppNavigatorService> providesInAppNavigatorServiceProvider;
    Provider<L10NService> providesL10NServiceProvider;
    Provider<MacroRegistry> providesMacroRegistryProvider;
    Provider<MediaPlayerService> providesMediaPlayerServiceProvider;
    Provider<NativeViewBuildService> providesNativeViewBuildServiceProvider;
    Provider<OverlayService> providesOverlayServiceProvider;
    Provider<PersistService> providesPersistServiceProvider;
    Provider<RxBus> providesRxBusProvider;
    Provider<SectionLoader> providesSectionLoaderProvider;
    Provider<StateService> providesStateServiceProvider;
    Provider<StyleRegistry> providesStyleRegistryProvider;
    Provider<TimerService> providesTimerServiceProvider;
    Provider<TrackingService> providesTrackingServiceProvider;
    Provider<QueueITService> queueITServiceProvider;

    /**
     * Every inject method starts with the same five base injections (context, bus, localization,
     * state, native view building) from AbstractOperation_MembersInjector, then adds fields
     * specific to the operation. Each method returns the same instance it was given, so callers
     * may chain on the result. Keep the base calls before the subclass ones, since later calls
     * overwrite any field the two share.
     */
    private PostOperation injectPostOperation(PostOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      // DoubleCheck.lazy wraps the provider so the data loader is resolved on the first get() and
      // then cached per wrapper; a new wrapper is made on every injection, so each operation
      // instance caches its own reference.
      PostOperation_MembersInjector.injectLazyDataLoader(instance, DoubleCheck.<DataLoader>lazy(providesDataLoaderProvider));
      return instance;
    }

    private ReloadSectionOperation injectReloadSectionOperation(ReloadSectionOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      // The section loader is lazy, so building it is put off until the operation first calls
      // get() on it, not done when the operation is created.
      ReloadSectionOperation_MembersInjector.injectLazySectionLoader(instance, DoubleCheck.<SectionLoader>lazy(providesSectionLoaderProvider));
      return instance;
    }

    private SearchUrlOperation injectSearchUrlOperation(SearchUrlOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      // Sets the state service a second time through the subclass injector after the base injector
      // already set it; both values come from the same provider, and the subclass call runs last.
      SearchUrlOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      return instance;
    }

    private SetSearchParamsInStateOperation injectSetSearchParamsInStateOperation(SetSearchParamsInStateOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      // As in injectSearchUrlOperation, the state service is injected by both the base and the
      // subclass injector, each with its own get() call on the same provider.
      SetSearchParamsInStateOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      return instance;
    }

    private ShowBottomSheetOperation injectShowBottomSheetOperation(ShowBottomSheetOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      // The navigator service is passed lazily, so injecting this operation does not resolve the
      // navigator service.
      ShowBottomSheetOperation_MembersInjector.injectLazyInAppNavigatorService(instance, DoubleCheck.<InAppNavigatorService>lazy(providesInAppNavigatorServiceProvider));
      return instance;
    }

    private StartMediaPlayerOperation injectStartMediaPlayerOperation(StartMediaPlayerOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      // The media player service is passed lazily, so it is not resolved until the operation first
      // calls get() on the wrapper.
      StartMediaPlayerOperation_MembersInjector.injectLazyMediaPlayerService(instance, DoubleCheck.<MediaPlayerService>lazy(providesMediaPlayerServiceProvider));
      return instance;
    }

    private StateCheckStartOperation injectStateCheckStartOperation(StateCheckStartOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      // Unlike the lazy fields elsewhere, the timer service is resolved right away with get()
      // while the operation is being injected.
      StateCheckStartOperation_MembersInjector.injectTimerService(instance, providesTimerServiceProvider.get());
      return instance;
    }

    private StateCheckStopOperation injectStateCheckStopOperation(StateCheckStopOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      // Injected the same way as in injectStateCheckStartOperation, from the same provider.
      StateCheckStopOperation_MembersInjector.injectTimerService(instance, providesTimerServiceProvider.get());
      return instance;
    }

    private ShowOverlayOperation injectShowOverlayOperation(ShowOverlayOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      // Lazily injected; a separate wrapper is created per call, so two overlay operations do not
      // share a cached wrapper.
      ShowOverlayOperation_MembersInjector.injectLazyOverlayService(instance, DoubleCheck.<OverlayService>lazy(providesOverlayServiceProvider));
      return instance;
    }

    private ShowOverlayFromUrlOperation injectShowOverlayFromUrlOperation(ShowOverlayFromUrlOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      // Same lazy overlay service injection as in injectShowOverlayOperation, through this class's
      // own injector.
      ShowOverlayFromUrlOperation_MembersInjector.injectLazyOverlayService(instance, DoubleCheck.<OverlayService>lazy(providesOverlayServiceProvider));
      return instance;
    }

    /**
     * Injects the most dependencies of any operation. Five lazy wrappers are built, but no service
     * is resolved until the operation calls get() on its wrapper.
     */
    private ShowSectionCombinedOperation injectShowSectionCombinedOperation(ShowSectionCombinedOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      ShowSectionCombinedOperation_MembersInjector.injectLazySectionLoader(instance, DoubleCheck.<SectionLoader>lazy(providesSectionLoaderProvider));
      // The QueueIT service provider field does not follow the "provides" prefix of the others;
      // use the field name as it stands when changing this call.
      ShowSectionCombinedOperation_MembersInjector.injectLazyQueueITService(instance, DoubleCheck.<QueueITService>lazy(queueITServiceProvider));
      ShowSectionCombinedOperation_MembersInjector.injectLazyErrorHandler(instance, DoubleCheck.<ErrorHandler>lazy(providesErrorHandlerProvider));
      ShowSectionCombinedOperation_MembersInjector.injectLazyMacroRegistry(instance, DoubleCheck.<MacroRegistry>lazy(providesMacroRegistryProvider));
      ShowSectionCombinedOperation_MembersInjector.injectLazyStyleRegistry(instance, DoubleCheck.<StyleRegistry>lazy(providesStyleRegistryProvider));
      return instance;
    }

    private ShowSectionFromUrlOperation injectShowSectionFromUrlOperation(ShowSectionFromUrlOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      ShowSectionFromUrlOperation_MembersInjector.injectLazySectionLoader(instance, DoubleCheck.<SectionLoader>lazy(providesSectionLoaderProvider));
      ShowSectionFromUrlOperation_MembersInjector.injectLazyQueueITService(instance, DoubleCheck.<QueueITService>lazy(queueITServiceProvider));
      // Takes the error handler from the provider right away rather than through a lazy wrapper,
      // so it is resolved as soon as this operation is injected.
      ShowSectionFromUrlOperation_MembersInjector.injectErrorHandler(instance, providesErrorHandlerProvider.get());
      return instance;
    }

    private ShowSectionWithPOSTOperation injectShowSectionWithPOSTOperation(ShowSectionWithPOSTOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      ShowSectionWithPOSTOperation_MembersInjector.injectLazySectionLoader(instance, DoubleCheck.<SectionLoader>lazy(providesSectionLoaderProvider));
      ShowSectionWithPOSTOperation_MembersInjector.injectLazyQueueITService(instance, DoubleCheck.<QueueITService>lazy(queueITServiceProvider));
      // Unlike ShowSectionFromUrlOperation, which receives the error handler by value through
      // injectErrorHandler, this operation receives a DoubleCheck.lazy wrapper under the same
      // method name, so the two injectors take different parameter types and the calls are not
      // interchangeable.
      ShowSectionWithPOSTOperation_MembersInjector.injectErrorHandler(instance, DoubleCheck.<ErrorHandler>lazy(providesErrorHandlerProvider));
      return instance;
    }

    /**
     * Receives only the macro and style registries beyond the base fields, both lazily.
     */
    private ShowSectionOperation injectShowSectionOperation(ShowSectionOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      ShowSectionOperation_MembersInjector.injectLazyMacroRegistry(instance, DoubleCheck.<MacroRegistry>lazy(providesMacroRegistryProvider));
      ShowSectionOperation_MembersInjector.injectLazyStyleRegistry(instance, DoubleCheck.<StyleRegistry>lazy(providesStyleRegistryProvider));
      return instance;
    }

    private ShowSectionViewFromUrlOperation injectShowSectionViewFromUrlOperation(ShowSectionViewFromUrlOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      // Uses the ShowSectionFromUrlOperation injector on this instance, so the type must stay
      // assignable to ShowSectionFromUrlOperation; changing the class hierarchy breaks these three
      // calls at compile time.
      ShowSectionFromUrlOperation_MembersInjector.injectLazySectionLoader(instance, DoubleCheck.<SectionLoader>lazy(providesSectionLoaderProvider));
      ShowSectionFromUrlOperation_MembersInjector.injectLazyQueueITService(instance, DoubleCheck.<QueueITService>lazy(queueITServiceProvider));
      ShowSectionFromUrlOperation_MembersInjector.injectErrorHandler(instance, providesErrorHandlerProvider.get());
      // Calls the ShowSectionFromUrlOperation injector and then this class's own injector for the
      // section loader, so the loader field is set twice, each time with its own DoubleCheck.lazy
      // wrapper. The second call runs last, so its value is the one left in any field the two
      // injectors share.
      ShowSectionViewFromUrlOperation_MembersInjector.injectLazySectionLoader(instance, DoubleCheck.<SectionLoader>lazy(providesSectionLoaderProvider));
      return instance;
    }

    /**
     * Gets only the five base injections; no operation-specific fields are injected.
     */
    private ShowOrderDetailOperation injectShowOrderDetailOperation(ShowOrderDetailOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      return instance;
    }

    private TrackingOperation injectTrackingOperation(TrackingOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      TrackingOperation_MembersInjector.injectLazyTrackingService(instance, DoubleCheck.<TrackingService>lazy(providesTrackingServiceProvider));
      return instance;
    }

    /**
     * Gets only the base injections, like injectShowOrderDetailOperation.
     */
    private TriggerActionOperation injectTriggerActionOperation(TriggerActionOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      return instance;
    }

    /**
     * The persist service is resolved right away with get() rather than lazily.
     */
    private UpdatePersistListItemOperation injectUpdatePersistListItemOperation(UpdatePersistListItemOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      UpdatePersistListItemOperation_MembersInjector.injectPersistService(instance, providesPersistServiceProvider.get());
      return instance;
    }

    /**
     * Gets only the base injections, even though it belongs to the builtin operations package.
     */
    private UppercaseStringOperation injectUppercaseStringOperation(UppercaseStringOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      return instance;
    }
  }
}
