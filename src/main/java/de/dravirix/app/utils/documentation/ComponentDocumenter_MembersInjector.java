/*
 * Fills ComponentDocumenter's componentFactory field. create wraps a Provider, and each
 * injectMembers call fetches an instance from it and assigns it through the static helper, which
 * writes the package-private field directly.
 */
package de.dravirix.app.utils.documentation;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.ComponentFactory;

public final class ComponentDocumenter_MembersInjector implements MembersInjector<ComponentDocumenter> {
  private final Provider<ComponentFactory> componentFactoryProvider;

  private ComponentDocumenter_MembersInjector(Provider<ComponentFactory> componentFactoryProvider) {
    this.componentFactoryProvider = componentFactoryProvider;
  }

  @Override
  public void injectMembers(ComponentDocumenter instance) {
    // get() is called on every injection, so whether instances are shared depends on the
    // provider's scope.
    injectComponentFactory(instance, componentFactoryProvider.get());
  }

  public static MembersInjector<ComponentDocumenter> create(
      Provider<ComponentFactory> componentFactoryProvider) {
    return new ComponentDocumenter_MembersInjector(componentFactoryProvider);
  }

  public static void injectComponentFactory(ComponentDocumenter instance, ComponentFactory componentFactory) {
    instance.componentFactory = componentFactory;
  }
}
