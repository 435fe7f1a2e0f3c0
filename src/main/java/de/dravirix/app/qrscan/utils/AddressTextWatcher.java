/*
 * Validates one check-in form field after each edit, choosing the rule by the watched view's id
 * and by the flag sets the QrBarcodeHelper reports, and shows the outcome on the TextInputLayout
 * as error text and end-icon visibility. Each check writes the shared valid field, and
 * afterTextChanged then posts a ValidateActionEvent on the RxBus so listeners can allow or block
 * the form action; in edit mode that event always carries true.
 */
package de.dravirix.app.qrscan.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import de.dravirix.app.R;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.bus.ValidateActionEvent;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.utils.StringUtil;

import javax.inject.Inject;

public class AddressTextWatcher implements TextWatcher {
    private static final String TAG = "AddressTextWatcher";

    EditText view;
    TextInputLayout layout;
    @Inject
    RxBus bus;
    @Inject
    L10NService l10NService;

    QrBarcodeHelper qrCode;

    boolean editMode;
    /**
     * Result of the most recent check; afterTextChanged resets it to true before dispatching and
     * reads it when posting.
     */
    boolean valid;

    @Inject
    public AddressTextWatcher(QrBarcodeHelper qrCode, boolean editMode, TextInputLayout layout, EditText view) {
        this.qrCode = qrCode;
        this.editMode = editMode;
        this.view = view;
        this.layout = layout;

        // Fills bus and l10NService from the application component here, so both are set before
        // afterTextChanged first reads them.
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        valid = true;

        switch (view.getId()) {
            case R.id.first_name:
                checkAndSetError(BarcodeFlagField.CheckName);
                break;
            case R.id.last_name:
                checkAndSetError(BarcodeFlagField.CheckName);
                break;
            case R.id.email:
                // In edit mode the email is optional: empty text clears the error and hides the
                // icon, a malformed address shows the check-failed text, and a well-formed one
                // shows the icon.
                if (this.editMode) {
                    String text = getText(view.getText());
                    if (StringUtil.isEmpty(text)) {
                        layout.setError(null);
                        layout.setEndIconVisible(false);
                        break;
                    }
                    if (!ValidateEmail.validateEmail(text)) {
                        layout.setError(l10NService.getString("ux_checkin_data_emailcheck_failed"));
                        layout.setEndIconVisible(false);
                        valid = false;
                        break;
                    }
                    layout.setError(null);
                    layout.setEndIconVisible(true);
                    valid = true;
                    break;
                } else if (qrCode.getBarcodeFlagFields().contains(BarcodeFlagField.CheckEmail)) {
                    if (!ValidateEmail.validateEmail(getText(view.getText()))) {
                        layout.setError(l10NService.getString("ux_checkin_data_emailcheck_failed"));
                        layout.setEndIconVisible(false);
                        valid = false;
                        break;
                    }
                }
                layout.setError(null);
                layout.setEndIconVisible(true);
                valid = true;
                break;
            // All three address fields share CheckAddress, so each one becomes required when that
            // flag is set.
            case R.id.street_and_nr:
            case R.id.city:
            case R.id.zip:
                checkAndSetError(BarcodeFlagField.CheckAddress);
                break;
            case R.id.phone:
                checkAndSetError(BarcodeFlagField.CheckPhone);
                break;
            case R.id.seat:
                checkEventAndSetError(EventBarcodeFlagField.SeatDescriptionMandatory);
                break;
            case R.id.ticketnumber:
                checkEventAndSetError(EventBarcodeFlagField.TicketCodeMandatory);
                break;
            default:
                break;

        }

        // In edit mode this event never blocks the action, but field errors are still shown on the
        // layout.
        if (editMode) {
            bus.post(new ValidateActionEvent(true));
        } else {
            bus.post(new ValidateActionEvent(valid));
        }
    }

    /**
     * The field is required and invalid only when flag is in the code's flag set and the text is
     * empty or null. For example, with CheckName set, an empty first name shows the required text
     * and valid becomes false. In every other case the field is valid, and in edit mode the end
     * icon is shown only when there is text.
     */
    private void checkAndSetError(BarcodeFlagField flag) {
        final String text = getText(view.getText());

        if (qrCode.getBarcodeFlagFields().contains(flag) && StringUtil.isEmpty(text)) {
            layout.setError(l10NService.getString("ux_checkin_data_required"));
            layout.setEndIconVisible(false);
            valid = false;
        } else if (this.editMode) {
            if (StringUtil.isEmpty(text)) {
                layout.setError(null);
                layout.setEndIconVisible(false);
            } else {
                layout.setError(null);
                layout.setEndIconVisible(true);
            }
            valid = true;
        } else {
            layout.setError(null);
            layout.setEndIconVisible(true);
            valid = true;
        }
    }

    /**
     * Same rule as checkAndSetError, but checked against the event flag set. In edit mode the
     * non-required branch keeps the true that afterTextChanged set before dispatching.
     */
    private void checkEventAndSetError(EventBarcodeFlagField flag) {
        final String text = getText(view.getText());

        if (qrCode.getEventBarcodeFlagFields().contains(flag) && StringUtil.isEmpty(text)) {
            layout.setError(l10NService.getString("ux_checkin_data_required"));
            layout.setEndIconVisible(false);
            valid = false;
        } else if (this.editMode) {
            if (StringUtil.isEmpty(text)) {
                layout.setError(null);
                layout.setEndIconVisible(false);
            } else {
                layout.setError(null);
                layout.setEndIconVisible(true);
            }
        } else {
            layout.setError(null);
            layout.setError(null);
            layout.setEndIconVisible(true);
            valid = true;
        }
    }

    /**
     * Returns null when the field has no Editable, so callers test the result with
     * StringUtil.isEmpty.
     */
    private String getText(Editable editable) {
        if (editable != null) {
            return editable.toString();
        }

        return null;
    }
}
