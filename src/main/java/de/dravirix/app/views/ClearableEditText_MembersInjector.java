/*
 * Dagger members injector that sets the languageUtils field of a ClearableEditText. create wraps
 * the provider, injectMembers pulls a value from it per call, and injectLanguageUtils writes a
 * given value straight into the field.
 */
package de.dravirix.app.views;

import dagger.MembersInjector;
import dagger.internal.Provider;

import de.dravirix.app.utils.LanguageUtils;

/**
 * Injects the @Inject fields of ClearableEditText by writing them directly, so those fields must
 * not be private.
 */
public final class ClearableEditText_MembersInjector implements MembersInjector<ClearableEditText> {
  private final Provider<LanguageUtils> languageUtilsProvider;

  private ClearableEditText_MembersInjector(Provider<LanguageUtils> languageUtilsProvider) {
    this.languageUtilsProvider = languageUtilsProvider;
  }

  @Override
  public void injectMembers(ClearableEditText instance) {
    // updateClearIcon and onTouchEvent read this field, so it must be set before either runs.
    injectLanguageUtils(instance, languageUtilsProvider.get());
  }

  public static MembersInjector<ClearableEditText> create(
      Provider<LanguageUtils> languageUtilsProvider) {
    return new ClearableEditText_MembersInjector(languageUtilsProvider);
  }

  public static void injectLanguageUtils(ClearableEditText instance, LanguageUtils languageUtils) {
    instance.languageUtils = languageUtils;
  }
}
