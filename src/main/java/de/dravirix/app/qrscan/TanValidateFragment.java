/*
 * Lets the user confirm a mobile number with an SMS TAN in two server round trips. The SMS button
 * posts the number and keeps the returned tanId, which unlocks the TAN field and the validate
 * button. The validate button posts tanId plus the digits-only TAN; a returned signP is saved with
 * the number through the DAO, and both go back to the calling activity as RESULT_OK. Permission to
 * send the number comes from ValidateActionEvent messages on the bus, subscribed in onResume and
 * dropped in onPause along with pending requests and the loading dialog. Fields shared by
 * listeners and handlers are touched on the main scheduler.
 */
package de.dravirix.app.qrscan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import de.dravirix.app.R;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.bus.ValidateActionEvent;
import de.dravirix.app.bus.ValidatePhoneNumberActionEvent;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.model.DataResponse;
import de.dravirix.app.model.exceptions.ServerResponseException;
import de.dravirix.app.qrscan.db.AddressDatabaseServiceJ256;
import de.dravirix.app.qrscan.db.PhoneNumberValid;
import de.dravirix.app.qrscan.db.PhoneNumberValidDAO;
import de.dravirix.app.qrscan.services.PhoneNumberValidationService;
import de.dravirix.app.qrscan.utils.BarcodeFlagField;
import de.dravirix.app.qrscan.utils.PhoneNumberValidTextWatcher;
import de.dravirix.app.qrscan.utils.QrBarcodeHelper;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.NetworkUtils;
import de.dravirix.app.utils.StringUtil;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class TanValidateFragment extends Fragment {

    private static final String TAG = "TanValidateFragment";

    @Inject
    L10NService l10NService;
    @Inject
    AddressDatabaseServiceJ256 addressDatabaseServiceJ256;

    PhoneNumberValidDAO phoneNumberValidDAO;
    @Inject
    PhoneNumberValidationService phoneNumberValidationService;

    @Inject
    RxBus bus;
    /**
     * Set only by handleValidateActionEvent; while it is false the SMS button shows a toast and
     * sends nothing.
     */
    boolean phoneNumberIsValid = false;
    /**
     * Set true when a tanId arrives or a validation is sent, and set false when validation finds
     * no tanId.
     */
    boolean smsIsSended = false;

    @Inject
    ContextService contextService;
    @Inject
    DataLoader dataLoader;
    @Inject
    NetworkUtils networkUtils;
    @Inject
    NativeViewBuildService nativeViewBuildService;

    /**
     * Non-null only between onResume and onPause; the null check in onResume keeps a repeated
     * resume from subscribing to the bus twice.
     */
    CompositeDisposable validateBusSub = null;

    EditText phone;
    EditText smsTan;
    Button validateTan;

    /**
     * Both buttons share this slot, so starting either request disposes the one still running, and
     * its callbacks no longer run.
     */
    Disposable subscribe;
    Disposable subscribe2;
    Disposable subscribePhoneValidator;

    /**
     * Starts as the "PHONE_NUMBER" argument and is overwritten with the field text on each SMS
     * click; that stored value, not the live field, is what gets saved and returned on success.
     */
    String phoneNumber;
    /**
     * Server handle for the TAN that was sent; it is cleared when the number changes between SMS
     * clicks, so a TAN for an old number cannot be checked against a new one.
     */
    String tanId;
    Dialog loadingDialog;
    PhoneNumberValidTextWatcher phoneNumberValidTextWatcher;

    /**
     * Injection runs in the constructor so the DAO can be taken from addressDatabaseServiceJ256 at
     * once; that field must already be injected when the next line runs.
     */
    public TanValidateFragment() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
        this.phoneNumberValidDAO = addressDatabaseServiceJ256.getPhoneNumberValidDAO();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View inflate = inflater.inflate(R.layout.fragment_tan_validate, container, false);
        l10NService.replaceResourceStrings(inflate);

        // Without arguments phoneNumber stays null and the phone field starts empty.
        if (getArguments() != null) {
            phoneNumber = getArguments().getString("PHONE_NUMBER");
        }

        // The cast fails if the host activity does not implement ActivityCallbackInterface; the
        // exception is only logged and the toolbar title stays as it was.
        try {
            ((ActivityCallbackInterface) this.getActivity()).setToolbarTitle(l10NService.getString("ux_checkin_validate_head"));
        } catch (Exception e) {
            Log.e(TAG, "Set header", e);
        }

        return inflate;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The helper is built from a fixed string carrying the PhoneSMSValidate flag value and is
        // used only by the text watcher below.
        QrBarcodeHelper qrBarcodeHelper = new QrBarcodeHelper("F|" + BarcodeFlagField.PhoneSMSValidate.getFlagValue() + "|255|12345-5678789|DATENERFASSUNG|4711");
        TextInputLayout phoneTextInputLayout = view.findViewById(R.id.phone_textField);

        this.phone = view.findViewById(R.id.validate_phone);
        this.phone.setText(this.phoneNumber);
        this.phoneNumberValidTextWatcher = new PhoneNumberValidTextWatcher(qrBarcodeHelper, false, true, phoneTextInputLayout, this.phone, phoneNumberValidationService.getPhoneNumberValids());
        this.phone.addTextChangedListener(this.phoneNumberValidTextWatcher);

        this.smsTan = view.findViewById(R.id.sms_validate_text_field);

        // The TAN field and validate button stay disabled until a TAN request returns a tanId.
        this.smsTan.setEnabled(false);
        Button smsValidate = view.findViewById(R.id.sms_validate_button);
        smsValidate.setOnClickListener(createSMSValidateButtonClickListener());

        this.validateTan = view.findViewById(R.id.validate_tan_button);
        this.validateTan.setOnClickListener(createTANValidateButtonClickListener());
        this.validateTan.setEnabled(false);

    }

    @Override
    public void onResume() {
        super.onResume();
        if (null == validateBusSub) {
            final TanValidateFragment that = this;
            this.validateBusSub = new CompositeDisposable();
            this.validateBusSub.add(this.bus.subscribeFor(ValidateActionEvent.class, (event) -> that.handleValidateActionEvent(event)));
            this.validateBusSub.add(this.bus.subscribeFor(ValidatePhoneNumberActionEvent.class, (event) -> that.handleValidatePhoneNumberActionEvent(event)));
        }

        // Calls the watcher directly with null so it runs once on every resume, without waiting
        // for the user to change the text.
        this.phoneNumberValidTextWatcher.afterTextChanged(null);
    }

    private View.OnClickListener createSMSValidateButtonClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, if a TAN was requested for one number and the user then edits the
                // field, the next click drops tanId, and validation is blocked until a new tanId
                // arrives.
                String lastPhoneNumber = phoneNumber;
                phoneNumber = phone.getText().toString();
                if (!phoneNumber.equals(lastPhoneNumber)) {
                    tanId = null;
                }

                // The validity check comes after phoneNumber is updated, so a refused number is
                // still the one compared on the next click.
                if (!phoneNumberIsValid) {
                    showToast(l10NService.getString("ux_checkin_data_phonenumbercheck_failed"));
                    return;
                }

                String url = contextService.getUrl("tanRequest");

                // The context URL takes priority; the fallback is the "TanRequestUrl" key in the
                // "SCAN_STATUS" preferences and may itself be null.
                if (StringUtil.isEmpty(url)) {
                    url = getActivity().getSharedPreferences("SCAN_STATUS", Context.MODE_PRIVATE).getString("TanRequestUrl", null);
                    Log.w(TAG, "No tan validation url in context try shared pref url '" + url + "'");
                }

                Map<String, Object> params = new HashMap<>();
                params.put("mobileNumber", phoneNumber);

                Gson gson = new Gson();
                gson.toJson(params);

                // The dialog is also kept in loadingDialog so onPause can dismiss it if the
                // fragment pauses mid-request.
                final Dialog dialog = nativeViewBuildService.showLoadingIndicator(getContext());
                loadingDialog = dialog;

                disposeSub();
                final long start = System.currentTimeMillis();
                // The post runs on the io scheduler and results arrive on the main scheduler, so
                // the callbacks can touch views.
                subscribe = dataLoader.postDataToServer(url, params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Log.androidMainScheduler())
                        .doOnSubscribe(s -> Log.logTime(TAG, "send TAN Request", start))
                        .doOnComplete(() -> Log.logTime(TAG, "send TAN Request", start))
                        .subscribe(o -> {
                            nativeViewBuildService.dismissDialog(dialog);

                            // An ok DataResponse with a tanId enables the TAN step. An ok response
                            // without one shows the generic error. A non-ok response shows its
                            // status text, or the generic error if that is empty. Any other
                            // emitted value only dismisses the dialog.
                            if (o instanceof DataResponse   && ((DataResponse) o).isOk()) {

                                DataResponse timeModel = (DataResponse) o;

                                Map data = (Map) timeModel.getData();
                                // tanId is overwritten only when the response carries one, so a
                                // tanId kept from an earlier request for the same number survives
                                // a response without it.
                                if (null != data && null != data.get("tanId")) {
                                    tanId = (String) data.get("tanId");
                                }

                                if (StringUtil.isEmpty(tanId)) {
                                    showToast(l10NService.getString("ux_servererror_unknown_error"));
                                } else {
                                    smsIsSended = true;
                                    validateTan.setEnabled(true);
                                    smsTan.setEnabled(true);
                                    smsTan.requestFocus();
                                }
                            } else if (o instanceof DataResponse) {
                                String statusText = l10NService.getString("ux_servererror_unknown_error");
                                if (StringUtil.isNotEmpty(((DataResponse) o).getStatusText())) {
                                    statusText = ((DataResponse) o).getStatusText();
                                }
                                showToast(statusText);
                            }
                        }, error -> {
                            // Network and server failures dismiss the dialog and show the message
                            // chosen by getErrorMsg.
                            nativeViewBuildService.dismissDialog(dialog);
                            showToast(getErrorMsg(error));
                            Log.e(TAG, "TAN Request", error);
                        });
            }
        };
    }

    private View.OnClickListener createTANValidateButtonClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tan = smsTan.getText().toString();

                // keep only the digits of the entered TAN
                String clearValue = "";
                // For example, "12 34-56" becomes "123456", which is written back into the field
                // and sent.
                for (int i = 0; i < tan.length(); i++) {
                    char charAt = tan.charAt(i);
                    if (Character.isDigit(charAt)) {
                        clearValue += charAt;
                    }
                }
                // The field is rewritten only when at least one digit was found; an entry with no
                // digits is sent exactly as typed.
                if (StringUtil.isNotEmpty(clearValue)) {
                    tan = clearValue;
                    smsTan.setText(tan);
                }

                // Reached when no TAN was requested yet or the number changed since; the TAN step
                // is locked again until a new SMS request succeeds.
                if (StringUtil.isEmpty(tanId)) {
                    showToast(l10NService.getString("ux_servererror_unknown_error"));
                    smsIsSended = false;
                    validateTan.setEnabled(false);
                    return;
                }

                String url = contextService.getUrl("tanValidation");

                if (StringUtil.isEmpty(url)) {
                    url = getActivity().getSharedPreferences("SCAN_STATUS", Context.MODE_PRIVATE).getString("TanValidateUrl", null);
                    Log.w(TAG, "No tan validation url in context try shared pref url '" + url + "'");
                }

                Map<String, Object> params = new HashMap<>();
                params.put("tanId", tanId);
                params.put("tanNo", tan);

                Gson gson = new Gson();
                gson.toJson(params);

                // The validate button stays enabled so a rejected TAN can be corrected and sent
                // again with the same tanId.
                smsIsSended = true;
                validateTan.setEnabled(true);

                final Dialog dialog = nativeViewBuildService.showLoadingIndicator(getContext());
                loadingDialog = dialog;
                // Disposes any request still pending, including a TAN request, before this one
                // replaces it in subscribe.
                disposeSub();
                final long start = System.currentTimeMillis();
                subscribe = dataLoader.postDataToServer(url, params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Log.androidMainScheduler())
                        .doOnSubscribe(s -> Log.logTime(TAG, "send TAN Validate", start))
                        .doOnComplete(() -> Log.logTime(TAG, "send TAN Validate", start))
                        .subscribe(o -> {
                            nativeViewBuildService.dismissDialog(dialog);

                            if (o instanceof DataResponse && ((DataResponse) o).isOk()) {

                                DataResponse timeModel = (DataResponse) o;
                                String signP = null;

                                Map data = (Map) timeModel.getData();
                                // A missing signP is reported as an error and nothing is stored.
                                if (null != data && null != data.get("signP")) {
                                    signP = (String) data.get("signP");
                                }

                                if (StringUtil.isEmpty(signP)) {
                                    showToast(l10NService.getString("ux_servererror_unknown_error"));
                                } else {
                                    // Stores the number from the last SMS click, which is the
                                    // number the tanId was requested for.
                                    PhoneNumberValid phoneNumberValid = new PhoneNumberValid();
                                    phoneNumberValid.setPhone(phoneNumber);
                                    phoneNumberValid.setSignature(signP);
                                    saveAndFinish(phoneNumberValid);
                                }
                            } else if (o instanceof DataResponse) {
                                String statusText = l10NService.getString("ux_servererror_unknown_error");
                                if (StringUtil.isNotEmpty(((DataResponse) o).getStatusText())) {
                                    statusText = ((DataResponse) o).getStatusText();
                                }
                                showToast(statusText);
                            }
                        }, error -> {
                            nativeViewBuildService.dismissDialog(dialog);
                            showToast(getErrorMsg(error));
                            Log.e(TAG, "TAN Validate", error);
                        });
            }
        };
    }

    /**
     * A ServerResponseException supplies its own message; any other error shows the short
     * no-connection text.
     */
    private String getErrorMsg(Throwable error) {
        String msg = l10NService.getString("ux_networkerror_no_connect_short");

        if (error instanceof ServerResponseException) {
            msg = ((ServerResponseException) error).getErrorMsg();
        }
        return msg;
    }

    /**
     * The DAO save emits the updated list of valid numbers, which refreshes the validation service
     * before the activity finishes with the number and signature. If saving fails, a toast is
     * shown and the activity stays open for another attempt.
     */
    private void saveAndFinish(PhoneNumberValid validPhoneNumber) {
        disposePhoneSub();
        this.subscribePhoneValidator = this.phoneNumberValidDAO
                .saveValidPhoneNumberRx(validPhoneNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(Log.androidMainScheduler())
                .subscribe(
                        list -> {
                            phoneNumberValidationService.updatePhoneNumberValidsList(list);
                            Intent validIntent = new Intent();
                            validIntent.putExtra("PHONE_NUMBER", phoneNumber);
                            // The PHONE_SIGNATURE extra carries the signP value saved to the
                            // database.
                            validIntent.putExtra("PHONE_SIGNATURE", validPhoneNumber.getSignature());
                            getActivity().setResult(Activity.RESULT_OK, validIntent);
                            getActivity().finish();
                        },
                        error -> {
                            showToast(l10NService.getString("ux_servererror_unknown_error"));
                            Log.e(TAG, "save " + validPhoneNumber, error);
                        }
                );
    }

    /**
     * Bus handler that keeps the latest validity verdict for the SMS button's check.
     */
    private void handleValidateActionEvent(ValidateActionEvent event) {
        this.phoneNumberIsValid = event.isValid();
    }

    private void handleValidatePhoneNumberActionEvent(ValidatePhoneNumberActionEvent event) {
        event.getPhoneNumberValid();
    }

    /**
     * Posted through runOnUiThread, so it needs an attached activity when called. Any exception
     * while styling or showing the toast is logged and the toast is dropped.
     */
    private void showToast(final String msg) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Toast toast = Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG);
                    toast.getView().getBackground().setColorFilter(getResources().getColor(R.color.foregroundHoney), PorterDuff.Mode.SRC_IN);
                    toast.setGravity(Gravity.CENTER, 0, 0);

                    toast.show();
                } catch (Exception e) {
                    Log.w(TAG, "Show Toast", e);
                }
            }
        });
    }

    /**
     * Tears down bus subscriptions, server requests, the pending save and the loading dialog. If
     * the fragment pauses before the save emits, this fragment neither sets a result nor finishes
     * the activity.
     */
    @Override
    public void onPause() {

        if (null != this.validateBusSub) {
            this.validateBusSub.dispose();
            this.validateBusSub.clear();
            this.validateBusSub = null;
        }
        disposeSub();
        disposeSub2();
        disposePhoneSub();
        this.loadingDialog = nativeViewBuildService.dismissDialog(this.loadingDialog);

        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Each dispose helper nulls its field after disposing, so calling it again, or calling it when
     * nothing is pending, does nothing.
     */
    private void disposeSub() {
        if (null != this.subscribe) {
            this.subscribe.dispose();
            this.subscribe = null;
        }
    }

    private void disposeSub2() {
        if (null != this.subscribe2) {
            this.subscribe2.dispose();
            this.subscribe2 = null;
        }
    }

    private void disposePhoneSub() {
        if (null != this.subscribePhoneValidator) {
            this.subscribePhoneValidator.dispose();
            this.subscribePhoneValidator = null;
        }
    }
}
