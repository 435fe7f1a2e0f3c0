/*
 * Fills fourteen fields of a NativeViewBuildService from fourteen providers. injectMembers() reads
 * seven providers at once (Context, L10NService, LifeCycleService, ContextService, StateService,
 * RxBus, DeviceInfo) and wraps the other seven in DoubleCheck.lazy, so TrackingService,
 * MediaSyncService, ConsentService, HintService, OAuthService, QueueITService and a second
 * L10NService are only obtained when the instance first calls get() on them. Each static setter
 * assigns exactly one field, so callers can set single fields without providers. The private
 * constructor leaves create() as the way to build an instance.
 */
package de.dravirix.app.services;

import android.content.Context;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.consent.ConsentService;
import de.dravirix.app.services.oauth.OAuthService;
import de.dravirix.app.services.queueit.QueueITService;
import de.dravirix.app.utils.DeviceInfo;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NativeViewBuildService_MembersInjector implements MembersInjector<NativeViewBuildService> {
  private final Provider<Context> appContextProvider;

  // Source of the eager l10NService field.
  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<LifeCycleService> lifeCycleServiceProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<ContextService> contextServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  // Read through a Lazy, so a MediaSyncService is only built if the instance calls get().
  private final Provider<MediaSyncService> mediaSyncServiceProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<ConsentService> consentServiceProvider;

  private final Provider<HintService> hintServiceProvider;

  private final Provider<OAuthService> oAuthServiceProvider;

  private final Provider<QueueITService> queueITServiceProvider;

  // A second provider of the same L10NService type, used only for the Lazy field; whether it
  // yields the same object as l10NServiceProvider depends on how the type is bound.
  private final Provider<L10NService> lazyL10NServiceProvider;

  private NativeViewBuildService_MembersInjector(Provider<Context> appContextProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<LifeCycleService> lifeCycleServiceProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<ContextService> contextServiceProvider, Provider<StateService> stateServiceProvider,
      Provider<MediaSyncService> mediaSyncServiceProvider, Provider<RxBus> busProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<ConsentService> consentServiceProvider,
      Provider<HintService> hintServiceProvider, Provider<OAuthService> oAuthServiceProvider,
      Provider<QueueITService> queueITServiceProvider,
      Provider<L10NService> lazyL10NServiceProvider) {
    // Only stores the providers; nothing is created until injectMembers() runs.
    this.appContextProvider = appContextProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.lifeCycleServiceProvider = lifeCycleServiceProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.mediaSyncServiceProvider = mediaSyncServiceProvider;
    this.busProvider = busProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.consentServiceProvider = consentServiceProvider;
    this.hintServiceProvider = hintServiceProvider;
    this.oAuthServiceProvider = oAuthServiceProvider;
    this.queueITServiceProvider = queueITServiceProvider;
    this.lazyL10NServiceProvider = lazyL10NServiceProvider;
  }

  @Override
  public void injectMembers(NativeViewBuildService instance) {
    // Eager providers are read in this order during the call; if one throws, the fields assigned
    // before it stay set and the rest are not.
    injectAppContext(instance, appContextProvider.get());
    injectL10NService(instance, l10NServiceProvider.get());
    injectLifeCycleService(instance, lifeCycleServiceProvider.get());
    // DoubleCheck.lazy caches the first value, so repeated get() calls on this Lazy return one
    // TrackingService.
    injectLazyTrackingService(instance, DoubleCheck.lazy(trackingServiceProvider));
    injectContextService(instance, contextServiceProvider.get());
    injectStateService(instance, stateServiceProvider.get());
    injectLazyMediaSyncService(instance, DoubleCheck.lazy(mediaSyncServiceProvider));
    injectBus(instance, busProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
    injectLazyConsentService(instance, DoubleCheck.lazy(consentServiceProvider));
    injectLazyHintService(instance, DoubleCheck.lazy(hintServiceProvider));
    injectLazyOAuthService(instance, DoubleCheck.lazy(oAuthServiceProvider));
    injectLazyQueueITService(instance, DoubleCheck.lazy(queueITServiceProvider));
    // Both L10NService fields end up set: l10NService already holds an object, lazyL10NService
    // defers to its own provider.
    injectLazyL10NService(instance, DoubleCheck.lazy(lazyL10NServiceProvider));
  }

  public static MembersInjector<NativeViewBuildService> create(
      Provider<Context> appContextProvider, Provider<L10NService> l10NServiceProvider,
      Provider<LifeCycleService> lifeCycleServiceProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<ContextService> contextServiceProvider, Provider<StateService> stateServiceProvider,
      Provider<MediaSyncService> mediaSyncServiceProvider, Provider<RxBus> busProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<ConsentService> consentServiceProvider,
      Provider<HintService> hintServiceProvider, Provider<OAuthService> oAuthServiceProvider,
      Provider<QueueITService> queueITServiceProvider,
      Provider<L10NService> lazyL10NServiceProvider) {
    // Two parameters share the type Provider<L10NService>, so swapping l10NServiceProvider and
    // lazyL10NServiceProvider would still compile; the order here has to match the constructor.
    return new NativeViewBuildService_MembersInjector(appContextProvider, l10NServiceProvider, lifeCycleServiceProvider, trackingServiceProvider, contextServiceProvider, stateServiceProvider, mediaSyncServiceProvider, busProvider, deviceInfoProvider, consentServiceProvider, hintServiceProvider, oAuthServiceProvider, queueITServiceProvider, lazyL10NServiceProvider);
  }

  // The static setters assign the field directly with no null check, so passing null leaves that
  // field null.
  public static void injectAppContext(NativeViewBuildService instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectL10NService(NativeViewBuildService instance, L10NService l10NService) {
    instance.l10NService = l10NService;
  }

  public static void injectLifeCycleService(NativeViewBuildService instance,
      LifeCycleService lifeCycleService) {
    instance.lifeCycleService = lifeCycleService;
  }

  // Takes a Lazy, so the instance decides when a TrackingService is created.
  public static void injectLazyTrackingService(NativeViewBuildService instance,
      Lazy<TrackingService> lazyTrackingService) {
    instance.lazyTrackingService = lazyTrackingService;
  }

  public static void injectContextService(NativeViewBuildService instance,
      ContextService contextService) {
    instance.contextService = contextService;
  }

  public static void injectStateService(NativeViewBuildService instance,
      StateService stateService) {
    instance.stateService = stateService;
  }

  public static void injectLazyMediaSyncService(NativeViewBuildService instance,
      Lazy<MediaSyncService> lazyMediaSyncService) {
    instance.lazyMediaSyncService = lazyMediaSyncService;
  }

  public static void injectBus(NativeViewBuildService instance, RxBus bus) {
    instance.bus = bus;
  }

  public static void injectDeviceInfo(NativeViewBuildService instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  public static void injectLazyConsentService(NativeViewBuildService instance,
      Lazy<ConsentService> lazyConsentService) {
    instance.lazyConsentService = lazyConsentService;
  }

  public static void injectLazyHintService(NativeViewBuildService instance,
      Lazy<HintService> lazyHintService) {
    instance.lazyHintService = lazyHintService;
  }

  public static void injectLazyOAuthService(NativeViewBuildService instance,
      Lazy<OAuthService> lazyOAuthService) {
    instance.lazyOAuthService = lazyOAuthService;
  }

  public static void injectLazyQueueITService(NativeViewBuildService instance,
      Lazy<QueueITService> lazyQueueITService) {
    instance.lazyQueueITService = lazyQueueITService;
  }

  // Pairs with injectL10NService: that one sets the eager field, this one the deferred field of
  // the same type.
  public static void injectLazyL10NService(NativeViewBuildService instance,
      Lazy<L10NService> lazyL10NService) {
    instance.lazyL10NService = lazyL10NService;
  }
}
