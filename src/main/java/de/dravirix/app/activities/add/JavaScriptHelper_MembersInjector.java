/*
 * Fills the four injected services of a JavaScriptHelper (tracking, localisation, Braintree
 * payment and the bus) from their providers. injectMembers fetches one instance per provider at
 * injection time and writes it through the static setter for that field. Those setters are public
 * so a field can be filled without an injector instance. Each injection calls get() again, so
 * whether helpers share an instance depends on the scope of each binding.
 */
package de.dravirix.app.activities.add;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.BrainTreePaymentService;
import de.dravirix.app.services.TrackingService;

/**
 * Injects the @Inject fields of JavaScriptHelper by writing them directly, so those fields must not
 * be private.
 */
public final class JavaScriptHelper_MembersInjector implements MembersInjector<JavaScriptHelper> {
  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<BrainTreePaymentService> btPaymentServiceProvider;

  private final Provider<RxBus> rxBusProvider;

  /**
   * Private; create is the only way to get an instance.
   */
  private JavaScriptHelper_MembersInjector(
      Provider<TrackingService> trackingServiceProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<BrainTreePaymentService> btPaymentServiceProvider,
      Provider<RxBus> rxBusProvider) {
    this.trackingServiceProvider = trackingServiceProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.btPaymentServiceProvider = btPaymentServiceProvider;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public void injectMembers(JavaScriptHelper instance) {
    // Plain writes in field order; no field reads another, so the order carries no data
    // dependency.
    injectTrackingService(instance, trackingServiceProvider.get());
    injectL10NService(instance, l10NServiceProvider.get());
    injectBtPaymentService(instance, btPaymentServiceProvider.get());
    injectRxBus(instance, rxBusProvider.get());
  }

  public static MembersInjector<JavaScriptHelper> create(
      Provider<TrackingService> trackingServiceProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<BrainTreePaymentService> btPaymentServiceProvider,
      Provider<RxBus> rxBusProvider) {
    return new JavaScriptHelper_MembersInjector(
        trackingServiceProvider,
        l10NServiceProvider,
        btPaymentServiceProvider,
        rxBusProvider);
  }

  public static void injectTrackingService(JavaScriptHelper instance,
      TrackingService trackingService) {
    // A direct write, so the field cannot be private; a null from a provider is kept as it is.
    instance.trackingService = trackingService;
  }

  public static void injectL10NService(JavaScriptHelper instance, L10NService l10NService) {
    instance.l10NService = l10NService;
  }

  public static void injectBtPaymentService(JavaScriptHelper instance,
      BrainTreePaymentService btPaymentService) {
    instance.btPaymentService = btPaymentService;
  }

  public static void injectRxBus(JavaScriptHelper instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }
}
