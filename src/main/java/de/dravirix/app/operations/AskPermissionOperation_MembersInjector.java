/*
 * Fills the injected fields of an AskPermissionOperation from Dagger providers. create stores one
 * provider per dependency; injectMembers first sets the fields inherited from AbstractOperation
 * through AbstractOperation_MembersInjector, then the fields AskPermissionOperation declares,
 * through the static inject methods. GPS, tracking and consent services are wrapped with
 * DoubleCheck.lazy, so each is built on the first get() and that instance is reused. The other
 * dependencies are fetched from their providers at injection time.
 */
package de.dravirix.app.operations;

import android.content.Context;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.GpsService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.SharedPreferencesService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.services.consent.ConsentService;

/**
 * Holds providers, not instances, so nothing is resolved until injectMembers is called.
 */
public final class AskPermissionOperation_MembersInjector
    implements MembersInjector<AskPermissionOperation> {
  private final Provider<Context> appContextProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  private final Provider<GpsService> gpsServiceProvider;

  private final Provider<ContextService> contextServiceProvider;

  private final Provider<SharedPreferencesService> sharedPrefProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<ConsentService> consentServiceProvider;

  /**
   * A second StateService provider: the first feeds the field set through
   * AbstractOperation_MembersInjector, and this one feeds the stateService field that
   * AskPermissionOperation declares.
   */
  private final Provider<StateService> stateServiceProvider2;

  /**
   * Private so instances come only from create; arguments are stored unchanged in the same order.
   */
  private AskPermissionOperation_MembersInjector(Provider<Context> appContextProvider,
      Provider<RxBus> busProvider, Provider<L10NService> l10NServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<GpsService> gpsServiceProvider, Provider<ContextService> contextServiceProvider,
      Provider<SharedPreferencesService> sharedPrefProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<ConsentService> consentServiceProvider,
      Provider<StateService> stateServiceProvider2) {
    this.appContextProvider = appContextProvider;
    this.busProvider = busProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
    this.gpsServiceProvider = gpsServiceProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.sharedPrefProvider = sharedPrefProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.consentServiceProvider = consentServiceProvider;
    this.stateServiceProvider2 = stateServiceProvider2;
  }

  @Override
  public void injectMembers(AskPermissionOperation instance) {
    // Inherited fields are set first, then the subclass fields; each provider is used for the
    // field of matching type.
    AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
    AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
    AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    // DoubleCheck.lazy wraps the provider so GpsService is built on the operation's first get()
    // and reused afterward, instead of at injection time.
    injectLazyGpsService(instance, DoubleCheck.lazy(gpsServiceProvider));
    injectContextService(instance, contextServiceProvider.get());
    injectSharedPref(instance, sharedPrefProvider.get());
    injectLazyTrackingService(instance, DoubleCheck.lazy(trackingServiceProvider));
    injectLazyConsentService(instance, DoubleCheck.lazy(consentServiceProvider));
    injectStateService(instance, stateServiceProvider2.get());
  }

  /**
   * Factory with the same parameter order as the private constructor; swapping two providers of
   * the same type, such as the two StateService ones, would still compile, so the order matters.
   */
  public static MembersInjector<AskPermissionOperation> create(
      Provider<Context> appContextProvider, Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider, Provider<StateService> stateServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<GpsService> gpsServiceProvider, Provider<ContextService> contextServiceProvider,
      Provider<SharedPreferencesService> sharedPrefProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<ConsentService> consentServiceProvider,
      Provider<StateService> stateServiceProvider2) {
    return new AskPermissionOperation_MembersInjector(appContextProvider, busProvider, l10NServiceProvider, stateServiceProvider, nativeViewBuildServiceProvider, gpsServiceProvider, contextServiceProvider, sharedPrefProvider, trackingServiceProvider, consentServiceProvider, stateServiceProvider2);
  }

  /**
   * Static setters write straight into package-visible fields, which is why they sit in the
   * operation's package; each can be called alone to set one field.
   */
  public static void injectLazyGpsService(AskPermissionOperation instance,
      Lazy<GpsService> lazyGpsService) {
    instance.lazyGpsService = lazyGpsService;
  }

  public static void injectContextService(AskPermissionOperation instance,
      ContextService contextService) {
    instance.contextService = contextService;
  }

  public static void injectSharedPref(AskPermissionOperation instance,
      SharedPreferencesService sharedPref) {
    instance.sharedPref = sharedPref;
  }

  public static void injectLazyTrackingService(AskPermissionOperation instance,
      Lazy<TrackingService> lazyTrackingService) {
    instance.lazyTrackingService = lazyTrackingService;
  }

  public static void injectLazyConsentService(AskPermissionOperation instance,
      Lazy<ConsentService> lazyConsentService) {
    instance.lazyConsentService = lazyConsentService;
  }

  public static void injectStateService(AskPermissionOperation instance, StateService stateService) {
    instance.stateService = stateService;
  }
}
