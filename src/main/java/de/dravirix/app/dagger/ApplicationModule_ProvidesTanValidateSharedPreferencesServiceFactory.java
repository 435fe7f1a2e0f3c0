/*
 * Adapts one module method to Dagger's Factory contract: each get() goes through the static
 * providesTanValidateSharedPreferencesService, which calls the held ApplicationModule. The
 * constructor and create() build the same factory, and the module stored there is reused for every
 * call, so whether callers receive one shared service or a new one each time is decided by the
 * module method itself.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.services.TanValidateSharedPreferencesService;

/**
 * A {@link Factory} that can provide instances of {@link TanValidateSharedPreferencesService}.
 * Each call to {@link #get()} runs {@link
 * ApplicationModule#providesTanValidateSharedPreferencesService()} to get the provided instance of
 * {@link TanValidateSharedPreferencesService}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidesTanValidateSharedPreferencesServiceFactory implements Factory<TanValidateSharedPreferencesService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesTanValidateSharedPreferencesServiceFactory(
      ApplicationModule module) {
    this.module = module;
  }

  @Override
  public TanValidateSharedPreferencesService get() {
    return providesTanValidateSharedPreferencesService(module);
  }

  public static ApplicationModule_ProvidesTanValidateSharedPreferencesServiceFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvidesTanValidateSharedPreferencesServiceFactory(module);
  }

  public static TanValidateSharedPreferencesService providesTanValidateSharedPreferencesService(
      ApplicationModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing service
    // shows up at injection time rather than later at first use.
    return Preconditions.checkNotNullFromProvides(instance.providesTanValidateSharedPreferencesService());
  }
}
