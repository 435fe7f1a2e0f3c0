/*
 * Factory for UserAddressService that forwards each get call to the ApplicationModule and checks
 * the result for null.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.services.UserAddressService;

public final class ApplicationModule_ProvidesUserAddressServiceFactory implements Factory<UserAddressService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesUserAddressServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public UserAddressService get() {
    // The factory keeps only the module, so each call may return whatever object the module
    // produces at that time.
    return providesUserAddressService(module);
  }

  public static ApplicationModule_ProvidesUserAddressServiceFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvidesUserAddressServiceFactory(module);
  }

  public static UserAddressService providesUserAddressService(ApplicationModule instance) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesUserAddressService());
  }
}
