/*
 * Fills the five injected fields of an OverlayPagerAdapter from one provider each. create is the
 * only way to build an injector. injectMembers then asks every provider for a value on each call
 * and hands it to a static setter, in field order. The static setters also let a caller assign a
 * single field without an injector instance.
 */
package de.dravirix.app.activities.overlay;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.services.ImageService;
import de.dravirix.app.utils.HtmlUtils;

/**
 * Injects the @Inject fields of OverlayPagerAdapter by writing them directly, so those fields must
 * not be private.
 */
public final class OverlayPagerAdapter_MembersInjector implements MembersInjector<OverlayPagerAdapter> {
  /**
   * Providers are held instead of values, so nothing is resolved until injectMembers runs.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<ImageService> imageServiceProvider;

  private final Provider<DataLoader> dataLoaderProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<HtmlUtils> htmlUtilsProvider;

  /**
   * Private, so instances come only from create.
   */
  private OverlayPagerAdapter_MembersInjector(
      Provider<Context> appContextProvider,
      Provider<ImageService> imageServiceProvider,
      Provider<DataLoader> dataLoaderProvider,
      Provider<RxBus> busProvider,
      Provider<HtmlUtils> htmlUtilsProvider) {
    this.appContextProvider = appContextProvider;
    this.imageServiceProvider = imageServiceProvider;
    this.dataLoaderProvider = dataLoaderProvider;
    this.busProvider = busProvider;
    this.htmlUtilsProvider = htmlUtilsProvider;
  }

  @Override
  public void injectMembers(OverlayPagerAdapter instance) {
    // get() is called once per injection; whether two adapters share an instance depends on the
    // provider's scope, not on this class.
    injectAppContext(instance, appContextProvider.get());
    injectImageService(instance, imageServiceProvider.get());
    injectDataLoader(instance, dataLoaderProvider.get());
    injectBus(instance, busProvider.get());
    injectHtmlUtils(instance, htmlUtilsProvider.get());
  }

  public static MembersInjector<OverlayPagerAdapter> create(
      Provider<Context> appContextProvider,
      Provider<ImageService> imageServiceProvider,
      Provider<DataLoader> dataLoaderProvider,
      Provider<RxBus> busProvider,
      Provider<HtmlUtils> htmlUtilsProvider) {
    return new OverlayPagerAdapter_MembersInjector(
        appContextProvider,
        imageServiceProvider,
        dataLoaderProvider,
        busProvider,
        htmlUtilsProvider);
  }

  /**
   * Assigns with no null check, so whatever the caller passes ends up in the field.
   */
  public static void injectAppContext(OverlayPagerAdapter instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectImageService(OverlayPagerAdapter instance, ImageService imageService) {
    instance.imageService = imageService;
  }

  public static void injectDataLoader(OverlayPagerAdapter instance, DataLoader dataLoader) {
    instance.dataLoader = dataLoader;
  }

  public static void injectBus(OverlayPagerAdapter instance, RxBus bus) {
    instance.bus = bus;
  }

  public static void injectHtmlUtils(OverlayPagerAdapter instance, HtmlUtils htmlUtils) {
    instance.htmlUtils = htmlUtils;
  }
}
