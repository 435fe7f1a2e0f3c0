/*
 * Shows the phone number from the host activity and, on a button click, posts a TAN request with
 * that number and the optional event id to the request URL. The numeric status in the response
 * picks the next step. Status 0 stores the returned tanId on TanValidateActivity and navigates to
 * the TAN entry screen, 1 and 2 show a localized snackbar, 3 marks the TAN as validated through
 * PassTicketService, and any other value is logged. A loading dialog stays up while the request
 * runs. A failed request goes to ErrorHandler, which can trigger a resend. At most one request
 * subscription exists at a time; it is disposed before a new request and in onPause.
 */
package de.dravirix.app.activities.tanvalidate;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.google.gson.Gson;

import de.dravirix.app.R;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.model.DataResponse;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;
import de.dravirix.app.utils.Type;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * A simple fragment that shows some information about the TAN verification.<br>
 * Displays the phone number for which the TAN is requested.<br>
 * Shows a Button, to request the TAN for the phone number.
 * After a successful TAN request, the TAN entering screen {@link PassTanValidateFragment} is shown.
 */
public class PassTanInfoFragment extends PassFragmentBase {

    /**
     * Hides the inherited instance TAG, so log calls in this class use this constant.
     */
    private final static String TAG = "PassTanInfoFragment";

    /**
     * The pending request's subscription, or null when no request is running.
     */
    Disposable subscribe;


    TextView phone;

    /**
     * The base constructor has already run its own injection when this line runs.
     */
    public PassTanInfoFragment() {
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
        View view = inflater.inflate(R.layout.fragment_pass_tan_info, container, false);
        l10NService.replaceResourceStrings(view);

        // Runs here so phoneNumber is already set when onViewCreated writes it into the TextView.
        loadParamsFromActivity();

        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        phone = view.findViewById(R.id.pass_tan_info_phone_number);
        phone.setText(phoneNumber);

        Button requestTanButton = view.findViewById(R.id.pass_tan_validate_tan_button);
        requestTanButton.setOnClickListener(view1 -> {
            requestTanFromMoaServer();

        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void requestTanFromMoaServer() {

        Map<String, String> params = new HashMap<>();
        params.put("phoneNumber", phoneNumber);
        // The event id is sent only when it is non-empty; otherwise the body carries just the
        // phone number.
        if(StringUtil.isNotEmpty(tdlEventId)) params.put("tdlEventId", tdlEventId);

        // JSON copy of the parameters, used only in log messages.
        String params2String = new Gson().toJson(params);

        Dialog dialog = nativeViewBuildService.showLoadingIndicator(getContext());
        // Cancels any earlier request. Its doOnDispose then dismisses that request's loading
        // dialog, so only the new dialog stays open.
        disposeSub();

        long startTime = System.currentTimeMillis();
        Observable<Object> sendTan = dataLoader.postDataToServer(tanRequestUrl, params);
        // The request runs on the IO scheduler. Results are delivered on the main scheduler so the
        // callbacks can change views and navigate.
        subscribe = sendTan
                .subscribeOn(Schedulers.io())
                .observeOn(Log.androidMainScheduler())
                .doOnDispose(() -> nativeViewBuildService.dismissDialog(dialog))
                .doOnComplete(() -> Log.logTime(TAG, "send TAN Request", startTime))
                .subscribe(responseObject -> {

                        // Dismissed first so the dialog closes on every branch below, including a
                        // response that is not a DataResponse.
                        nativeViewBuildService.dismissDialog(dialog);
                        if (responseObject instanceof DataResponse) {
                            DataResponse dataResponse = (DataResponse) responseObject;
                                if (dataResponse.isOk() && dataResponse.getData() != null) {
                                    Map<String, Object> tanDataResponse = Type.asMap(dataResponse.getData());

                                    // status values:
                                    //    0   Sending process successful
                                    //    1   PhoneNo invalid
                                    //    2   Too many requests to this phone number
                                    //    3   Code delivery via ticket
                                    String errorText = "";
                                    // -1 is passed as the fallback and matches no case. A missing
                                    // or unreadable status therefore lands in the default branch
                                    // and is only logged.
                                    int status = Type.asInt(tanDataResponse.get("status"), -1);

                                    switch (status) {
                                        case 0:
                                            // The id is kept on the activity, not in this
                                            // fragment, so PassTanValidateFragment can read it
                                            // back through getTransactionId after the navigation.
                                            String tanId = (String) tanDataResponse.get("tanId");
                                            ((TanValidateActivity) getActivity()).setTransactionId(tanId);

                                            NavHostFragment.findNavController(PassTanInfoFragment.this)
                                                    .navigate(R.id.action_PassTanInfo_to_passTanValidate);

                                            break;
                                        case 1:
                                            errorText = l10NService.getString(R.string.ux_tanvalidation_request_phoneNumberInvalid);
                                            break;
                                        case 2:
                                            errorText = l10NService.getString(R.string.ux_tanvalidation_request_too_many_req);
                                            break;
                                        case 3:
                                            // Status 3 marks the TAN as validated right away. No
                                            // entry screen and no snackbar follow.
                                            passTicketService.setTanValidated(tdlEventId, phoneNumber);

                                            break;
                                        default:
                                            Log.e(TAG, "requestTanFromMoaServer unknown status :" + status);
                                    }

                                    // Only statuses 1 and 2 set errorText, so only they produce a
                                    // snackbar.
                                    if (StringUtil.isNotEmpty(errorText)) showSnackBar(errorText);

                                } else {
                                    // Reached when the response is not OK or carries no data. Both
                                    // are treated as a technical error.
                                    Log.e(TAG, Log.Type.PassTan, "TAN Request :" + tanRequestUrl + ", params :" + params2String);
                                    // technical problem
                                    showSnackBar(l10NService.getString(R.string.ux_tanvalidation_request_technicalError));
                                }
                        }
                    }
                    , throwable -> {
                        nativeViewBuildService.dismissDialog(dialog);
                        Log.e(TAG, Log.Type.PassTan, "TAN Request :" + tanRequestUrl + ", params :" + params2String, throwable);
                        // If the handler reports success, the whole request is sent again. That
                        // builds a fresh dialog and subscription and disposes the old one first.
                        errorHandler.handleError(getActivity(), throwable, success -> {
                            if (success) {
                                requestTanFromMoaServer();
                            }

                        });
                    }

            );

    }

    @Override
    public void onPause() {
        // Disposing in onPause means a response that arrives after leaving the screen is dropped.
        // Its loading dialog is then dismissed when the subscription is disposed.
        disposeSub();
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Nulling the field makes repeated calls no-ops, for example from onPause after a request has
     * already finished.
     */
    private void disposeSub() {
        if (subscribe != null) {
            subscribe.dispose();
            subscribe = null;

        }
    }
}
