/*
 * Fills the six @Inject fields of the panorama activity from Dagger providers. create keeps one
 * provider per field. injectMembers is called with an existing activity instance; it asks each
 * provider for a value right away and passes that value to a static setter, which assigns the
 * field directly. None of the fields is wrapped in Lazy, so all six dependencies are built during
 * injection, even those the activity reads only later. The setters check nothing, so a null from a
 * provider ends up in the field unchanged.
 */
package de.dravirix.app.activities;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.IntentBuilder;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.LanguageUtils;
import de.dravirix.app.utils.NetworkUtils;

/**
 * Injects the @Inject fields of SeatMapOpenGLPanoramaActivity by writing them directly, so those
 * fields must not be private.
 */
public final class SeatMapOpenGLPanoramaActivity_MembersInjector implements MembersInjector<SeatMapOpenGLPanoramaActivity> {
  /**
   * Each provider is kept for the injector's lifetime. Every injectMembers call asks it again, and
   * the provider's own scoping decides whether a new instance comes back.
   */
  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<IntentBuilder> intentBuilderProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<LanguageUtils> languageUtilsProvider;

  /**
   * The constructor is private, so instances come only through create.
   */
  private SeatMapOpenGLPanoramaActivity_MembersInjector(
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<IntentBuilder> intentBuilderProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<LanguageUtils> languageUtilsProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.intentBuilderProvider = intentBuilderProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.languageUtilsProvider = languageUtilsProvider;
  }

  @Override
  public void injectMembers(SeatMapOpenGLPanoramaActivity instance) {
    // Fields are filled in declaration order. If a provider throws, injection stops at that point
    // and the fields after it stay null.
    injectDeviceInfo(instance, deviceInfoProvider.get());
    injectIntentBuilder(instance, intentBuilderProvider.get());
    injectL10NService(instance, l10NServiceProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectTrackingService(instance, trackingServiceProvider.get());
    injectLanguageUtils(instance, languageUtilsProvider.get());
  }

  /**
   * The arguments map one-to-one to the constructor's parameters. All six types differ, so passing
   * providers in the wrong order fails to compile instead of filling the wrong field.
   */
  public static MembersInjector<SeatMapOpenGLPanoramaActivity> create(
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<IntentBuilder> intentBuilderProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<LanguageUtils> languageUtilsProvider) {
    return new SeatMapOpenGLPanoramaActivity_MembersInjector(
        deviceInfoProvider,
        intentBuilderProvider,
        l10NServiceProvider,
        networkUtilsProvider,
        trackingServiceProvider,
        languageUtilsProvider);
  }

  /**
   * The static setters can also be called on their own, for example to set a single field without
   * running the whole injection.
   */
  public static void injectDeviceInfo(SeatMapOpenGLPanoramaActivity instance,
      DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  public static void injectIntentBuilder(SeatMapOpenGLPanoramaActivity instance,
      IntentBuilder intentBuilder) {
    instance.intentBuilder = intentBuilder;
  }

  public static void injectL10NService(SeatMapOpenGLPanoramaActivity instance,
      L10NService l10NService) {
    instance.l10NService = l10NService;
  }

  public static void injectNetworkUtils(SeatMapOpenGLPanoramaActivity instance,
      NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  public static void injectTrackingService(SeatMapOpenGLPanoramaActivity instance,
      TrackingService trackingService) {
    // The activity's finish() reads this field, so it must be set before the page can be closed.
    instance.trackingService = trackingService;
  }

  public static void injectLanguageUtils(SeatMapOpenGLPanoramaActivity instance,
      LanguageUtils languageUtils) {
    instance.languageUtils = languageUtils;
  }
}
