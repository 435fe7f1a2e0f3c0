/*
 * Dagger members injector that writes a HtmlUtils into the htmlUtils field of a HtmlTagHandler.
 * create wraps the provider, injectMembers asks it for a value on each call, and the static
 * injectHtmlUtils sets the field with a given value.
 */
package de.dravirix.app.utils.html;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.utils.HtmlUtils;

/**
 * Injects the @Inject fields of HtmlTagHandler by writing them directly, so those fields must not
 * be private.
 */
public final class HtmlTagHandler_MembersInjector implements MembersInjector<HtmlTagHandler> {
  private final Provider<HtmlUtils> htmlUtilsProvider;

  private HtmlTagHandler_MembersInjector(Provider<HtmlUtils> htmlUtilsProvider) {
    this.htmlUtilsProvider = htmlUtilsProvider;
  }

  @Override
  public void injectMembers(HtmlTagHandler instance) {
    // The provider is asked anew for every instance injected.
    injectHtmlUtils(instance, htmlUtilsProvider.get());
  }

  public static MembersInjector<HtmlTagHandler> create(Provider<HtmlUtils> htmlUtilsProvider) {
    return new HtmlTagHandler_MembersInjector(htmlUtilsProvider);
  }

  public static void injectHtmlUtils(HtmlTagHandler instance, HtmlUtils htmlUtils) {
    instance.htmlUtils = htmlUtils;
  }
}
