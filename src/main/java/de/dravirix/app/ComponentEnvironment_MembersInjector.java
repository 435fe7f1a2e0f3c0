/*
 * Supplies ComponentEnvironment's parent environment from a provider. injectMembers stores the
 * value through injectParent.
 */
package de.dravirix.app;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.scripting.runtime.DefaultEnvironment;

/**
 * Injects the @Inject fields of ComponentEnvironment by writing them directly, so those fields must
 * not be private.
 */
public final class ComponentEnvironment_MembersInjector implements MembersInjector<ComponentEnvironment> {
  private final Provider<DefaultEnvironment> parentProvider;

  private ComponentEnvironment_MembersInjector(Provider<DefaultEnvironment> parentProvider) {
    this.parentProvider = parentProvider;
  }

  @Override
  public void injectMembers(ComponentEnvironment instance) {
    // Calls provider.get() once per environment instance. Whether environments share one
    // DefaultEnvironment depends on that provider's scope.
    injectParent(instance, parentProvider.get());
  }

  public static MembersInjector<ComponentEnvironment> create(
      Provider<DefaultEnvironment> parentProvider) {
    return new ComponentEnvironment_MembersInjector(parentProvider);
  }

  public static void injectParent(ComponentEnvironment instance, DefaultEnvironment parent) {
    instance.parent = parent;
  }
}
