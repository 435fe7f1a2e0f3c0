/*
 * Adapts ApplicationModule.providesOkHttpClient to Dagger's Factory interface for the OkHttp
 * client type. create holds the module; get forwards it to the static providesOkHttpClient, which
 * calls the module and checks its result.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Factory for OkHttpClient. Scoping to a single instance is the component's job.
 */
public final class ApplicationModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApplicationModule module;

  private ApplicationModule_ProvidesOkHttpClientFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * Keeps no client between calls; every call asks the module again.
   */
  @Override
  public OkHttpClient get() {
    return providesOkHttpClient(module);
  }

  public static ApplicationModule_ProvidesOkHttpClientFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesOkHttpClientFactory(module);
  }

  public static OkHttpClient providesOkHttpClient(ApplicationModule instance) {
    // Throws if the module method returns null, because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesOkHttpClient());
  }
}
