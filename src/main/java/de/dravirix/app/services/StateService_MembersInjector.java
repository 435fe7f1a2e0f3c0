/*
 * Sets StateService's package-private defaultEnvironment field from a provider. create wraps the
 * provider, and injectMembers fetches an instance on each call. It passes that instance to the
 * static setter, which assigns the field directly because it shares StateService's package.
 */
package de.dravirix.app.services;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.scripting.runtime.DefaultEnvironment;

public final class StateService_MembersInjector
    implements MembersInjector<StateService> {
  private final Provider<DefaultEnvironment> defaultEnvironmentProvider;

  private StateService_MembersInjector(
      Provider<DefaultEnvironment> defaultEnvironmentProvider) {
    this.defaultEnvironmentProvider = defaultEnvironmentProvider;
  }

  @Override
  public void injectMembers(StateService instance) {
    injectDefaultEnvironment(instance, defaultEnvironmentProvider.get());
  }

  public static MembersInjector<StateService> create(
      Provider<DefaultEnvironment> defaultEnvironmentProvider) {
    return new StateService_MembersInjector(defaultEnvironmentProvider);
  }

  public static void injectDefaultEnvironment(StateService instance,
      DefaultEnvironment defaultEnvironment) {
    instance.defaultEnvironment = defaultEnvironment;
  }
}
