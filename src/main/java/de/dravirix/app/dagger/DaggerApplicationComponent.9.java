package de.dravirix.app.dagger;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.operations.AbstractOperation_MembersInjector;
import de.dravirix.app.operations.CheckAndPostGPSOperation;
import de.dravirix.app.operations.CheckAndPostGPSOperation_MembersInjector;
import de.dravirix.app.operations.ClearCookiesOperation;
import de.dravirix.app.operations.ClearCookiesOperation_MembersInjector;
import de.dravirix.app.operations.DelEntryFromPersistListOperation;
import de.dravirix.app.operations.DelEntryFromPersistListOperation_MembersInjector;
import de.dravirix.app.operations.FavoritesImportOperation;
import de.dravirix.app.operations.FavoritesImportOperation_MembersInjector;
import de.dravirix.app.operations.GetLatLongForSearchFilterOperation;
import de.dravirix.app.operations.GetLatLongForSearchFilterOperation_MembersInjector;
import de.dravirix.app.operations.GetPersistListItemOperation;
import de.dravirix.app.operations.GetPersistListItemOperation_MembersInjector;
import de.dravirix.app.operations.GetPersistListOperation;
import de.dravirix.app.operations.GetPersistListOperation_MembersInjector;
import de.dravirix.app.operations.HasDeviceWidthOperation;
import de.dravirix.app.operations.HasDeviceWidthOperation_MembersInjector;
import de.dravirix.app.operations.HasExperiment;
import de.dravirix.app.operations.HasExperiment_MembersInjector;
import de.dravirix.app.operations.HasFeatureOperation;
import de.dravirix.app.operations.HasFeatureOperation_MembersInjector;
import de.dravirix.app.operations.HasOfflineOrderOperation;
import de.dravirix.app.operations.InAppRoutingOperation;
import de.dravirix.app.operations.InAppRoutingOperation_MembersInjector;
import de.dravirix.app.operations.IsBottomNavigationOperation;
import de.dravirix.app.operations.IsBottomNavigationOperation_MembersInjector;
import de.dravirix.app.operations.IsLandscapeOperation;
import de.dravirix.app.operations.IsLandscapeOperation_MembersInjector;
import de.dravirix.app.operations.IsTabletOperation;
import de.dravirix.app.operations.IsTabletOperation_MembersInjector;
import de.dravirix.app.operations.LoadDataOperation;
import de.dravirix.app.operations.LoadDataOperation_MembersInjector;
import de.dravirix.app.operations.LoadPDFOperation;
import de.dravirix.app.operations.LoadPDFOperation_MembersInjector;
import de.dravirix.app.operations.LocaleDistanceOperation;
import de.dravirix.app.operations.NumberOperation;
import de.dravirix.app.operations.builtin.FilterCreateOperation;
import de.dravirix.app.operations.builtin.LowercaseStringOperation;
import de.dravirix.app.operations.forms.FillDataOperation;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.CookieService;
import de.dravirix.app.services.GpsService;
import de.dravirix.app.services.InAppNavigatorService;
import de.dravirix.app.services.LoginService;
import de.dravirix.app.services.MediaLibService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.PersistService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.abtest.ABTestingService;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.ErrorHandler;

/**
 * Dagger component holding one Provider per service and a members-injection method per operation
 * type. Each inject method fills an instance that was created elsewhere and returns that same
 * instance.
 */
public final class DaggerApplicationComponent {

  /**
   * The fields are package-private and not final, so they must be assigned before any inject
   * method runs. Otherwise a get() call on an unset provider throws a NullPointerException partway
   * through injection, leaving the operation half-filled.
   */
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    Provider<ABTestingService> provideABTestingServiceProvider;

    Provider<Context> providesApplicationContextProvider;

    Provider<ContextService> providesContextServiceProvider;

    Provider<CookieService> providesCookieServiceProvider;

    Provider<DataLoader> providesDataLoaderProvider;

    Provider<DeviceInfo> providesDeviceInfoProvider;

    Provider<ErrorHandler> providesErrorHandlerProvider;

    Provider<GpsService> providesGpsServiceProvider;

    Provider<InAppNavigatorService> providesInAppNavigatorServiceProvider;

    Provider<L10NService> providesL10NServiceProvider;

    Provider<LoginService> providesLoginServiceProvider;

    Provider<MediaLibService> providesMediaLibServiceProvider;

    Provider<NativeViewBuildService> providesNativeViewBuildServiceProvider;

    Provider<PersistService> providesPersistServiceProvider;

    Provider<RxBus> providesRxBusProvider;

    Provider<StateService> providesStateServiceProvider;

    /**
     * Every inject method first sets the five fields shared through AbstractOperation: app
     * context, bus, L10N service, state service and native view build service. Only after that
     * does it set the fields specific to the subclass. Keep this order whenever a new operation
     * type is added.
     */
    private LoadDataOperation injectLoadDataOperation(LoadDataOperation instance) {
      // get() is called at injection time, so the shared services are resolved eagerly for every
      // operation. Whether each call returns a shared or a new instance depends on how the
      // provider was set up, not on this method.
      AbstractOperation_MembersInjector.injectAppContext(
          instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(
          instance, providesNativeViewBuildServiceProvider.get());
      // DoubleCheck.lazy defers creation of the DataLoader until the operation first calls get()
      // on the Lazy. After that first call the Lazy keeps returning the same value. Each injection
      // wraps the provider in a fresh Lazy, so two operation instances do not share one Lazy
      // wrapper.
      LoadDataOperation_MembersInjector.injectLazyDataLoader(
          instance, DoubleCheck.lazy(providesDataLoaderProvider));
      return instance;
    }

    private CheckAndPostGPSOperation injectCheckAndPostGPSOperation(
        CheckAndPostGPSOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(
          instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(
          instance, providesNativeViewBuildServiceProvider.get());
      // This operation receives two separate Lazy handles. Calling get() on one does not resolve
      // the other, so an operation that only checks GPS never builds a DataLoader.
      CheckAndPostGPSOperation_MembersInjector.injectLazyDataLoader(
          instance, DoubleCheck.lazy(providesDataLoaderProvider));
      CheckAndPostGPSOperation_MembersInjector.injectLazyGpsService(
          instance, DoubleCheck.lazy(providesGpsServiceProvider));
      return instance;
    }

    private LoadPDFOperation injectLoadPDFOperation(LoadPDFOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(
          instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(
          instance, providesNativeViewBuildServiceProvider.get());
      // The injector here is named injectDataLoader rather than injectLazyDataLoader, yet it is
      // still handed a Lazy, the same as the other data loader injections.
      LoadPDFOperation_MembersInjector.injectDataLoader(
          instance, DoubleCheck.lazy(providesDataLoaderProvider));
      return instance;
    }

    /**
     * Only the five shared AbstractOperation fields are injected here; this type has no members of
     * its own to fill. LocaleDistanceOperation, NumberOperation and LowercaseStringOperation
     * follow the same pattern.
     */
    private HasOfflineOrderOperation injectHasOfflineOrderOperation(
        HasOfflineOrderOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(
          instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(
          instance, providesNativeViewBuildServiceProvider.get());
      return instance;
    }

    private FavoritesImportOperation injectFavoritesImportOperation(
        FavoritesImportOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(
          instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(
          instance, providesNativeViewBuildServiceProvider.get());
      FavoritesImportOperation_MembersInjector.injectLazyMediaLibService(
          instance, DoubleCheck.lazy(providesMediaLibServiceProvider));
      return instance;
    }

    private ClearCookiesOperation injectClearCookiesOperation(ClearCookiesOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(
          instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(
          instance, providesNativeViewBuildServiceProvider.get());
      ClearCookiesOperation_MembersInjector.injectLazyCookieService(
          instance, DoubleCheck.lazy(providesCookieServiceProvider));
      return instance;
    }

    private InAppRoutingOperation injectInAppRoutingOperation(InAppRoutingOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(
          instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(
          instance, providesNativeViewBuildServiceProvider.get());
      InAppRoutingOperation_MembersInjector.injectLazyInAppNavigatorService(
          instance, DoubleCheck.lazy(providesInAppNavigatorServiceProvider));
      return instance;
    }

    private HasExperiment injectHasExperiment(HasExperiment instance) {
      AbstractOperation_MembersInjector.injectAppContext(
          instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(
          instance, providesNativeViewBuildServiceProvider.get());
      // The A/B testing service is resolved eagerly with get(), unlike the Lazy handles used for
      // most subclass-specific services.
      HasExperiment_MembersInjector.injectAbTestingService(
          instance, provideABTestingServiceProvider.get());
      // The state service is injected a second time, now through the subclass injector, so the
      // field declared on the subclass is set as well as the one on AbstractOperation. Both calls
      // go through the same provider.
      HasExperiment_MembersInjector.injectStateService(
          instance, providesStateServiceProvider.get());
      return instance;
    }

    private HasFeatureOperation injectHasFeatureOperation(HasFeatureOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(
          instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(
          instance, providesNativeViewBuildServiceProvider.get());
      HasFeatureOperation_MembersInjector.injectContextService(
          instance, providesContextServiceProvider.get());
      // The L10N service is likewise injected again into a field declared on this subclass, after
      // the base class copy was set above.
      HasFeatureOperation_MembersInjector.injectL10NService(
          instance, providesL10NServiceProvider.get());
      return instance;
    }

    private DelEntryFromPersistListOperation injectDelEntryFromPersistListOperation(
        DelEntryFromPersistListOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(
          instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(
          instance, providesNativeViewBuildServiceProvider.get());
      // The persist service is resolved eagerly here and for GetPersistListItemOperation.
      // GetPersistListOperation below receives it as a Lazy instead, so changing one of these does
      // not change the others.
      DelEntryFromPersistListOperation_MembersInjector.injectPersistService(
          instance, providesPersistServiceProvider.get());
      return instance;
    }

    private FillDataOperation injectFillDataOperation(FillDataOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(
          instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(
          instance, providesNativeViewBuildServiceProvider.get());
      // The fully qualified name is used because FillDataOperation_MembersInjector is not among
      // the imports. Both services are handed over as Lazy, so neither the login service nor the
      // data loader is built until the form fills data.
      de.dravirix.app.operations.forms.FillDataOperation_MembersInjector.injectLazyLoginService(
          instance, DoubleCheck.lazy(providesLoginServiceProvider));
      de.dravirix.app.operations.forms.FillDataOperation_MembersInjector.injectLazyDataLoader(
          instance, DoubleCheck.lazy(providesDataLoaderProvider));
      return instance;
    }

    private GetPersistListItemOperation injectGetPersistListItemOperation(
        GetPersistListItemOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(
          instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(
          instance, providesNativeViewBuildServiceProvider.get());
      GetPersistListItemOperation_MembersInjector.injectPersistService(
          instance, providesPersistServiceProvider.get());
      return instance;
    }

    private GetPersistListOperation injectGetPersistListOperation(
        GetPersistListOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(
          instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance,
          providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance,
          providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance,
          providesNativeViewBuildServiceProvider.get());
      // Here the persist service is handed over as a Lazy, unlike the eager injection used by the
      // other two persist list operations.
      GetPersistListOperation_MembersInjector.injectLazyPersistService(
          instance, DoubleCheck.lazy(providesPersistServiceProvider));
      return instance;
    }

    private LocaleDistanceOperation injectLocaleDistanceOperation(
        LocaleDistanceOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(
          instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance,
          providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance,
          providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance,
          providesNativeViewBuildServiceProvider.get());
      return instance;
    }

    private GetLatLongForSearchFilterOperation injectGetLatLongForSearchFilterOperation(
        GetLatLongForSearchFilterOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(
          instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance,
          providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance,
          providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance,
          providesNativeViewBuildServiceProvider.get());
      // The GPS service is deferred behind a Lazy, so it is only created when a search filter
      // actually asks for coordinates.
      GetLatLongForSearchFilterOperation_MembersInjector.injectLazyGpsService(
          instance,
          DoubleCheck.lazy(providesGpsServiceProvider));
      return instance;
    }

    private FilterCreateOperation injectFilterCreateOperation(FilterCreateOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(
          instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance,
          providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance,
          providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance,
          providesNativeViewBuildServiceProvider.get());
      // Unlike the base class, which receives a StateService instance, this subclass injector
      // receives a Lazy of StateService. The same provider therefore backs both an eager field and
      // a deferred one on the same object.
      de.dravirix.app.operations.builtin.FilterCreateOperation_MembersInjector.injectStateService(
          instance,
          DoubleCheck.lazy(providesStateServiceProvider));
      de.dravirix.app.operations.builtin.FilterCreateOperation_MembersInjector.injectLazyDataLoader(
          instance,
          DoubleCheck.lazy(providesDataLoaderProvider));
      // The injector method name is spelled injectLayzErrorHandler. Calls here must use that exact
      // name, because it has to match the generated injector.
      de.dravirix.app.operations.builtin.FilterCreateOperation_MembersInjector.injectLayzErrorHandler(
          instance,
          DoubleCheck.lazy(providesErrorHandlerProvider));
      return instance;
    }

    private HasDeviceWidthOperation injectHasDeviceWidthOperation(
        HasDeviceWidthOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(
          instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance,
          providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance,
          providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance,
          providesNativeViewBuildServiceProvider.get());
      // The application context is injected a second time, into a field declared on this subclass,
      // next to the base class copy set at the start of the method.
      HasDeviceWidthOperation_MembersInjector.injectApplicationContext(
          instance, providesApplicationContextProvider.get());
      // The device info is resolved eagerly, as it is for the tablet and landscape checks. All
      // three operations therefore build DeviceInfo at injection time, not on first use.
      HasDeviceWidthOperation_MembersInjector.injectDeviceInfo(
          instance, providesDeviceInfoProvider.get());
      return instance;
    }

    private NumberOperation injectNumberOperation(NumberOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(
          instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance,
          providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance,
          providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance,
          providesNativeViewBuildServiceProvider.get());
      return instance;
    }

    private IsTabletOperation injectIsTabletOperation(IsTabletOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(
          instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance,
          providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance,
          providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance,
          providesNativeViewBuildServiceProvider.get());
      IsTabletOperation_MembersInjector.injectDeviceInfo(
          instance, providesDeviceInfoProvider.get());
      return instance;
    }

    private IsLandscapeOperation injectIsLandscapeOperation(IsLandscapeOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(
          instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance,
          providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance,
          providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance,
          providesNativeViewBuildServiceProvider.get());
      IsLandscapeOperation_MembersInjector.injectDeviceInfo(
          instance, providesDeviceInfoProvider.get());
      return instance;
    }

    private IsBottomNavigationOperation injectIsBottomNavigationOperation(
        IsBottomNavigationOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(
          instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance,
          providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance,
          providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance,
          providesNativeViewBuildServiceProvider.get());
      // The context service is resolved eagerly, as it is in HasFeatureOperation.
      IsBottomNavigationOperation_MembersInjector.injectContextService(
          instance, providesContextServiceProvider.get());
      return instance;
    }

    private LowercaseStringOperation injectLowercaseStringOperation(
        LowercaseStringOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(
          instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance,
          providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance,
          providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance,
          providesNativeViewBuildServiceProvider.get());
      return instance;
    }
  }
}
