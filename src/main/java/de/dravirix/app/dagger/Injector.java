/*
 * Keeps the app-wide component in one static field, filled by the first
 * initializeApplicationComponent call and read afterwards through the getter or the field itself.
 */
package de.dravirix.app.dagger;

import android.content.Context;

/**
 * Holds the one application-wide Dagger component. Java code reaches it through
 * Injector.INSTANCE.getApplicationComponent(), Kotlin code through Injector.getApplicationComponent()
 * or Injector.applicationComponent; all of them read the same static field.
 */
public final class Injector {

    public static final Injector INSTANCE = new Injector();

    /**
     * Null until initializeApplicationComponent has run.
     */
    public static ApplicationComponent applicationComponent;

    private Injector() {
    }

    /**
     * Returns null before initializeApplicationComponent has run, so callers can test whether the
     * graph exists yet.
     */
    public static ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    /**
     * Builds the component around an ApplicationModule for the given context. A component that
     * already exists is kept, so every caller shares the same singletons.
     */
    public static synchronized void initializeApplicationComponent(Context context) {
        // The null test and the assignment run under the class lock, so two threads initializing
        // at once still build only one component; the context passed to any later call is not
        // used.
        if (applicationComponent == null) {
            applicationComponent = DaggerApplicationComponent.builder()
                    .applicationModule(new ApplicationModule(context))
                    .build();
        }
    }
}
