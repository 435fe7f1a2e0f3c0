/*
 * Fills the injected bus and stateService fields of a HeaderViewHolder. create stores one provider
 * for each field. Each injectMembers call takes a value from both providers and assigns bus first,
 * then stateService, through the static setters.
 */
package de.dravirix.app.components.sortablelist.holders;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.services.StateService;

public final class HeaderHolder_HeaderViewHolder_MembersInjector implements MembersInjector<HeaderHolder.HeaderViewHolder> {
  private final Provider<RxBus> busProvider;

  private final Provider<StateService> stateServiceProvider;

  private HeaderHolder_HeaderViewHolder_MembersInjector(
      Provider<RxBus> busProvider, Provider<StateService> stateServiceProvider) {
    this.busProvider = busProvider;
    this.stateServiceProvider = stateServiceProvider;
  }

  @Override
  public void injectMembers(HeaderHolder.HeaderViewHolder instance) {
    injectBus(instance, busProvider.get());
    // Assigns stateService, which the edit-mode button and bindViewHolder read under the
    // "editMode" key path.
    injectStateService(instance, stateServiceProvider.get());
  }

  public static MembersInjector<HeaderHolder.HeaderViewHolder> create(
      Provider<RxBus> busProvider, Provider<StateService> stateServiceProvider) {
    return new HeaderHolder_HeaderViewHolder_MembersInjector(busProvider, stateServiceProvider);
  }

  public static void injectBus(
      HeaderHolder.HeaderViewHolder instance, RxBus bus) {
    instance.bus = bus;
  }

  public static void injectStateService(
      HeaderHolder.HeaderViewHolder instance, StateService stateService) {
    // Direct assignment works because stateService is protected and this class is in the same
    // package.
    instance.stateService = stateService;
  }
}
