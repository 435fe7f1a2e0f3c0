/*
 * Supplies Style.Insets with its LanguageUtils: create wraps a provider, and each injectMembers
 * call fetches a value from it and assigns the package-visible field through injectLanguageUtils.
 */
package de.dravirix.app.model;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.utils.LanguageUtils;

public final class Style_Insets_MembersInjector implements MembersInjector<Style.Insets> {
  private final Provider<LanguageUtils> languageUtilsProvider;

  private Style_Insets_MembersInjector(Provider<LanguageUtils> languageUtilsProvider) {
    this.languageUtilsProvider = languageUtilsProvider;
  }

  @Override
  public void injectMembers(Style.Insets instance) {
    // Calls get on every injection, so whether instances share one LanguageUtils depends on the
    // provider.
    injectLanguageUtils(instance, languageUtilsProvider.get());
  }

  public static MembersInjector<Style.Insets> create(Provider<LanguageUtils> languageUtilsProvider) {
    return new Style_Insets_MembersInjector(languageUtilsProvider);
  }

  public static void injectLanguageUtils(Style.Insets instance, LanguageUtils languageUtils) {
    instance.languageUtils = languageUtils;
  }
}
