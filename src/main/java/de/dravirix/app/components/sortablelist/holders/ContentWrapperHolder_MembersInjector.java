/*
 * Fills the injected componentFactory field of a ContentWrapperHolder. create wraps a provider,
 * and each injectMembers call takes a fresh value from that provider. It then assigns the value
 * through the static injectComponentFactory.
 */
package de.dravirix.app.components.sortablelist.holders;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.ComponentFactory;

public final class ContentWrapperHolder_MembersInjector implements MembersInjector<ContentWrapperHolder> {
  private final Provider<ComponentFactory> componentFactoryProvider;

  private ContentWrapperHolder_MembersInjector(
      Provider<ComponentFactory> componentFactoryProvider) {
    this.componentFactoryProvider = componentFactoryProvider;
  }

  @Override
  public void injectMembers(ContentWrapperHolder instance) {
    injectComponentFactory(instance, componentFactoryProvider.get());
  }

  public static MembersInjector<ContentWrapperHolder> create(
      Provider<ComponentFactory> componentFactoryProvider) {
    return new ContentWrapperHolder_MembersInjector(componentFactoryProvider);
  }

  public static void injectComponentFactory(
      ContentWrapperHolder instance, ComponentFactory componentFactory) {
    // Direct field assignment works because componentFactory is package-private in the same
    // package.
    instance.componentFactory = componentFactory;
  }
}
