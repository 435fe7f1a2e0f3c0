/*
 * Fills the injectable fields of a PassLoader. injectMembers first sets eight fields inherited
 * from AbstractLoader through AbstractLoader_MembersInjector, then PassLoader's own appContext and
 * sharedPreferencesService. Each Provider is stored once by the constructor or by create and is
 * asked again on every injectMembers call. Four dependencies (the HTTP client, cookie, OAuth and
 * localization services) are wrapped with DoubleCheck.lazy, so each is obtained only when the
 * loader first uses it and at most once per loader; the other dependencies are fetched eagerly
 * during injection.
 */
package de.dravirix.app.loader;

import android.content.Context;
import android.content.res.AssetManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.CookieService;
import de.dravirix.app.services.SharedPreferencesService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.abtest.ABTestingService;
import de.dravirix.app.services.oauth.OAuthService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * A {@link MembersInjector} that injects the dependencies of {@link PassLoader}, including its
 * {@code appContext} and {@code sharedPreferencesService} fields.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PassLoader_MembersInjector implements MembersInjector<PassLoader> {
  // Providers are kept instead of values, so every injection asks the component again and the
  // component's scoping decides whether instances are shared.
  private final Provider<AssetManager> assetManagerProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<CookieService> cookieServiceProvider;

  private final Provider<OAuthService> oAuthServiceProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<ContextService> contextServiceProvider;

  private final Provider<ABTestingService> abTestingServiceProvider;

  // This provider and the next one serve PassLoader's own fields; all the providers above serve
  // fields inherited from AbstractLoader.
  private final Provider<Context> appContextProvider;

  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  public PassLoader_MembersInjector(Provider<AssetManager> assetManagerProvider,
      Provider<OkHttpClient> clientProvider, Provider<StateService> stateServiceProvider,
      Provider<CookieService> cookieServiceProvider,
      Provider<OAuthService> oAuthServiceProvider, Provider<L10NService> l10NServiceProvider,
      Provider<ContextService> contextServiceProvider,
      Provider<ABTestingService> abTestingServiceProvider, Provider<Context> appContextProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    this.assetManagerProvider = assetManagerProvider;
    this.clientProvider = clientProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.cookieServiceProvider = cookieServiceProvider;
    this.oAuthServiceProvider = oAuthServiceProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.abTestingServiceProvider = abTestingServiceProvider;
    this.appContextProvider = appContextProvider;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
  }

  // Static form of the constructor, taking the same ten providers in the same order.
  public static MembersInjector<PassLoader> create(
      Provider<AssetManager> assetManagerProvider, Provider<OkHttpClient> clientProvider,
      Provider<StateService> stateServiceProvider,
      Provider<CookieService> cookieServiceProvider,
      Provider<OAuthService> oAuthServiceProvider, Provider<L10NService> l10NServiceProvider,
      Provider<ContextService> contextServiceProvider,
      Provider<ABTestingService> abTestingServiceProvider, Provider<Context> appContextProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider) {
    return new PassLoader_MembersInjector(assetManagerProvider, clientProvider, stateServiceProvider, cookieServiceProvider, oAuthServiceProvider, l10NServiceProvider, contextServiceProvider, abTestingServiceProvider, appContextProvider, sharedPreferencesServiceProvider);
  }

  @Override
  public void injectMembers(PassLoader instance) {
    // Inherited fields are set before PassLoader's own, in supertype-to-subtype order.
    AbstractLoader_MembersInjector.injectAssetManager(instance, assetManagerProvider.get());
    // DoubleCheck.lazy caches the first get() result, so the client is built only if the loader
    // actually uses it, and only once for this loader.
    AbstractLoader_MembersInjector.injectLazyClient(instance, DoubleCheck.lazy(clientProvider));
    AbstractLoader_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractLoader_MembersInjector.injectCookieService(instance, DoubleCheck.lazy(cookieServiceProvider));
    AbstractLoader_MembersInjector.injectLazyOAuthService(instance, DoubleCheck.lazy(oAuthServiceProvider));
    AbstractLoader_MembersInjector.injectLazyL10NService(instance, DoubleCheck.lazy(l10NServiceProvider));
    AbstractLoader_MembersInjector.injectContextService(instance, contextServiceProvider.get());
    AbstractLoader_MembersInjector.injectAbTestingService(instance, abTestingServiceProvider.get());
    // These two fields are the ones PassLoader's methods read, so they must be set before any of
    // its Flowables are subscribed.
    injectAppContext(instance, appContextProvider.get());
    injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
  }

  /**
   * Injects the given value into the {@code appContext} field of the given instance.
   */
  public static void injectAppContext(PassLoader instance, Context appContext) {
    // Plain field assignment, which works because appContext has package access and this class is
    // in the same package.
    instance.appContext = appContext;
  }

  /**
   * Injects the given value into the {@code sharedPreferencesService} field of the given instance.
   */
  public static void injectSharedPreferencesService(PassLoader instance,
      SharedPreferencesService sharedPreferencesService) {
    // Same direct assignment for the service that deletePassJson uses to clear the pass preference
    // keys.
    instance.sharedPreferencesService = sharedPreferencesService;
  }
}
