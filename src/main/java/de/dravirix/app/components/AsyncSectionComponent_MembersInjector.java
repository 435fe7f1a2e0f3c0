/*
 * Dagger members injector for AsyncSectionComponent that fills its injected fields from one
 * provider per field. create is the only way to obtain an instance, because the constructor is
 * private. injectMembers calls get once on each provider and assigns the results in a fixed order.
 * The base AbstractComponent fields come first, through AbstractComponent_MembersInjector, and the
 * two fields declared in AsyncSectionComponent come last. ComponentFactory is supplied twice,
 * because the subclass declares its own componentFactory field next to the base one, and each is
 * fed by its own provider.
 */
package de.dravirix.app.components;

import android.content.Context;
import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.ComponentFactory;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.HintService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.ErrorHandler;
import de.dravirix.app.utils.LanguageUtils;
import de.dravirix.app.utils.Styles;

public final class AsyncSectionComponent_MembersInjector implements MembersInjector<AsyncSectionComponent> {

	/**
	 * Providers are stored in the same order that injectMembers reads them.
	 */
	private final Provider<Context> appContextProvider;
	private final Provider<Resources> resourcesProvider;
	private final Provider<DeviceInfo> deviceInfoProvider;
	private final Provider<Styles> stylesProvider;
	private final Provider<TrackingService> trackingServiceProvider;
	private final Provider<ErrorHandler> errorHandlerProvider;
	private final Provider<L10NService> l10NServiceProvider;
	private final Provider<StateService> stateServiceProvider;
	private final Provider<RxBus> busProvider;
	private final Provider<ComponentFactory> componentFactoryProvider;
	private final Provider<LanguageUtils> languageUtilsProvider;
	private final Provider<HintService> hintServiceProvider;
	/**
	 * Feeds the componentFactory field declared in AsyncSectionComponent, which hides the base
	 * class field of the same name. componentFactoryProvider fills the base field.
	 */
	private final Provider<ComponentFactory> componentFactoryProvider2;
	private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;

	private AsyncSectionComponent_MembersInjector(
			Provider<Context> appContextProvider,
			Provider<Resources> resourcesProvider,
			Provider<DeviceInfo> deviceInfoProvider,
			Provider<Styles> stylesProvider,
			Provider<TrackingService> trackingServiceProvider,
			Provider<ErrorHandler> errorHandlerProvider,
			Provider<L10NService> l10NServiceProvider,
			Provider<StateService> stateServiceProvider,
			Provider<RxBus> busProvider,
			Provider<ComponentFactory> componentFactoryProvider,
			Provider<LanguageUtils> languageUtilsProvider,
			Provider<HintService> hintServiceProvider,
			Provider<ComponentFactory> componentFactoryProvider2,
			Provider<NativeViewBuildService> nativeViewBuildServiceProvider) {
		this.appContextProvider = appContextProvider;
		this.resourcesProvider = resourcesProvider;
		this.deviceInfoProvider = deviceInfoProvider;
		this.stylesProvider = stylesProvider;
		this.trackingServiceProvider = trackingServiceProvider;
		this.errorHandlerProvider = errorHandlerProvider;
		this.l10NServiceProvider = l10NServiceProvider;
		this.stateServiceProvider = stateServiceProvider;
		this.busProvider = busProvider;
		this.componentFactoryProvider = componentFactoryProvider;
		this.languageUtilsProvider = languageUtilsProvider;
		this.hintServiceProvider = hintServiceProvider;
		this.componentFactoryProvider2 = componentFactoryProvider2;
		this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
	}

	/**
	 * Arguments are passed through unchanged and in the same order, so two providers of the same
	 * type must not be swapped by callers.
	 */
	public static MembersInjector<AsyncSectionComponent> create(
			Provider<Context> appContextProvider,
			Provider<Resources> resourcesProvider,
			Provider<DeviceInfo> deviceInfoProvider,
			Provider<Styles> stylesProvider,
			Provider<TrackingService> trackingServiceProvider,
			Provider<ErrorHandler> errorHandlerProvider,
			Provider<L10NService> l10NServiceProvider,
			Provider<StateService> stateServiceProvider,
			Provider<RxBus> busProvider,
			Provider<ComponentFactory> componentFactoryProvider,
			Provider<LanguageUtils> languageUtilsProvider,
			Provider<HintService> hintServiceProvider,
			Provider<ComponentFactory> componentFactoryProvider2,
			Provider<NativeViewBuildService> nativeViewBuildServiceProvider) {
		return new AsyncSectionComponent_MembersInjector(
				appContextProvider,
				resourcesProvider,
				deviceInfoProvider,
				stylesProvider,
				trackingServiceProvider,
				errorHandlerProvider,
				l10NServiceProvider,
				stateServiceProvider,
				busProvider,
				componentFactoryProvider,
				languageUtilsProvider,
				hintServiceProvider,
				componentFactoryProvider2,
				nativeViewBuildServiceProvider);
	}

	@Override
	public void injectMembers(AsyncSectionComponent instance) {
		// Base class fields are assigned first through the base injector's static setters. These
		// include appContext and bus, which AsyncSectionComponent uses directly.
		AbstractComponent_MembersInjector.injectAppContext(instance, appContextProvider.get());
		AbstractComponent_MembersInjector.injectResources(instance, resourcesProvider.get());
		AbstractComponent_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
		AbstractComponent_MembersInjector.injectStyles(instance, stylesProvider.get());
		AbstractComponent_MembersInjector.injectTrackingService(instance, trackingServiceProvider.get());
		AbstractComponent_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
		AbstractComponent_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
		AbstractComponent_MembersInjector.injectStateService(instance, stateServiceProvider.get());
		AbstractComponent_MembersInjector.injectBus(instance, busProvider.get());
		AbstractComponent_MembersInjector.injectComponentFactory(instance, componentFactoryProvider.get());
		AbstractComponent_MembersInjector.injectLanguageUtils(instance, languageUtilsProvider.get());
		AbstractComponent_MembersInjector.injectHintService(instance, hintServiceProvider.get());
		// These two assignments target the subclass's own fields. This is where the
		// componentFactory used by updateChildComponent and the nativeViewBuildService used for
		// dialogs come from.
		injectComponentFactory(instance, componentFactoryProvider2.get());
		injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
	}

	/**
	 * Writes the package-private field directly, which works because the injector shares the
	 * component's package. As a static method it can be called without an injector instance.
	 */
	public static void injectComponentFactory(AsyncSectionComponent instance, ComponentFactory componentFactory) {
		instance.componentFactory = componentFactory;
	}

	/**
	 * Sets the service that shows and dismisses loading dialogs and the refresh snackbar.
	 */
	public static void injectNativeViewBuildService(
			AsyncSectionComponent instance, NativeViewBuildService nativeViewBuildService) {
		instance.nativeViewBuildService = nativeViewBuildService;
	}
}
