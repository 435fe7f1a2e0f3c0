/*
 * Supplies ContextService with its StateService: create wraps a provider, and each injectMembers
 * call takes one instance from it and assigns it through injectStateService.
 */
package de.dravirix.app.services;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ContextService_MembersInjector implements MembersInjector<ContextService> {
  private final Provider<StateService> stateServiceProvider;

  private ContextService_MembersInjector(Provider<StateService> stateServiceProvider) {
    this.stateServiceProvider = stateServiceProvider;
  }

  @Override
  public void injectMembers(ContextService instance) {
    injectStateService(instance, stateServiceProvider.get());
  }

  public static MembersInjector<ContextService> create(
      Provider<StateService> stateServiceProvider) {
    return new ContextService_MembersInjector(stateServiceProvider);
  }

  public static void injectStateService(ContextService instance, StateService stateService) {
    // This writes the field directly, so stateService must stay visible within the package.
    instance.stateService = stateService;
  }
}
