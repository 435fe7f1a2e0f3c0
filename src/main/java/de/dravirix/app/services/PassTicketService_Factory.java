/*
 * Dagger factory that builds a new PassTicketService on each get() and fills its eleven fields.
 * Five are set right away from their providers; six get a DoubleCheck lazy wrapper that asks its
 * provider only on first use. The field writes go through the static setters of
 * PassTicketService_MembersInjector, in the same order its injectMembers uses.
 */
package de.dravirix.app.services;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import de.dravirix.app.IntentBuilder;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.PassLoader;
import de.dravirix.app.loader.SectionLoader;
import de.dravirix.app.services.oauth.OAuthService;

import javax.inject.Provider;

public final class PassTicketService_Factory implements Factory<PassTicketService> {
  /**
   * Providers kept for the factory's lifetime; each get() reads them again.
   */
  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  private final Provider<TanValidateSharedPreferencesService> tanValidateSharedPreferencesServiceProvider;

  private final Provider<ContextService> contextServiceProvider;

  private final Provider<OAuthService> oAuthServiceProvider;

  private final Provider<PassLoader> passLoaderProvider;

  private final Provider<SectionLoader> sectionLoaderProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

  private final Provider<IntentBuilder> intentBuilderProvider;

  /**
   * Only stores the providers; nothing is built until get() runs.
   */
  public PassTicketService_Factory(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<TanValidateSharedPreferencesService> tanValidateSharedPreferencesServiceProvider,
      Provider<ContextService> contextServiceProvider,
      Provider<OAuthService> oAuthServiceProvider, Provider<PassLoader> passLoaderProvider,
      Provider<SectionLoader> sectionLoaderProvider,
      Provider<TrackingService> trackingServiceProvider, Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<IntentBuilder> intentBuilderProvider) {
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.tanValidateSharedPreferencesServiceProvider = tanValidateSharedPreferencesServiceProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.oAuthServiceProvider = oAuthServiceProvider;
    this.passLoaderProvider = passLoaderProvider;
    this.sectionLoaderProvider = sectionLoaderProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.busProvider = busProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
    this.intentBuilderProvider = intentBuilderProvider;
  }

  /**
   * Each call returns a fresh instance, so any sharing of one PassTicketService is up to whatever
   * calls this factory.
   */
  @Override
  public PassTicketService get() {
    PassTicketService instance = newInstance();
    // Eager fields: the two shared preferences services, the context service, the bus and the
    // intent builder are obtained now, so their dependencies are built along with the service.
    PassTicketService_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    PassTicketService_MembersInjector.injectTanValidateSharedPreferencesService(instance, tanValidateSharedPreferencesServiceProvider.get());
    PassTicketService_MembersInjector.injectContextService(instance, contextServiceProvider.get());
    // DoubleCheck.lazy defers provider.get() to the first Lazy.get() and returns the same object
    // afterwards, so building this service does not build OAuthService, PassLoader or the other
    // lazy dependencies.
    PassTicketService_MembersInjector.injectLazyOAuthService(instance, DoubleCheck.lazy(oAuthServiceProvider));
    PassTicketService_MembersInjector.injectLazyPassLoader(instance, DoubleCheck.lazy(passLoaderProvider));
    PassTicketService_MembersInjector.injectLazySectionLoader(instance, DoubleCheck.lazy(sectionLoaderProvider));
    PassTicketService_MembersInjector.injectLazyTrackingService(instance, DoubleCheck.lazy(trackingServiceProvider));
    // The bus sits between the lazy fields but is read eagerly like the first three.
    PassTicketService_MembersInjector.injectBus(instance, busProvider.get());
    // Each get() makes new Lazy wrappers, so two instances from this factory each resolve their
    // own lazy dependencies once.
    PassTicketService_MembersInjector.injectLazyL10NService(instance, DoubleCheck.lazy(l10NServiceProvider));
    PassTicketService_MembersInjector.injectLazyNativeViewBuildService(instance, DoubleCheck.lazy(nativeViewBuildServiceProvider));
    PassTicketService_MembersInjector.injectIntentBuilder(instance, intentBuilderProvider.get());
    return instance;
  }

  /**
   * Static entry point taking the providers in constructor order.
   */
  public static PassTicketService_Factory create(
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<TanValidateSharedPreferencesService> tanValidateSharedPreferencesServiceProvider,
      Provider<ContextService> contextServiceProvider,
      Provider<OAuthService> oAuthServiceProvider, Provider<PassLoader> passLoaderProvider,
      Provider<SectionLoader> sectionLoaderProvider,
      Provider<TrackingService> trackingServiceProvider, Provider<RxBus> busProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
      Provider<IntentBuilder> intentBuilderProvider) {
    return new PassTicketService_Factory(sharedPreferencesServiceProvider, tanValidateSharedPreferencesServiceProvider, contextServiceProvider, oAuthServiceProvider, passLoaderProvider, sectionLoaderProvider, trackingServiceProvider, busProvider, l10NServiceProvider, nativeViewBuildServiceProvider, intentBuilderProvider);
  }

  /**
   * Plain construction with no injection; fields stay unset until the setters run, so callers
   * outside get() must inject them.
   */
  public static PassTicketService newInstance() {
    return new PassTicketService();
  }
}
