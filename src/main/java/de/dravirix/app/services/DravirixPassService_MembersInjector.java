/*
 * Dagger member injector that writes the values of nine providers into the matching fields of a
 * DravirixPassService. injectMembers gets one value from each provider and passes it to a static
 * setter, and those setters can also be called alone. The injector keeps only the providers, so
 * one instance can serve any number of targets.
 */
package de.dravirix.app.services;

import dagger.MembersInjector;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.loader.SectionLoader;
import de.dravirix.app.utils.HttpParametersUtil;

import javax.inject.Provider;

/**
 * Sets each injected field of DravirixPassService from its provider. Every provider is read on each
 * injectMembers call, so the scope of the binding decides whether instances are shared.
 */
public final class DravirixPassService_MembersInjector implements MembersInjector<DravirixPassService> {
  /**
   * One provider per injected field, kept for every later injectMembers call.
   */
  private final Provider<RxBus> busProvider;

  private final Provider<SectionLoader> sectionLoaderProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<DataLoader> dataLoaderProvider;

  private final Provider<ContextService> contextServiceProvider;

  private final Provider<InAppNavigatorService> inAppNavigatorServiceProvider;

  private final Provider<HttpParametersUtil> httpParametersUtilProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<PassTicketService> passTicketServiceProvider;

  /**
   * Only stores the providers; none is asked for a value until injectMembers runs.
   */
  public DravirixPassService_MembersInjector(Provider<RxBus> busProvider,
      Provider<SectionLoader> sectionLoaderProvider, Provider<StateService> stateServiceProvider,
      Provider<DataLoader> dataLoaderProvider, Provider<ContextService> contextServiceProvider,
      Provider<InAppNavigatorService> inAppNavigatorServiceProvider,
      Provider<HttpParametersUtil> httpParametersUtilProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<PassTicketService> passTicketServiceProvider) {
    this.busProvider = busProvider;
    this.sectionLoaderProvider = sectionLoaderProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.dataLoaderProvider = dataLoaderProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.inAppNavigatorServiceProvider = inAppNavigatorServiceProvider;
    this.httpParametersUtilProvider = httpParametersUtilProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.passTicketServiceProvider = passTicketServiceProvider;
  }

  /**
   * Static entry point with the same argument order as the constructor, which it calls directly.
   */
  public static MembersInjector<DravirixPassService> create(Provider<RxBus> busProvider,
      Provider<SectionLoader> sectionLoaderProvider, Provider<StateService> stateServiceProvider,
      Provider<DataLoader> dataLoaderProvider, Provider<ContextService> contextServiceProvider,
      Provider<InAppNavigatorService> inAppNavigatorServiceProvider,
      Provider<HttpParametersUtil> httpParametersUtilProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<PassTicketService> passTicketServiceProvider) {
    return new DravirixPassService_MembersInjector(busProvider, sectionLoaderProvider, stateServiceProvider, dataLoaderProvider, contextServiceProvider, inAppNavigatorServiceProvider, httpParametersUtilProvider, l10NServiceProvider, passTicketServiceProvider);
  }

  /**
   * Sets the fields in a fixed order, bus first and passTicketService last; a provider that throws
   * leaves the fields after it unset.
   */
  @Override
  public void injectMembers(DravirixPassService instance) {
    injectBus(instance, busProvider.get());
    injectSectionLoader(instance, sectionLoaderProvider.get());
    injectStateService(instance, stateServiceProvider.get());
    injectDataLoader(instance, dataLoaderProvider.get());
    injectContextService(instance, contextServiceProvider.get());
    injectInAppNavigatorService(instance, inAppNavigatorServiceProvider.get());
    injectHttpParametersUtil(instance, httpParametersUtilProvider.get());
    injectL10NService(instance, l10NServiceProvider.get());
    injectPassTicketService(instance, passTicketServiceProvider.get());
  }

  /**
   * Direct field write, possible because the target field is protected or package-private and this
   * class shares its package; there is no null check, so a null provider value is stored as is.
   */
  public static void injectBus(DravirixPassService instance, RxBus bus) {
    instance.bus = bus;
  }

  public static void injectSectionLoader(DravirixPassService instance, SectionLoader sectionLoader) {
    instance.sectionLoader = sectionLoader;
  }

  /**
   * The StateService set here is the store where the service's flows register and remove their
   * answer subjects.
   */
  public static void injectStateService(DravirixPassService instance, StateService stateService) {
    instance.stateService = stateService;
  }

  /**
   * The DataLoader set here backs the decline and token POSTs.
   */
  public static void injectDataLoader(DravirixPassService instance, DataLoader dataLoader) {
    instance.dataLoader = dataLoader;
  }

  public static void injectContextService(DravirixPassService instance,
      ContextService contextService) {
    instance.contextService = contextService;
  }

  public static void injectInAppNavigatorService(DravirixPassService instance,
      InAppNavigatorService inAppNavigatorService) {
    instance.inAppNavigatorService = inAppNavigatorService;
  }

  public static void injectHttpParametersUtil(DravirixPassService instance,
      HttpParametersUtil httpParametersUtil) {
    instance.httpParametersUtil = httpParametersUtil;
  }

  /**
   * l10NService and passTicketService carry no access modifier, so only classes in this package,
   * like this one, can set them.
   */
  public static void injectL10NService(DravirixPassService instance, L10NService l10NService) {
    instance.l10NService = l10NService;
  }

  /**
   * Last field that injectMembers sets; DravirixPassService reads it in requestToken and
   * receiveTransferRedeemToken to reload passes.
   */
  public static void injectPassTicketService(DravirixPassService instance,
      PassTicketService passTicketService) {
    instance.passTicketService = passTicketService;
  }
}
