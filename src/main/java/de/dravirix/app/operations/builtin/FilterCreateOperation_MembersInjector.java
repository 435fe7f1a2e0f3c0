/*
 * Fills the injectable fields of a FilterCreateOperation from Dagger providers. create stores one
 * provider per dependency. injectMembers first sets the five fields inherited from the base
 * operation with values taken from their providers, then sets the subclass's three Lazy fields.
 * StateService arrives twice: once as a direct value for the base field and once as a Lazy for the
 * subclass field.
 */
package de.dravirix.app.operations.builtin;

import android.content.Context;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.operations.AbstractOperation_MembersInjector;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.utils.ErrorHandler;

public final class FilterCreateOperation_MembersInjector implements MembersInjector<FilterCreateOperation> {
	/**
	 * These five providers feed the inherited fields through AbstractOperation_MembersInjector.
	 */
	private final Provider<Context> appContextProvider;
	private final Provider<RxBus> busProvider;
	private final Provider<L10NService> l10NServiceProvider;
	private final Provider<StateService> stateServiceProvider;
	private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;
	/**
	 * A separate provider for the subclass's Lazy stateService field, which is distinct from the
	 * base class's StateService field.
	 */
	private final Provider<StateService> stateServiceProvider2;

	private final Provider<DataLoader> dataLoaderProvider;
	private final Provider<ErrorHandler> layzErrorHandlerProvider;

	/**
	 * Only reachable through create; it keeps the providers without calling them.
	 */
	private FilterCreateOperation_MembersInjector(final Provider<Context> appContextProvider,
			final Provider<RxBus> busProvider,
			final Provider<L10NService> l10NServiceProvider,
			final Provider<StateService> stateServiceProvider,
			final Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
			final Provider<StateService> stateServiceProvider2,
			final Provider<DataLoader> dataLoaderProvider,
			final Provider<ErrorHandler> layzErrorHandlerProvider) {
		this.appContextProvider = appContextProvider;
		this.busProvider = busProvider;
		this.l10NServiceProvider = l10NServiceProvider;
		this.stateServiceProvider = stateServiceProvider;
		this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
		this.stateServiceProvider2 = stateServiceProvider2;
		this.dataLoaderProvider = dataLoaderProvider;
		this.layzErrorHandlerProvider = layzErrorHandlerProvider;
	}
	
	/**
	 * The argument order must match the constructor's. The two StateService providers in
	 * particular are easy to swap, because they share a type.
	 */
	public static MembersInjector<FilterCreateOperation> create(final Provider<Context> appContextProvider,
			Provider<RxBus> busProvider,
			Provider<L10NService> l10NServiceProvider,
			Provider<StateService> stateServiceProvider,
			Provider<NativeViewBuildService> nativeViewBuildServiceProvider,
			final Provider<StateService> stateServiceProvider2,
			final Provider<DataLoader> dataLoaderProvider,
			final Provider<ErrorHandler> layzErrorHandlerProvider) {
		return new FilterCreateOperation_MembersInjector(
				appContextProvider, busProvider, l10NServiceProvider,
				stateServiceProvider, nativeViewBuildServiceProvider,
				stateServiceProvider2, dataLoaderProvider, layzErrorHandlerProvider);
	}
	
	@Override
	public void injectMembers(final FilterCreateOperation instance) {
		// The base fields get values from get() at once, so those dependencies are created during
		// injection.
		AbstractOperation_MembersInjector.injectAppContext(instance, appContextProvider.get());
		AbstractOperation_MembersInjector.injectBus(instance, busProvider.get());
		AbstractOperation_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
		AbstractOperation_MembersInjector.injectStateService(instance, stateServiceProvider.get());
		AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
	
		// DoubleCheck.lazy defers each provider until the first Lazy.get() and caches that
		// instance for later calls.
		injectStateService(instance, DoubleCheck.lazy(stateServiceProvider2));
		injectLazyDataLoader(instance, DoubleCheck.lazy(dataLoaderProvider));
		injectLayzErrorHandler(instance, DoubleCheck.lazy(layzErrorHandlerProvider));
	}
	
	/**
	 * Assigns the field directly, which works because the field is package-private and this class
	 * is in the same package.
	 */
	public static void injectStateService(final FilterCreateOperation instance,
			final Lazy<StateService> stateService) {
		instance.stateService = stateService;
	}
	public static void injectLazyDataLoader(final FilterCreateOperation instance,
			final Lazy<DataLoader> lazyDataLoader) {
		instance.lazyDataLoader = lazyDataLoader;
	}
	public static void injectLayzErrorHandler(final FilterCreateOperation instance,
			final Lazy<ErrorHandler> errorHandler) {
		instance.layzErrorHandler = errorHandler;
	}
}
