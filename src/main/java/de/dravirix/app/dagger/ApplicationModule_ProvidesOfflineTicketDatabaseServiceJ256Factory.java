/*
 * Factory for OfflineTicketDatabaseServiceJ256 that keeps only the ApplicationModule and asks it
 * for a service each time get is called.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.offlineticket.j256.OfflineTicketDatabaseServiceJ256;

public final class ApplicationModule_ProvidesOfflineTicketDatabaseServiceJ256Factory implements Factory<OfflineTicketDatabaseServiceJ256> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesOfflineTicketDatabaseServiceJ256Factory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public OfflineTicketDatabaseServiceJ256 get() {
    // No result is cached in this class; repeated calls rerun the module method.
    return providesOfflineTicketDatabaseServiceJ256(module);
  }

  public static ApplicationModule_ProvidesOfflineTicketDatabaseServiceJ256Factory create(
      ApplicationModule module) {
    // A null module is accepted here and only fails with a NullPointerException once get runs.
    return new ApplicationModule_ProvidesOfflineTicketDatabaseServiceJ256Factory(module);
  }

  public static OfflineTicketDatabaseServiceJ256 providesOfflineTicketDatabaseServiceJ256(
      ApplicationModule instance) {
    // Rejects a null service from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesOfflineTicketDatabaseServiceJ256());
  }
}
