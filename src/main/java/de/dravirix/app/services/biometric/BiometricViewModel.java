/*
 * Holds the texts of the fingerprint sheet as observable fields for data binding. Title,
 * description and cancel label are read from L10NService once in the constructor, the status line
 * changes through updateStatusText, and cancel leaves closing to the dialog through
 * BiometricDialogContextHandler.
 */
package de.dravirix.app.services.biometric;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import de.dravirix.app.R;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;

import javax.inject.Inject;

public class BiometricViewModel extends BaseObservable {

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> description = new ObservableField<>();
    /**
     * Stays unset until updateStatusText is first called.
     */
    public final ObservableField<String> statusText = new ObservableField<>();
    public final ObservableField<String> cancelButtonText = new ObservableField<>();

    @Inject
    L10NService l10NService;

    BiometricDialogContextHandler biometricDialogContextHandler;

    public BiometricViewModel(BiometricDialogContextHandler biometricDialogContextHandler) {
        // Injection must come first because the localized texts below are read from l10NService.
        Injector.INSTANCE.getApplicationComponent().inject(this);
        this.biometricDialogContextHandler = biometricDialogContextHandler;
        this.title.set(l10NService.getString(R.string.ux_android_fingerprint_dialog_title));
        this.description.set(l10NService.getString(R.string.ux_android_fingerprint_dialog_description));
        this.cancelButtonText.set(l10NService.getString(R.string.ux_button_cancel));
    }

    public void updateStatusText(String status) {
        statusText.set(status);
    }

    public void cancel() {
        biometricDialogContextHandler.dismissDialog();
    }
}
