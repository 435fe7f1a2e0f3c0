/*
 * Assigns the five injected fields of FacebookService from providers. injectMembers reads each
 * provider once per call and writes the matching field; the static inject methods write single
 * fields. Because FacebookService calls inject in its constructor, these fields are set before the
 * constructor subscribes to the bus.
 */
package de.dravirix.app.services;

import dagger.MembersInjector;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.services.consent.ConsentService;

import javax.inject.Provider;

public final class FacebookService_MembersInjector implements MembersInjector<FacebookService> {
  private final Provider<RxBus> busProvider;

  private final Provider<MediaSyncService> mediaSyncServiceProvider;

  private final Provider<DataLoader> dataLoaderProvider;

  private final Provider<LoginService> loginServiceProvider;

  private final Provider<ConsentService> consentServiceProvider;

  public FacebookService_MembersInjector(
      Provider<RxBus> busProvider,
      Provider<MediaSyncService> mediaSyncServiceProvider,
      Provider<DataLoader> dataLoaderProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<ConsentService> consentServiceProvider) {
    this.busProvider = busProvider;
    this.mediaSyncServiceProvider = mediaSyncServiceProvider;
    this.dataLoaderProvider = dataLoaderProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.consentServiceProvider = consentServiceProvider;
  }

  /**
   * Same as the constructor; gives callers a factory method that returns the MembersInjector
   * interface.
   */
  public static MembersInjector<FacebookService> create(
      Provider<RxBus> busProvider,
      Provider<MediaSyncService> mediaSyncServiceProvider,
      Provider<DataLoader> dataLoaderProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<ConsentService> consentServiceProvider) {
    return new FacebookService_MembersInjector(
        busProvider,
        mediaSyncServiceProvider,
        dataLoaderProvider,
        loginServiceProvider,
        consentServiceProvider);
  }

  @Override
  public void injectMembers(FacebookService instance) {
    injectBus(instance, busProvider.get());
    injectMediaSyncService(instance, mediaSyncServiceProvider.get());
    injectDataLoader(instance, dataLoaderProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectConsentService(instance, consentServiceProvider.get());
  }

  /**
   * Writes the package-visible field directly, which works only because this class is in the same
   * package as FacebookService.
   */
  public static void injectBus(FacebookService instance, RxBus bus) {
    instance.bus = bus;
  }

  public static void injectMediaSyncService(
      FacebookService instance, MediaSyncService mediaSyncService) {
    instance.mediaSyncService = mediaSyncService;
  }

  public static void injectDataLoader(
      FacebookService instance, DataLoader dataLoader) {
    instance.dataLoader = dataLoader;
  }

  public static void injectLoginService(
      FacebookService instance, LoginService loginService) {
    instance.loginService = loginService;
  }

  public static void injectConsentService(
      FacebookService instance, ConsentService consentService) {
    instance.consentService = consentService;
  }
}
