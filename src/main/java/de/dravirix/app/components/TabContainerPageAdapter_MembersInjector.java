/*
 * Sets the package-visible componentFactory field of a TabContainerPageAdapter from a Dagger
 * provider: create wraps the provider, and each injectMembers call takes one ComponentFactory from
 * it and passes it to the static injectComponentFactory.
 */
package de.dravirix.app.components;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.ComponentFactory;

public final class TabContainerPageAdapter_MembersInjector implements MembersInjector<TabContainerPageAdapter> {
  private final Provider<ComponentFactory> componentFactoryProvider;

  private TabContainerPageAdapter_MembersInjector(Provider<ComponentFactory> componentFactoryProvider) {
    this.componentFactoryProvider = componentFactoryProvider;
  }

  @Override
  public void injectMembers(TabContainerPageAdapter instance) {
    injectComponentFactory(instance, componentFactoryProvider.get());
  }

  public static MembersInjector<TabContainerPageAdapter> create(
      Provider<ComponentFactory> componentFactoryProvider) {
    return new TabContainerPageAdapter_MembersInjector(componentFactoryProvider);
  }

  public static void injectComponentFactory(TabContainerPageAdapter instance,
      ComponentFactory componentFactory) {
    // Plain field write, possible because the field is package-private in the same package;
    // getComponent needs it set before it can build any tab.
    instance.componentFactory = componentFactory;
  }
}
