/*
 * Bridges ApplicationModule.provideOAuthService to Dagger's Factory interface so the component can
 * request OAuthService instances.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.services.oauth.OAuthService;

public final class ApplicationModule_ProvideOAuthServiceFactory implements Factory<OAuthService> {
  private final ApplicationModule module;

  private ApplicationModule_ProvideOAuthServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public OAuthService get() {
    return provideOAuthService(module);
  }

  public static ApplicationModule_ProvideOAuthServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideOAuthServiceFactory(module);
  }

  /**
   * Builds a new OAuthService through the module on each call and fails with a
   * NullPointerException if the module hands back null.
   */
  public static OAuthService provideOAuthService(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOAuthService());
  }
}
