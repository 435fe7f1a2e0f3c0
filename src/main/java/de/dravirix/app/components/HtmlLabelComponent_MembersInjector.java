/*
 * Implements MembersInjector for HtmlLabelComponent. It holds one Provider per injected field, and
 * injectMembers takes a value from each and writes it into the given instance. The first twelve
 * values go through AbstractComponent_MembersInjector's static setters for fields declared higher
 * in the class hierarchy. Then dataLoader and htmlUtils are set through this class's own static
 * setters. The private constructor is reached only through create, which passes the fourteen
 * providers in one fixed order.
 */
package de.dravirix.app.components;

import android.content.Context;
import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.ComponentFactory;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.services.HintService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.ErrorHandler;
import de.dravirix.app.utils.HtmlUtils;
import de.dravirix.app.utils.LanguageUtils;
import de.dravirix.app.utils.Styles;

public final class HtmlLabelComponent_MembersInjector implements MembersInjector<HtmlLabelComponent> {
    /**
     * Providers are stored rather than values, so each injectMembers call asks each provider for a
     * value again. Whether that yields a new or a shared object depends on how the binding is
     * scoped.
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
    private final Provider<DataLoader> dataLoaderProvider;
    private final Provider<HtmlUtils> htmlUtilsProvider;

    /**
     * Each parameter is copied into the field of the same name. The order must match the arguments
     * create passes.
     */
    private HtmlLabelComponent_MembersInjector(Provider<Context> appContextProvider,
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
                                               Provider<DataLoader> dataLoaderProvider,
                                               Provider<HtmlUtils> htmlUtilsProvider) {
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
        this.dataLoaderProvider = dataLoaderProvider;
        this.htmlUtilsProvider = htmlUtilsProvider;
    }

    @Override
    public void injectMembers(HtmlLabelComponent instance) {
        // Providers are asked one after another. If one throws, injectMembers stops there and the
        // fields after it remain unset.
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
        // These two fields are declared on HtmlLabelComponent itself, so they are set by this
        // class rather than by the superclass injector.
        injectDataLoader(instance, dataLoaderProvider.get());
        injectHtmlUtils(instance, htmlUtilsProvider.get());
    }

    /**
     * The only way to get an instance. The fourteen providers are forwarded unchanged, in the same
     * order, to the private constructor.
     */
    public static MembersInjector<HtmlLabelComponent> create(Provider<Context> appContextProvider,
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
                                                             Provider<DataLoader> dataLoaderProvider,
                                                             Provider<HtmlUtils> htmlUtilsProvider) {
        return new HtmlLabelComponent_MembersInjector(appContextProvider, resourcesProvider, deviceInfoProvider, stylesProvider, trackingServiceProvider, errorHandlerProvider, l10NServiceProvider, stateServiceProvider, busProvider, componentFactoryProvider, languageUtilsProvider, hintServiceProvider, dataLoaderProvider, htmlUtilsProvider);
    }

    /**
     * Public and static, so any caller holding an instance can set this field directly, the way
     * injectMembers uses the superclass setters.
     */
    public static void injectDataLoader(HtmlLabelComponent instance, DataLoader dataLoader) {
        // Assigns the package-private field with no check, so a null from the provider is stored
        // as is.
        instance.dataLoader = dataLoader;
    }

    public static void injectHtmlUtils(HtmlLabelComponent instance, HtmlUtils htmlUtils) {
        // Same direct assignment as for dataLoader, for the HTML helper used in createView to
        // measure list indents.
        instance.htmlUtils = htmlUtils;
    }
}
