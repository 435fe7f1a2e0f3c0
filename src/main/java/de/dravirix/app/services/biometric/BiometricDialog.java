/*
 * Shows the fingerprint prompt as a bottom sheet whose layout is bound to a BiometricViewModel.
 * The dialog passes itself to that model as the handler, so the model's cancel action closes the
 * dialog, while updateStatus pushes status text from outside into the model.
 */
package de.dravirix.app.services.biometric;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import de.dravirix.app.R;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.databinding.FingerprintBottomSheetBinding;
import de.dravirix.app.l10n.L10NService;

import javax.inject.Inject;

public class BiometricDialog extends BottomSheetDialog implements BiometricDialogContextHandler {

    private BiometricViewModel biometricViewModel;

    @Inject
    protected L10NService l10NService;



    public BiometricDialog(@NonNull Context context) {
        super(context, R.style.BottomSheetDialogTheme);
        Injector.INSTANCE.getApplicationComponent().inject(this);
        this.biometricViewModel = new BiometricViewModel(this);
        // The layout is inflated with no parent and installed as the content view, then the model
        // is bound so the layout's expressions can read its texts.
        FingerprintBottomSheetBinding fingerprintBottomSheetBinding =
                DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fingerprint_bottom_sheet, null, false);
        setContentView(fingerprintBottomSheetBinding.getRoot());
        fingerprintBottomSheetBinding.setViewModel(biometricViewModel);
    }

    public void updateStatus(String status) {
        biometricViewModel.updateStatusText(status);
    }

    @Override
    public void dismissDialog() {
        dismiss();
    }
}
