/*
 * Supplies AddressDatabaseServiceJ256 instances for injection by delegating to the module's
 * providesAddressDatabaseServiceJ256 method.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.qrscan.db.AddressDatabaseServiceJ256;

public final class ApplicationModule_ProvidesAddressDatabaseServiceJ256Factory implements Factory<AddressDatabaseServiceJ256> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesAddressDatabaseServiceJ256Factory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AddressDatabaseServiceJ256 get() {
    // Nothing is cached here; each get call runs the module method again.
    return providesAddressDatabaseServiceJ256(module);
  }

  public static ApplicationModule_ProvidesAddressDatabaseServiceJ256Factory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvidesAddressDatabaseServiceJ256Factory(module);
  }

  public static AddressDatabaseServiceJ256 providesAddressDatabaseServiceJ256(
      ApplicationModule instance) {
    // The static form lets callers reach the module method, with the same null check, without
    // building a factory object.
    return Preconditions.checkNotNullFromProvides(instance.providesAddressDatabaseServiceJ256());
  }
}
