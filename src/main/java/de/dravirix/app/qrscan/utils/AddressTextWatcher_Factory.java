/*
 * Builds AddressTextWatcher instances for Dagger from six Providers. get() reads the four
 * constructor values, creates the watcher through newInstance, and then assigns l10NService and
 * bus through AddressTextWatcher_MembersInjector. Each get() call draws fresh values from every
 * provider and returns a new watcher.
 */
package de.dravirix.app.qrscan.utils;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import dagger.internal.Factory;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;

import javax.inject.Provider;

public final class AddressTextWatcher_Factory implements Factory<AddressTextWatcher> {
  private final Provider<QrBarcodeHelper> qrCodeProvider;

  private final Provider<Boolean> editModeProvider;

  private final Provider<TextInputLayout> layoutProvider;

  private final Provider<EditText> viewProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<RxBus> busProvider;

  public AddressTextWatcher_Factory(Provider<QrBarcodeHelper> qrCodeProvider,
      Provider<Boolean> editModeProvider, Provider<TextInputLayout> layoutProvider,
      Provider<EditText> viewProvider, Provider<L10NService> l10NServiceProvider,
      Provider<RxBus> busProvider) {
    this.qrCodeProvider = qrCodeProvider;
    this.editModeProvider = editModeProvider;
    this.layoutProvider = layoutProvider;
    this.viewProvider = viewProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.busProvider = busProvider;
  }

  @Override
  public AddressTextWatcher get() {
    AddressTextWatcher instance = newInstance(qrCodeProvider.get(), editModeProvider.get(), layoutProvider.get(), viewProvider.get());
    AddressTextWatcher_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    AddressTextWatcher_MembersInjector.injectBus(instance, busProvider.get());
    return instance;
  }

  /**
   * Only wraps the given providers; nothing is read from them until get().
   */
  public static AddressTextWatcher_Factory create(Provider<QrBarcodeHelper> qrCodeProvider,
      Provider<Boolean> editModeProvider, Provider<TextInputLayout> layoutProvider,
      Provider<EditText> viewProvider, Provider<L10NService> l10NServiceProvider,
      Provider<RxBus> busProvider) {
    return new AddressTextWatcher_Factory(qrCodeProvider, editModeProvider, layoutProvider, viewProvider, l10NServiceProvider, busProvider);
  }

  /**
   * Creates a watcher without this factory's field assignments; the constructor's own injection
   * still runs.
   */
  public static AddressTextWatcher newInstance(QrBarcodeHelper qrCode, boolean editMode,
      TextInputLayout layout, EditText view) {
    return new AddressTextWatcher(qrCode, editMode, layout, view);
  }
}
