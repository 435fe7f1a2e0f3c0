/*
 * Dagger member injector for TanValidateSharedPreferencesService: it holds providers for the
 * Context and RxSharedPreferences, and injectMembers takes a value from each and writes it
 * straight into the instance's package-visible fields. The static inject methods let callers set a
 * single field without a provider.
 */
package de.dravirix.app.services;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TanValidateSharedPreferencesService_MembersInjector implements MembersInjector<TanValidateSharedPreferencesService> {
    private final Provider<Context> appContextProvider;

    private final Provider<RxSharedPreferences> rxSharedProvider;

    public TanValidateSharedPreferencesService_MembersInjector(Provider<Context> appContextProvider,
            Provider<RxSharedPreferences> rxSharedProvider) {
        this.appContextProvider = appContextProvider;
        this.rxSharedProvider = rxSharedProvider;
    }

    public static MembersInjector<TanValidateSharedPreferencesService> create(
            Provider<Context> appContextProvider, Provider<RxSharedPreferences> rxSharedProvider) {
        return new TanValidateSharedPreferencesService_MembersInjector(appContextProvider, rxSharedProvider);
    }

    @Override
    public void injectMembers(TanValidateSharedPreferencesService instance) {
        // Context is set before rxShared, and each provider is asked once per call, so the
        // provider's scoping decides whether instances share values.
        injectAppContext(instance, appContextProvider.get());
        injectRxShared(instance, rxSharedProvider.get());
    }

    public static void injectAppContext(TanValidateSharedPreferencesService instance,
            Context appContext) {
        instance.appContext = appContext;
    }

    public static void injectRxShared(TanValidateSharedPreferencesService instance,
            RxSharedPreferences rxShared) {
        instance.rxShared = rxShared;
    }
}
