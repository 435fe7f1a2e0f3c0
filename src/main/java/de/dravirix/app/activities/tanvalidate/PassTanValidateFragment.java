/*
 * Lets the user type the TAN received by SMS and checks it against the validation URL, using the
 * tanId stored on TanValidateActivity. A valid TAN is marked as validated, further TANs for the
 * event are checked, and a success alert is shown; its OK button finishes the activity with
 * RESULT_OK and a "RefreshPage" extra. A "request new TAN" link sends the same request as
 * PassTanInfoFragment but stays on this screen, clears the input and shows a confirmation. Both
 * requests share one subscription field, so starting either cancels the other. The field is
 * disposed in onDestroyView, and the success alert is dismissed in onPause.
 */
package de.dravirix.app.activities.tanvalidate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import de.dravirix.app.R;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.model.DataResponse;
import de.dravirix.app.model.exceptions.ServerResponseExceptionWarn;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;
import de.dravirix.app.utils.Type;

import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Displays the possibility to enter the TAN and validates it over the moa server.<br>
 * When the TAN is validated, an alert dialog is shown as message to the user.<br>
 * When the alert dialog is closed through the OK button, the activity is finished
 * with a result that asks the caller to refresh its page.
 */
public class PassTanValidateFragment extends PassFragmentBase {

    /**
     * Hides the inherited instance TAG, so log calls in this class use this constant.
     */
    private final static String TAG = "PassTanValidateFragment";

    /**
     * Shared by the new-TAN request and the validation request; disposeSub runs before each of
     * them replaces it.
     */
    Disposable subscribe;

    Button validateTan;
    TextView requestNewTan;

    EditText smsTan;

    /**
     * Kept so that onPause can dismiss the alert.
     */
    AlertDialog successDialog;

    public PassTanValidateFragment() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_pass_tan_validate, container, false);
        l10NService.replaceResourceStrings(view);
        // A touch anywhere on the root view hides the keyboard. Returning false leaves the event
        // unconsumed, so child views still receive it.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                View focusView = getActivity().getCurrentFocus();
                // Avoids calling getWindowToken on null when nothing has focus.
                if (focusView == null) {
                    focusView = new View(getActivity());
                }
                imm.hideSoftInputFromWindow(
                        focusView.getWindowToken(), 0);
                return false;
            }
        });

        // Runs before onViewCreated, which shows phoneNumber and relies on the URLs being loaded
        // for the requests.
        loadParamsFromActivity();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        smsTan = view.findViewById(R.id.pass_tan_sms_validate_text_field);
        // The autofill calls exist only from Android O (API 26) on. The hint lets autofill offer
        // an SMS one-time code for this field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            smsTan.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
            smsTan.setAutofillHints("smsOTPCode");
        }

        smsTan.setEnabled(true);
        // Shows the keyboard on touch. Returning false lets the EditText still handle the touch
        // for focus and cursor placement.
        smsTan.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.showSoftInput(smsTan, InputMethodManager.SHOW_IMPLICIT);
                return false;
            }
        });

        validateTan = view.findViewById(R.id.pass_validate_tan_button);
        validateTan.setOnClickListener(view1 -> validateTanOnMoaServer());
        validateTan.setEnabled(true);

        requestNewTan = view.findViewById(R.id.pass_tan_info_request_new_tan);
        requestNewTan.setOnClickListener(view1 -> {
            requestTanFromMoaServer();
        });

        TextView phoneView = view.findViewById(R.id.pass_tan_phone);
        phoneView.setText(phoneNumber);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    public void requestTanFromMoaServer() {
        // The link stays disabled while the request runs. It is enabled again at the end of the
        // result callback and in the error callback.
        requestNewTan.setEnabled(false);
        Dialog dialog;
        Map<String, String> params = new HashMap<>();
        params.put("phoneNumber", phoneNumber);
        if(StringUtil.isNotEmpty(tdlEventId)) params.put("tdlEventId", tdlEventId);

        String params2String = new Gson().toJson(params);

        dialog = nativeViewBuildService.showLoadingIndicator(getContext());
        disposeSub();

        long startTime = System.currentTimeMillis();
        Observable<Object> sendTan = dataLoader.postDataToServer(tanRequestUrl, params);
        subscribe = sendTan
                .subscribeOn(Schedulers.io())
                .observeOn(Log.androidMainScheduler())
                .doOnComplete(() -> Log.logTime(TAG, "send TAN Request", startTime))
                .subscribe(responseObject -> {

                            nativeViewBuildService.dismissDialog(dialog);
                            if (responseObject instanceof DataResponse) {
                                DataResponse dataResponse = (DataResponse) responseObject;
                                if (dataResponse.isOk()) {
                                    if (dataResponse.getData() != null) {
                                        Map<String, Object> tanDataResponse = Type.asMap(dataResponse.getData());

                                        // status values:
                                        //    0   Sending process successful
                                        //    1   PhoneNo invalid
                                        //    2   Too many requests to this phone number
                                        //    3   Code delivery via ticket
                                        String errorText = "";
                                        // -1 is passed as the fallback and matches no case, so a
                                        // missing status is logged in the default branch.
                                        int status = Type.asInt(tanDataResponse.get("status"), -1);

                                        switch (status) {
                                            case 0:
                                                // Replaces the stored id, so the next validation is
                                                // sent with the id of the newest TAN.
                                                String tanId = (String) tanDataResponse.get("tanId");
                                                ((TanValidateActivity) getActivity()).setTransactionId(tanId);

                                                // Clears the TAN typed for the old id and enables
                                                // validation again, which may have been switched off
                                                // after a refused retry.
                                                smsTan.setText("");
                                                // The success message reuses errorText, so it
                                                // reaches the user through the same snackbar call as
                                                // the error texts.
                                                errorText = l10NService.getString("ux_myevents_request_new_tan_success");
                                                validateTan.setEnabled(true);
                                                break;
                                            case 1:
                                                errorText = l10NService.getString(R.string.ux_tanvalidation_request_phoneNumberInvalid);
                                                break;
                                            case 2:
                                                errorText = l10NService.getString(R.string.ux_tanvalidation_request_too_many_req);
                                                break;
                                            case 3:
                                                passTicketService.setTanValidated(tdlEventId, phoneNumber);

                                                break;
                                            default:
                                                Log.e(TAG, "requestTanFromMoaServer unknown status :" + status);
                                        }

                                        // For status 3 and unknown statuses errorText stays empty,
                                        // so those cases are logged here instead of shown.
                                        if (StringUtil.isNotEmpty(errorText)) showSnackBar(errorText);
                                        else Log.e(TAG, "requestTanFromMoaServer : No valid status " + status);

                                    } else {
                                        Log.e(TAG, Log.Type.PassTan, "TAN Request :" + tanRequestUrl + ", params :" + params2String);
                                        // technical problem
                                        showSnackBar(l10NService.getString(R.string.ux_tanvalidation_request_technicalError));
                                    }
                                }
                            }
                            // Runs for every delivered response, including one that is not a
                            // DataResponse, so the link is never left disabled.
                            requestNewTan.setEnabled(true);
                        }
                        , throwable -> {
                            nativeViewBuildService.dismissDialog(dialog);
                            // Logs the currently stored transaction id, read from the activity.
                            Log.e(TAG, Log.Type.PassTan, "TAN Request :" + tanRequestUrl + ", transactionId :" + ((TanValidateActivity) getActivity()).getTransactionId(), throwable);
                            requestNewTan.setEnabled(true);
                            // If the handler reports success, the new-TAN request is sent again.
                            errorHandler.handleError(getActivity(), throwable, success -> {
                                if (success) {
                                    requestTanFromMoaServer();
                                }

                            });
                        }

                );

    }

    /**
     * Checks if the TAN matches the requested TAN.
     * If the TAN is valid, it is marked as validated and a success dialog is shown.
     */
    public void validateTanOnMoaServer() {
        // Surrounding whitespace is dropped, for example " 123456 " is sent as "123456".
        String tan = smsTan.getText().toString().trim();
        Map<String, String> params = new HashMap<>();
        // The id comes from the last request that returned status 0, made here or on the info
        // screen.
        params.put("tanId", ((TanValidateActivity) getActivity()).getTransactionId());
        params.put("tan", tan);
        if(StringUtil.isNotEmpty(tdlEventId)) params.put("tdlEventId", tdlEventId);

        validateTan.setEnabled(true);

        Dialog dialog = nativeViewBuildService.showLoadingIndicator(getContext());
        disposeSub();

        long startTime = System.currentTimeMillis();
        Observable<Object> validateRequest = dataLoader.postDataToServer(this.tanValidationUrl, params);
        subscribe = validateRequest
                .subscribeOn(Schedulers.io())
                .observeOn(Log.androidMainScheduler())
                .doOnComplete(() -> Log.logTime(TAG, "send TAN Validate", startTime))
                .subscribe(responseObject -> {

                    nativeViewBuildService.dismissDialog(dialog);

                    if (responseObject instanceof DataResponse) {
                        DataResponse dataResponse = (DataResponse) responseObject;

                        if (dataResponse.isOk()) {

                            // Only the "valid" entry of the response data is read.
                            Map<String, Object> result = Type.asMap(dataResponse.getData());

                            // A missing "valid" entry counts as invalid, because false is passed
                            // as the fallback.
                            boolean validTan = Type.asBool(result.get("valid"), false);

                            if (validTan) {
                                passTicketService.setTanValidated(tdlEventId, phoneNumber);
                                // Called after the TAN for this event is marked validated, so the
                                // check sees that state.
                                passTicketService.check4MoreTan2Validate(tdlEventId);

                                // Finishing the activity is left to the alert's OK button.
                                successDialog();
                            } else {
                                showSnackBar(l10NService.getString(R.string.ux_tanvalidation_validation_tanInvalid_retry));

                            }
                        }
                        else {
                            // The server's status text is preferred; the generic localized message
                            // is used only when that text is empty.
                            String errorText;
                            if (StringUtil.isNotEmpty(dataResponse.getStatusText())) {
                                errorText = dataResponse.getStatusText();
                            } else {
                                errorText = l10NService.getString("ux_servererror_unknown_error");
                            }

                            showSnackBar(errorText);
                        }
                    }
                }
                , throwable -> {
                    nativeViewBuildService.dismissDialog(dialog);
                    // The server states in the exception data whether another try with the same
                    // tanId is allowed. A missing flag counts as allowed.
                    if (throwable instanceof ServerResponseExceptionWarn) {
                        // the server tells whether another try with the same TAN id is allowed
                        boolean retryAllowed = Type.asBool(((ServerResponseExceptionWarn) throwable).getData().get("retryAllowed"), true);
                        if(!retryAllowed) {
                            // Validation stays disabled until a new-TAN request returns status 0,
                            // which enables the button again.
                            validateTan.setEnabled(false);
                        }
                        // The callback result is not used, so this kind of error never resends the
                        // validation.
                        errorHandler.handleError(getActivity(), throwable, success -> success.booleanValue());


                    }
                    else {


                        Log.e(TAG, Log.Type.PassTan, "TAN Validate :" + tanValidationUrl + ", tanId :" + params.get("tanId"), throwable);

                        // On handler success the validation runs again from the start, so it
                        // re-reads the current text field and tanId.
                        errorHandler.handleError(getActivity(), throwable, success -> {
                            if (success) {
                                validateTanOnMoaServer();

                            }

                        });
                    }

                }
        );


    }

    /**
     * Builds the alert data as a map with the message under "text" and the button labels under
     * "buttonList". The emitter then receives the text of the pressed button.
     */
    private void successDialog() {

        Map<String, Object> dataClone = new LinkedTreeMap<>();


        String text = l10NService.getString("ux_myevents_tan_validation_success");

        dataClone.put("text", text);

        List<String> buttonList = new ArrayList<>();
        buttonList.add(l10NService.getString(R.string.ux_button_ok));
        dataClone.put("buttonList", buttonList);

        Emitter okSubscriber = new Emitter() {

            @Override
            public void onNext(Object buttonText) {
                // Compares against the same localized OK label that was put in buttonList, so only
                // that button finishes the activity.
                if (l10NService.getString(R.string.ux_button_ok).equals(buttonText)) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("RefreshPage", "RefreshPage");
                    // The "RefreshPage" extra goes back with RESULT_OK to whoever started the
                    // activity, and then the activity closes.
                    getActivity().setResult(Activity.RESULT_OK, returnIntent);

                    getActivity().finish();

                }
            }

            @Override
            public void onError(Throwable throwable) {
                Log.e(TAG, Log.Type.PassTan, "error with subscriber for buttons!", throwable);
            }

            @Override
            public void onComplete() {
                //noop
            }
        };


        // The returned dialog is kept so that onPause can dismiss it.
        successDialog = nativeViewBuildService.showAlert(getContext(), dataClone, okSubscriber, false, true);

    }

    @Override
    public void onPause() {
        // Closes the success alert whenever the screen is paused.
        nativeViewBuildService.dismissDialog(successDialog);

        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Disposal happens here, not in onPause, so a request that is still pending when the
        // screen is paused can still deliver to this fragment while its view exists.
        disposeSub();
        super.onDestroyView();
    }

    /**
     * Nulling the field makes repeated calls no-ops.
     */
    private void disposeSub() {
        if (subscribe != null) {
            subscribe.dispose();
            subscribe = null;

        }
    }
}
