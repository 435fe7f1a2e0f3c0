/*
 * Sets ComponentFactory's appContext from a provider. injectMembers calls injectAppContext with
 * one provider.get() for each factory instance.
 */
package de.dravirix.app;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Injects the @Inject fields of ComponentFactory by writing them directly, so those fields must not
 * be private.
 */
public final class ComponentFactory_MembersInjector implements MembersInjector<ComponentFactory> {
  private final Provider<Context> appContextProvider;

  private ComponentFactory_MembersInjector(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public void injectMembers(ComponentFactory instance) {
    injectAppContext(instance, appContextProvider.get());
  }

  public static MembersInjector<ComponentFactory> create(Provider<Context> appContextProvider) {
    return new ComponentFactory_MembersInjector(appContextProvider);
  }

  /**
   * Static, so the factory's field can also be set without building an injector instance.
   */
  public static void injectAppContext(ComponentFactory instance, Context appContext) {
    instance.appContext = appContext;
  }
}
