/*
 * Provides ErrorHandler objects to Dagger through the Factory interface by delegating to
 * ApplicationModule.providesErrorHandler. create builds the factory around one module; get calls
 * the static providesErrorHandler with that module, so the module method runs on every request.
 */
package de.dravirix.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.dravirix.app.utils.ErrorHandler;

/**
 * Factory for ErrorHandler. Scoping to a single instance is the component's job.
 */
public final class ApplicationModule_ProvidesErrorHandlerFactory implements Factory<ErrorHandler> {
  private final ApplicationModule module;

  private ApplicationModule_ProvidesErrorHandlerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ErrorHandler get() {
    return providesErrorHandler(module);
  }

  public static ApplicationModule_ProvidesErrorHandlerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesErrorHandlerFactory(module);
  }

  /**
   * Usable without a factory instance; get is only a thin wrapper around it.
   */
  public static ErrorHandler providesErrorHandler(ApplicationModule instance) {
    // Throws if the module method returns null, because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesErrorHandler());
  }
}
