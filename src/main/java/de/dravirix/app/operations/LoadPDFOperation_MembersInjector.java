/*
 * Sets up the injected fields of a LoadPDFOperation from six providers captured by create.
 * injectMembers fetches the five values shared by all AbstractOperation subclasses and passes them
 * to AbstractOperation_MembersInjector. It then gives the operation a lazy DataLoader holder, so
 * the loader is requested only when execute starts a download.
 */
package de.dravirix.app.operations;

import android.content.Context;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.StateService;

public final class LoadPDFOperation_MembersInjector implements MembersInjector<LoadPDFOperation> {
    private final Provider<Context> appContextProvider;

    private final Provider<RxBus> busProvider;

    private final Provider<L10NService> l10NServiceProvider;

    private final Provider<StateService> stateServiceProvider;

    private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

    /**
     * Wrapped, not resolved, during injection; its get() first runs when execute's download call
     * reads the lazy holder.
     */
    private final Provider<DataLoader> dataLoaderProvider;

    private LoadPDFOperation_MembersInjector(
            Provider<Context> appContextProvider,
            Provider<RxBus> busProvider,
            Provider<L10NService> l10NServiceProvider,
            Provider<StateService> stateServiceProvider,
            Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
            Provider<DataLoader> dataLoaderProvider) {
        this.appContextProvider = appContextProvider;
        this.busProvider = busProvider;
        this.l10NServiceProvider = l10NServiceProvider;
        this.stateServiceProvider = stateServiceProvider;
        this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
        this.dataLoaderProvider = dataLoaderProvider;
    }

    /**
     * Every call replaces all six fields, including the lazy holder, so a re-injected operation
     * loses any loader it had already cached.
     */
    @Override
    public void injectMembers(LoadPDFOperation instance) {
        AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
        AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
        AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
        AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
        AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
        // DoubleCheck.lazy makes repeated get() calls on this holder return one cached loader,
        // resolving the provider only once even under concurrent access.
        injectDataLoader(instance, DoubleCheck.lazy(dataLoaderProvider));
    }

    public static MembersInjector<LoadPDFOperation> create(
            Provider<Context> appContextProvider,
            Provider<RxBus> busProvider,
            Provider<L10NService> l10NServiceProvider,
            Provider<StateService> stateServiceProvider,
            Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
            Provider<DataLoader> dataLoaderProvider) {
        return new LoadPDFOperation_MembersInjector(
                appContextProvider,
                busProvider,
                l10NServiceProvider,
                stateServiceProvider,
                nativeViewBuildServiceProvider,
                dataLoaderProvider);
    }

    /**
     * Writes the package-private field directly and accepts null. A null value surfaces later as
     * an exception that execute catches, logs and answers with an empty Flowable.
     */
    public static void injectDataLoader(LoadPDFOperation instance, Lazy<DataLoader> dataLoader) {
        instance.dataLoader = dataLoader;
    }
}
