/*
 * Implements Dagger's MembersInjector for RegistryService by copying a value from each provider
 * into the matching field. injectMembers fetches every provider once per call and hands each value
 * to a static setter. The DataLoader is wrapped in DoubleCheck.lazy, so it is not built until the
 * service first calls get(). The setters assign the fields directly, which works because those
 * fields are package-private and this class is in the same package. appContext and
 * applicationContext are filled from separate providers, so they need not be the same object.
 */
package de.dravirix.app.services;

import android.content.Context;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import de.dravirix.app.MacroRegistry;
import de.dravirix.app.StyleRegistry;
import de.dravirix.app.loader.DataLoader;

public final class RegistryService_MembersInjector implements MembersInjector<RegistryService> {

    private final Provider<Context> appContextProvider;
    private final Provider<MacroRegistry> macroRegistryProvider;
    private final Provider<MacroStateService> macroStateServiceProvider;
    private final Provider<StyleRegistry> styleRegistryProvider;
    private final Provider<DataLoader> dataLoaderProvider;
    private final Provider<ContextService> contextServiceProvider;
    private final Provider<Context> applicationContextProvider;

    /**
     * Private, so instances come only from create, which passes all seven providers through
     * unchanged.
     */
    private RegistryService_MembersInjector (Provider<Context> appContextProvider,
                                             Provider<MacroRegistry> macroRegistryProvider,
                                             Provider<MacroStateService> macroStateServiceProvider,
                                             Provider<StyleRegistry> styleRegistryProvider,
                                             Provider<DataLoader> dataLoaderProvider,
                                             Provider<ContextService> contextServiceProvider,
                                             Provider<Context> applicationContextProvider) {
        this.appContextProvider = appContextProvider;
        this.macroRegistryProvider = macroRegistryProvider;
        this.macroStateServiceProvider = macroStateServiceProvider;
        this.styleRegistryProvider = styleRegistryProvider;
        this.dataLoaderProvider = dataLoaderProvider;
        this.contextServiceProvider = contextServiceProvider;
        this.applicationContextProvider = applicationContextProvider;
    }

    /**
     * Each call asks the providers again, so whether two injected services share an instance
     * depends on how each provider is bound.
     */
    @Override
    public void injectMembers(RegistryService instance) {
        injectAppContext(instance, appContextProvider.get());
        injectMacroRegistry(instance, macroRegistryProvider.get());
        injectMacroStateService(instance, macroStateServiceProvider.get());
        injectStyleRegistry(instance, styleRegistryProvider.get());
        // DoubleCheck.lazy keeps the first value get() returns and hands back that same DataLoader
        // on every later call for this service.
        injectLazyDataLoader(instance, DoubleCheck.lazy(dataLoaderProvider));
        injectContextService(instance, contextServiceProvider.get());
        injectApplicationContext(instance, applicationContextProvider.get());
    }

    /**
     * Only captures the providers; nothing is resolved until injectMembers runs.
     */
    public static MembersInjector<RegistryService> create(
            Provider<Context> appContextProvider,
            Provider<MacroRegistry> macroRegistryProvider,
            Provider<MacroStateService> macroStateServiceProvider,
            Provider<StyleRegistry> styleRegistryProvider,
            Provider<DataLoader> dataLoaderProvider,
            Provider<ContextService> contextServiceProvider,
            Provider<Context> applicationContextProvider) {
                return new RegistryService_MembersInjector(
                        appContextProvider,
                        macroRegistryProvider,
                        macroStateServiceProvider,
                        styleRegistryProvider,
                        dataLoaderProvider,
                        contextServiceProvider,
                        applicationContextProvider);
    }

    /**
     * Static setters let other generated code fill one field without building a full injector.
     */
    public static void injectAppContext(RegistryService instance, Context appContext) {
        instance.appContext = appContext;
    }

    public static void injectMacroRegistry(RegistryService instance, MacroRegistry macroRegistry) {
        instance.macroRegistry = macroRegistry;
    }

    public static void injectMacroStateService(RegistryService instance, MacroStateService macroStateService) {
        instance.macroStateService = macroStateService;
    }

    public static void injectStyleRegistry(RegistryService instance, StyleRegistry styleRegistry) {
        instance.styleRegistry = styleRegistry;
    }

    /**
     * Stores the Lazy wrapper itself, not a DataLoader, so no loader is created during injection.
     */
    public static void injectLazyDataLoader(RegistryService instance, Lazy<DataLoader> lazyDataLoader) {
        instance.lazyDataLoader = lazyDataLoader;
    }

    public static void injectContextService(RegistryService instance, ContextService contextService) {
        instance.contextService = contextService;
    }

    /**
     * Filled independently of appContext, even though both fields have type Context.
     */
    public static void injectApplicationContext(RegistryService instance, Context applicationContext) {
        instance.applicationContext = applicationContext;
    }
}
