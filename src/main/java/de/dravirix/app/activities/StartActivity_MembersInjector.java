/*
 * Fills the 25 @Inject fields of the launcher activity. create keeps one provider per field.
 * injectMembers walks the fields in declaration order: for plain fields it calls get() at once,
 * and for Lazy fields it wraps the provider in DoubleCheck.lazy. Each value then goes to a static
 * setter that assigns the field directly. Eager dependencies are therefore built during injection,
 * inside onCreate. A lazy one is built only when the activity first calls get() on it, and from
 * then on that Lazy returns the same object.
 */
package de.dravirix.app.activities;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import de.dravirix.app.IntentBuilder;
import de.dravirix.app.MacroRegistry;
import de.dravirix.app.database.DatabaseService;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.SectionLoader;
import de.dravirix.app.loader.StartupLoader;
import de.dravirix.app.operations.OperationRegistry;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.CookieService;
import de.dravirix.app.services.MediaSyncService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.QueueItContinuesWaitingRoomService;
import de.dravirix.app.services.SharedPreferencesService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.services.abtest.ABTestingService;
import de.dravirix.app.services.consent.ConsentService;
import de.dravirix.app.services.queueit.QueueITService;
import de.dravirix.app.utils.AndroidDeviceUtils;
import de.dravirix.app.utils.AnimationHelper;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.ErrorHandler;
import de.dravirix.app.utils.LanguageUtils;
import de.dravirix.app.utils.NetworkUtils;

import okhttp3.OkHttpClient;

/**
 * Injects the @Inject fields of StartActivity by writing them directly, so those fields must not be
 * private.
 */
public final class StartActivity_MembersInjector implements MembersInjector<StartActivity> {
  /**
   * Providers for eager fields are asked once per injectMembers call, so the provider's scoping
   * decides whether two activity instances share an object.
   */
  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<AndroidDeviceUtils> deviceUtilsProvider;

  private final Provider<IntentBuilder> intentBuilderProvider;

  private final Provider<StartupLoader> startupLoaderProvider;

  /**
   * Held here as a plain Provider and wrapped only at injection time. Each activity instance
   * therefore gets its own Lazy with its own cached value.
   */
  private final Provider<SectionLoader> lazySectionLoaderProvider;

  private final Provider<DatabaseService> databaseServiceProvider;

  private final Provider<L10NService> l10NServiceProvider;

  /**
   * Wrapped lazily as well, so no client is created during injection; one is created only if the
   * activity reads this Lazy.
   */
  private final Provider<OkHttpClient> lazyClientProvider;

  private final Provider<TrackingService> lazyTrackingServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<CookieService> lazyCookieServiceProvider;

  private final Provider<MediaSyncService> mediaSyncServiceProvider;

  /**
   * Also wrapped lazily. The registry comes into being only when the startup chain reaches its
   * macro step.
   */
  private final Provider<MacroRegistry> lazyMacroRegistryProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<ContextService> contextServiceProvider;

  private final Provider<LanguageUtils> languageUtilsProvider;

  /**
   * Both the start-error path and the callback-event path go through this Lazy, so within one
   * activity they share a single handler instance.
   */
  private final Provider<ErrorHandler> lazyeErrorHandlerProvider;

  private final Provider<ConsentService> lazyConsentServiceProvider;

  private final Provider<NativeViewBuildService> lazyNativeViewBuildServiceProvider;

  private final Provider<AnimationHelper> animationHelperProvider;

  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  private final Provider<OperationRegistry> operationRegistryProvider;

  private final Provider<QueueItContinuesWaitingRoomService> lazyQueueItContinuesWaitingRoomServiceProvider;

  private final Provider<QueueITService> queueItServiceProvider;

  private final Provider<ABTestingService> abTestingServiceProvider;

  /**
   * The constructor is private, so instances come only through create, with the 25 providers in
   * the order the fields are declared.
   */
  private StartActivity_MembersInjector(
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<AndroidDeviceUtils> deviceUtilsProvider,
      Provider<IntentBuilder> intentBuilderProvider,
      Provider<StartupLoader> startupLoaderProvider,
      Provider<SectionLoader> lazySectionLoaderProvider,
      Provider<DatabaseService> databaseServiceProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<OkHttpClient> lazyClientProvider,
      Provider<TrackingService> lazyTrackingServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<CookieService> lazyCookieServiceProvider,
      Provider<MediaSyncService> mediaSyncServiceProvider,
      Provider<MacroRegistry> lazyMacroRegistryProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<ContextService> contextServiceProvider,
      Provider<LanguageUtils> languageUtilsProvider,
      Provider<ErrorHandler> lazyeErrorHandlerProvider,
      Provider<ConsentService> lazyConsentServiceProvider,
      Provider<NativeViewBuildService> lazyNativeViewBuildServiceProvider,
      Provider<AnimationHelper> animationHelperProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<OperationRegistry> operationRegistryProvider,
      Provider<QueueItContinuesWaitingRoomService> lazyQueueItContinuesWaitingRoomServiceProvider,
      Provider<QueueITService> queueItServiceProvider,
      Provider<ABTestingService> abTestingServiceProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.intentBuilderProvider = intentBuilderProvider;
    this.startupLoaderProvider = startupLoaderProvider;
    this.lazySectionLoaderProvider = lazySectionLoaderProvider;
    this.databaseServiceProvider = databaseServiceProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.lazyClientProvider = lazyClientProvider;
    this.lazyTrackingServiceProvider = lazyTrackingServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.lazyCookieServiceProvider = lazyCookieServiceProvider;
    this.mediaSyncServiceProvider = mediaSyncServiceProvider;
    this.lazyMacroRegistryProvider = lazyMacroRegistryProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.languageUtilsProvider = languageUtilsProvider;
    this.lazyeErrorHandlerProvider = lazyeErrorHandlerProvider;
    this.lazyConsentServiceProvider = lazyConsentServiceProvider;
    this.lazyNativeViewBuildServiceProvider = lazyNativeViewBuildServiceProvider;
    this.animationHelperProvider = animationHelperProvider;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.operationRegistryProvider = operationRegistryProvider;
    this.lazyQueueItContinuesWaitingRoomServiceProvider = lazyQueueItContinuesWaitingRoomServiceProvider;
    this.queueItServiceProvider = queueItServiceProvider;
    this.abTestingServiceProvider = abTestingServiceProvider;
  }

  @Override
  public void injectMembers(StartActivity instance) {
    // A provider that throws stops injection at that field and leaves all later fields null. The
    // same happens to any Lazy not yet set.
    injectDeviceInfo(instance, deviceInfoProvider.get());
    injectDeviceUtils(instance, deviceUtilsProvider.get());
    injectIntentBuilder(instance, intentBuilderProvider.get());
    injectStartupLoader(instance, startupLoaderProvider.get());
    // DoubleCheck.lazy does not call the provider here. The first get() on the returned Lazy calls
    // it once and caches the result, and later get() calls return that same object. The section
    // loader is thus built only when a callback event arrives.
    injectLazySectionLoader(instance, DoubleCheck.lazy(lazySectionLoaderProvider));
    injectDatabaseService(instance, databaseServiceProvider.get());
    injectL10NService(instance, l10NServiceProvider.get());
    injectLazyClient(instance, DoubleCheck.lazy(lazyClientProvider));
    injectLazyTrackingService(instance, DoubleCheck.lazy(lazyTrackingServiceProvider));
    injectStateService(instance, stateServiceProvider.get());
    injectLazyCookieService(instance, DoubleCheck.lazy(lazyCookieServiceProvider));
    // This is eager, because the startup chain calls the media service directly.
    injectMediaSyncService(instance, mediaSyncServiceProvider.get());
    injectLazyMacroRegistry(instance, DoubleCheck.lazy(lazyMacroRegistryProvider));
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectContextService(instance, contextServiceProvider.get());
    injectLanguageUtils(instance, languageUtilsProvider.get());
    injectLazyeErrorHandler(instance, DoubleCheck.lazy(lazyeErrorHandlerProvider));
    // The consent service is resolved inside the chain's consent step rather than at injection.
    injectLazyConsentService(instance, DoubleCheck.lazy(lazyConsentServiceProvider));
    injectLazyNativeViewBuildService(instance, DoubleCheck.lazy(lazyNativeViewBuildServiceProvider));
    injectAnimationHelper(instance, animationHelperProvider.get());
    injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    injectOperationRegistry(instance, operationRegistryProvider.get());
    injectLazyQueueItContinuesWaitingRoomService(instance, DoubleCheck.lazy(lazyQueueItContinuesWaitingRoomServiceProvider));
    // This is eager, even though it is not among the dependencies that onCreate calls directly.
    injectQueueItService(instance, queueItServiceProvider.get());
    // This is eager, and onCreate calls it right after injection to start the remote-config load.
    injectAbTestingService(instance, abTestingServiceProvider.get());
  }

  /**
   * The arguments map one-to-one to the constructor's parameters. All 25 types are distinct, so
   * passing providers in the wrong order fails to compile instead of filling the wrong field.
   */
  public static MembersInjector<StartActivity> create(
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<AndroidDeviceUtils> deviceUtilsProvider,
      Provider<IntentBuilder> intentBuilderProvider,
      Provider<StartupLoader> startupLoaderProvider,
      Provider<SectionLoader> lazySectionLoaderProvider,
      Provider<DatabaseService> databaseServiceProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<OkHttpClient> lazyClientProvider,
      Provider<TrackingService> lazyTrackingServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<CookieService> lazyCookieServiceProvider,
      Provider<MediaSyncService> mediaSyncServiceProvider,
      Provider<MacroRegistry> lazyMacroRegistryProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<ContextService> contextServiceProvider,
      Provider<LanguageUtils> languageUtilsProvider,
      Provider<ErrorHandler> lazyeErrorHandlerProvider,
      Provider<ConsentService> lazyConsentServiceProvider,
      Provider<NativeViewBuildService> lazyNativeViewBuildServiceProvider,
      Provider<AnimationHelper> animationHelperProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<OperationRegistry> operationRegistryProvider,
      Provider<QueueItContinuesWaitingRoomService> lazyQueueItContinuesWaitingRoomServiceProvider,
      Provider<QueueITService> queueItServiceProvider,
      Provider<ABTestingService> abTestingServiceProvider) {
    return new StartActivity_MembersInjector(
        deviceInfoProvider,
        deviceUtilsProvider,
        intentBuilderProvider,
        startupLoaderProvider,
        lazySectionLoaderProvider,
        databaseServiceProvider,
        l10NServiceProvider,
        lazyClientProvider,
        lazyTrackingServiceProvider,
        stateServiceProvider,
        lazyCookieServiceProvider,
        mediaSyncServiceProvider,
        lazyMacroRegistryProvider,
        networkUtilsProvider,
        contextServiceProvider,
        languageUtilsProvider,
        lazyeErrorHandlerProvider,
        lazyConsentServiceProvider,
        lazyNativeViewBuildServiceProvider,
        animationHelperProvider,
        sharedPreferencesServiceProvider,
        operationRegistryProvider,
        lazyQueueItContinuesWaitingRoomServiceProvider,
        queueItServiceProvider,
        abTestingServiceProvider);
  }

  /**
   * The static setters write the fields directly and check nothing; a null argument ends up in the
   * field as it is.
   */
  public static void injectDeviceInfo(StartActivity instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  public static void injectDeviceUtils(StartActivity instance, AndroidDeviceUtils deviceUtils) {
    instance.deviceUtils = deviceUtils;
  }

  public static void injectIntentBuilder(StartActivity instance, IntentBuilder intentBuilder) {
    instance.intentBuilder = intentBuilder;
  }

  /**
   * The startup chain depends on this field, so it must be set before startLoading runs in
   * onCreate.
   */
  public static void injectStartupLoader(StartActivity instance, StartupLoader startupLoader) {
    instance.startupLoader = startupLoader;
  }

  /**
   * The Lazy setters take a ready Lazy, so a caller using them alone decides how caching works. A
   * Lazy shared across instances gives all of them one cached object.
   */
  public static void injectLazySectionLoader(StartActivity instance,
      Lazy<SectionLoader> lazySectionLoader) {
    instance.lazySectionLoader = lazySectionLoader;
  }

  public static void injectDatabaseService(StartActivity instance,
      DatabaseService databaseService) {
    instance.databaseService = databaseService;
  }

  public static void injectL10NService(StartActivity instance, L10NService l10NService) {
    instance.l10NService = l10NService;
  }

  public static void injectLazyClient(StartActivity instance, Lazy<OkHttpClient> lazyClient) {
    instance.lazyClient = lazyClient;
  }

  /**
   * The lazy fields get their setters under the same names as the fields.
   */
  public static void injectLazyTrackingService(StartActivity instance,
      Lazy<TrackingService> lazyTrackingService) {
    instance.lazyTrackingService = lazyTrackingService;
  }

  public static void injectStateService(StartActivity instance, StateService stateService) {
    instance.stateService = stateService;
  }

  public static void injectLazyCookieService(StartActivity instance,
      Lazy<CookieService> lazyCookieService) {
    instance.lazyCookieService = lazyCookieService;
  }

  public static void injectMediaSyncService(StartActivity instance,
      MediaSyncService mediaSyncService) {
    instance.mediaSyncService = mediaSyncService;
  }

  /**
   * After this, the activity's first call to get() on the Lazy builds the registry, and later
   * calls reuse it.
   */
  public static void injectLazyMacroRegistry(StartActivity instance,
      Lazy<MacroRegistry> lazyMacroRegistry) {
    instance.lazyMacroRegistry = lazyMacroRegistry;
  }

  public static void injectNetworkUtils(StartActivity instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  public static void injectContextService(StartActivity instance, ContextService contextService) {
    instance.contextService = contextService;
  }

  /**
   * onCreate uses this right after injection to set the app language.
   */
  public static void injectLanguageUtils(StartActivity instance, LanguageUtils languageUtils) {
    instance.languageUtils = languageUtils;
  }

  /**
   * The setter keeps the field name exactly as written.
   */
  public static void injectLazyeErrorHandler(StartActivity instance,
      Lazy<ErrorHandler> lazyeErrorHandler) {
    instance.lazyeErrorHandler = lazyeErrorHandler;
  }

  /**
   * Like the other Lazy setters, this only stores the wrapper. No consent service exists until the
   * chain asks for one.
   */
  public static void injectLazyConsentService(StartActivity instance,
      Lazy<ConsentService> lazyConsentService) {
    instance.lazyConsentService = lazyConsentService;
  }

  public static void injectLazyNativeViewBuildService(StartActivity instance,
      Lazy<NativeViewBuildService> lazyNativeViewBuildService) {
    instance.lazyNativeViewBuildService = lazyNativeViewBuildService;
  }

  public static void injectAnimationHelper(StartActivity instance,
      AnimationHelper animationHelper) {
    instance.animationHelper = animationHelper;
  }

  public static void injectSharedPreferencesService(StartActivity instance,
      SharedPreferencesService sharedPreferencesService) {
    instance.sharedPreferencesService = sharedPreferencesService;
  }

  public static void injectOperationRegistry(StartActivity instance,
      OperationRegistry operationRegistry) {
    instance.operationRegistry = operationRegistry;
  }

  public static void injectLazyQueueItContinuesWaitingRoomService(StartActivity instance,
      Lazy<QueueItContinuesWaitingRoomService> lazyQueueItContinuesWaitingRoomService) {
    instance.lazyQueueItContinuesWaitingRoomService = lazyQueueItContinuesWaitingRoomService;
  }

  /**
   * Plain field write, the same as the eager setters above.
   */
  public static void injectQueueItService(StartActivity instance, QueueITService queueItService) {
    instance.queueItService = queueItService;
  }

  /**
   * This is the last of the setters called by injectMembers, matching the last field declared on
   * the activity.
   */
  public static void injectAbTestingService(StartActivity instance,
      ABTestingService abTestingService) {
    instance.abTestingService = abTestingService;
  }
}
