/*
 * Builds PhoneNumberValidTextWatcher instances from eight providers. get() takes one value from
 * each constructor provider and builds the watcher through newInstance. It then sets the
 * l10NService and bus fields from the other two providers through the members injector helpers.
 * create only wraps the providers, and newInstance calls the constructor without those field
 * assignments.
 */
package de.dravirix.app.qrscan.utils;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import dagger.internal.Factory;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.qrscan.db.PhoneNumberValid;

import java.util.List;

import javax.inject.Provider;

public final class PhoneNumberValidTextWatcher_Factory implements Factory<PhoneNumberValidTextWatcher> {
  private final Provider<QrBarcodeHelper> qrCodeProvider;

  private final Provider<Boolean> editModeProvider;

  private final Provider<Boolean> matchOnlyProvider;

  private final Provider<TextInputLayout> layoutProvider;

  private final Provider<EditText> viewProvider;

  private final Provider<List<PhoneNumberValid>> phoneNumberValidsProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<RxBus> busProvider;

  public PhoneNumberValidTextWatcher_Factory(Provider<QrBarcodeHelper> qrCodeProvider,
      Provider<Boolean> editModeProvider, Provider<Boolean> matchOnlyProvider,
      Provider<TextInputLayout> layoutProvider, Provider<EditText> viewProvider,
      Provider<List<PhoneNumberValid>> phoneNumberValidsProvider,
      Provider<L10NService> l10NServiceProvider, Provider<RxBus> busProvider) {
    this.qrCodeProvider = qrCodeProvider;
    this.editModeProvider = editModeProvider;
    this.matchOnlyProvider = matchOnlyProvider;
    this.layoutProvider = layoutProvider;
    this.viewProvider = viewProvider;
    this.phoneNumberValidsProvider = phoneNumberValidsProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.busProvider = busProvider;
  }

  @Override
  public PhoneNumberValidTextWatcher get() {
    // Both Boolean providers are unboxed here, so a null from either throws NullPointerException
    // before any watcher exists.
    PhoneNumberValidTextWatcher instance =
        newInstance(
            qrCodeProvider.get(),
            editModeProvider.get().booleanValue(),
            matchOnlyProvider.get().booleanValue(),
            layoutProvider.get(),
            viewProvider.get(),
            phoneNumberValidsProvider.get());
    // Runs after the constructor, so these values replace whatever the constructor's own injection
    // stored in the same fields.
    PhoneNumberValidTextWatcher_MembersInjector.injectL10NService(
        instance, l10NServiceProvider.get());
    PhoneNumberValidTextWatcher_MembersInjector.injectBus(instance, busProvider.get());
    return instance;
  }

  public static PhoneNumberValidTextWatcher_Factory create(
      Provider<QrBarcodeHelper> qrCodeProvider,
      Provider<Boolean> editModeProvider,
      Provider<Boolean> matchOnlyProvider,
      Provider<TextInputLayout> layoutProvider,
      Provider<EditText> viewProvider,
      Provider<List<PhoneNumberValid>> phoneNumberValidsProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<RxBus> busProvider) {
    return new PhoneNumberValidTextWatcher_Factory(
        qrCodeProvider,
        editModeProvider,
        matchOnlyProvider,
        layoutProvider,
        viewProvider,
        phoneNumberValidsProvider,
        l10NServiceProvider,
        busProvider);
  }

  /**
   * Calls the constructor only; the constructor still performs its own Injector-based injection.
   */
  public static PhoneNumberValidTextWatcher newInstance(
      QrBarcodeHelper qrCode,
      boolean editMode,
      boolean matchOnly,
      TextInputLayout layout,
      EditText view,
      List<PhoneNumberValid> phoneNumberValids) {
    return new PhoneNumberValidTextWatcher(
        qrCode, editMode, matchOnly, layout, view, phoneNumberValids);
  }
}
