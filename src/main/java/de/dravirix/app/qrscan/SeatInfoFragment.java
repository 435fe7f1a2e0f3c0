/*
 * Lets a user type or scan a ticket barcode, looks up that ticket's seat on the server, lets the
 * user edit entrance, area, row, seat and extra info, and hands the result back to the hosting
 * activity. All seat data lives in one SeatInfoModel: onCreateView fills it from the activity's
 * intent extras, onViewCreated copies it into the edit fields, a server lookup or the delete icon
 * overwrites it, and the OK button reads the fields back into it. The lookup runs on the io
 * scheduler and delivers on the main thread, and onPause disposes it and dismisses any error
 * dialog. The result intent uses the same extra keys that were read on entry, so the data
 * round-trips through the hosting activity.
 */
package de.dravirix.app.qrscan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.internal.LinkedTreeMap;

import de.dravirix.app.IntentBuilder;
import de.dravirix.app.R;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.model.DataResponse;
import de.dravirix.app.model.exceptions.ServerResponseException;
import de.dravirix.app.qrscan.db.PhoneNumberValid;
import de.dravirix.app.qrscan.model.SeatInfoModel;
import de.dravirix.app.qrscan.utils.SeatInfoHelper;
import de.dravirix.app.qrscan.utils.SimpleTextWatcher;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.NetworkUtils;
import de.dravirix.app.utils.StringUtil;

import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SeatInfoFragment extends Fragment{

    private static final String TAG = "SeatInfoFragment";
    /**
     * The constructor fills the injected fields through the application component, so they are set
     * before any lifecycle callback runs.
     */
    @Inject
    RxBus bus;
    @Inject
    L10NService l10NService;
    @Inject
    ContextService contextService;
    @Inject
    DataLoader dataLoader;
    @Inject
    NetworkUtils networkUtils;

    @Inject
    NativeViewBuildService nativeViewBuildService;

    /**
     * Bound in onViewCreated; each seat field except the ticket number is paired with its
     * TextInputLayout, and both are handed to a SimpleTextWatcher.
     */
    EditText ticketnumberET;
    EditText entryET;
    EditText areaET;
    EditText rowET;
    EditText seatET;
    EditText infoET;
    TextInputLayout entryETLayout;
    TextInputLayout areaETLayout;
    TextInputLayout rowETLayout;
    TextInputLayout seatETLayout;
    TextInputLayout infoETLayout;

    /**
     * Holds the most recent error dialog so onPause can dismiss it.
     */
    AlertDialog alertDialog;

    /**
     * Visible only while the ticket number field holds text (see createTicketnumberWatcher).
     */
    View verifyButton;
    View rootView;

    /**
     * dbId, layoutTag and addressTagHash are copied from the activity intent (the ints default to
     * -1 when the extra is missing) and are echoed back both to the scanner and in the result
     * intent.
     */
    Integer dbId;
    String layoutTag;
    Integer addressTagHash;
    /**
     * Handle of the latest server lookup, disposed in onPause.
     */
    Disposable subscribe;
    /**
     * Stays null until onCreateView finds arguments; askServer4Seat and the delete icon create a
     * fresh model.
     */
    SeatInfoModel seatInfoModel = null;

    /**
     * Ticket number the user typed when pressing verify; a failed lookup puts it back into the
     * ticket field, because resetting the model clears that field.
     */
    String inputBarcode = "";

    public SeatInfoFragment() {
        // Injection happens at construction time rather than in onAttach.
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_seat_info, container, false);
        l10NService.replaceResourceStrings(view);
        view.findViewById(R.id.sub_info_delete_icon).setOnClickListener(createDeleteListener());

        // The arguments bundle only decides whether to load; the values themselves come from the
        // activity's intent.
        if (getArguments() != null) {
            dbId = getActivity().getIntent().getIntExtra("DB_ID", -1);
            layoutTag = getActivity().getIntent().getStringExtra("ADDRESS_TAG");
            addressTagHash = getActivity().getIntent().getIntExtra("addressTagHash", -1);
            seatInfoModel = new SeatInfoModel();
            // Reads the same extra keys that seatInfoModel2IntentData writes.
            updateSeatInfoModel(seatInfoModel, getActivity().getIntent());
        }

        // If the host activity does not implement ActivityCallbackInterface, the cast fails, the
        // error is logged and the view is still returned; onViewCreated sets a different title
        // afterwards anyway.
        try {
            ActivityCallbackInterface ai = (ActivityCallbackInterface) getActivity();
            ai.setToolbarTitle(l10NService.getString("ux_checkin_validate_head"));
        } catch (Exception ignored) {
            Log.e(TAG, "Set header", ignored);
        }
        rootView = view;
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.si_ticketnumber_scan).setOnClickListener(createScanButtonClickListener());

        ticketnumberET = (EditText) view.findViewById(R.id.si_ticketnumber);
        ticketnumberET.addTextChangedListener(createTicketnumberWatcher());
        verifyButton = view.findViewById(R.id.si_ticketnumber_input);
        verifyButton.setOnClickListener(createVerifyButtonClickListener());
        entryET = (EditText) view.findViewById(R.id.si_entry_tiet);
        entryETLayout = (TextInputLayout) view.findViewById(R.id.sl_entry_til);
        entryET.addTextChangedListener(new SimpleTextWatcher(entryETLayout, entryET));
        areaET = (EditText) view.findViewById(R.id.si_area_tiet);
        areaETLayout = (TextInputLayout) view.findViewById(R.id.sl_area_til);
        areaET.addTextChangedListener(new SimpleTextWatcher(areaETLayout, areaET));
        rowET = (EditText) view.findViewById(R.id.si_row_tiet);
        rowETLayout = (TextInputLayout) view.findViewById(R.id.sl_row_til);
        rowET.addTextChangedListener(new SimpleTextWatcher(rowETLayout, rowET));
        seatET = (EditText) view.findViewById(R.id.si_seat_tiet);
        seatETLayout = (TextInputLayout) view.findViewById(R.id.sl_seat_til);
        seatET.addTextChangedListener(new SimpleTextWatcher(seatETLayout, seatET));
        infoET = (EditText) view.findViewById(R.id.si_info_tiet);
        infoETLayout = (TextInputLayout) view.findViewById(R.id.sl_info_til);
        infoET.addTextChangedListener(new SimpleTextWatcher(infoETLayout, infoET));

        // Runs after every watcher is attached, so filling in a non-empty ticket number here also
        // makes the verify button visible.
        updateViewFromSeatInfoModel();

        // This cast is unguarded, so from this point on the host activity must implement
        // ActivityCallbackInterface.
        ActivityCallbackInterface ai = (ActivityCallbackInterface) getActivity();
        ai.setToolbarTitle(l10NService.getString("ux_checkin_visitors_ticketdata_headline"));
        view.findViewById(R.id.si_ok_button).setOnClickListener(createOkButtonClickListener());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private TextWatcher createTicketnumberWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing the first character shows the button, further characters leave
                // it as it is, and deleting down to an empty field hides it with GONE.
                if ((s.toString().length() > 0) && (verifyButton.getVisibility() != View.VISIBLE)) {
                    verifyButton.setVisibility(View.VISIBLE);
                }
                else {
                    if (s.toString().length() == 0) {
                        verifyButton.setVisibility(View.GONE);
                    }
                }
            }
        };
    }

    private View.OnClickListener createDeleteListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the model with an empty one and clears every field, including the
                // ticket number, which in turn hides the verify button.
                seatInfoModel = new SeatInfoModel();
                updateViewFromSeatInfoModel();
            }
        };
    }

    private View.OnClickListener createScanButtonClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // BARCODE_AS_RESULT asks the scanner to return the barcode instead of handling it;
                // the answer arrives in onActivityResult under REQUEST_CODE_GET_BARCODE.
                Intent scanTicketIntend = new Intent(getContext(), UserScanExtraActivity.class);
                scanTicketIntend.putExtra("BARCODE_AS_RESULT", "BARCODE_AS_RESULT");
                scanTicketIntend.putExtra("ADDRESS_TAG", layoutTag);
                scanTicketIntend.putExtra("DB_ID", dbId);
                startActivityForResult(scanTicketIntend, IntentBuilder.REQUEST_CODE_GET_BARCODE);
            }
        };
    }

    private View.OnClickListener createVerifyButtonClickListener() {
        // The lambda parameter shadows the field; it is the clicked view and only supplies the
        // window token for closing the keyboard.
        return (verifyButton) -> {
            inputBarcode = ticketnumberET.getText().toString();
            askServer4Seat(inputBarcode);
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (null != imm) {
                imm.hideSoftInputFromWindow(verifyButton.getWindowToken(), 0);
            }
        };
    }

    private View.OnClickListener createOkButtonClickListener() {
        return (v) -> {

            // Fields are copied into the model first, so the user's edits override server values,
            // and the combined seat string is recomputed from them.
            updateSeatInfoModelFromView();
            Intent intent = new Intent();
            intent.putExtra("ADDRESS_TAG", layoutTag);
            intent.putExtra("DB_ID", dbId);
            intent.putExtra("addressTagHash", addressTagHash);
            seatInfoModel2IntentData(intent);
            // The result carries the echoed identifiers plus every seat field; finish then returns
            // control to the caller.
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        };

    }

    /**
     * Falls back to the localized no-connection text unless the exception is a
     * ServerResponseException carrying its own message.
     */
    private String getErrorMsg(Throwable e) {
        String error = l10NService.getString("ux_networkerror_no_connect_short");
        if (e instanceof ServerResponseException) {
            error = ((ServerResponseException) e).getErrorMsg();
        }
        return error;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful barcode request is handled. The scanned code goes into the ticket
        // field and is looked up at once, but inputBarcode is not updated, so a failed lookup
        // restores the last typed value, or leaves the field empty if nothing was typed.
        if (resultCode == Activity.RESULT_OK && requestCode == IntentBuilder.REQUEST_CODE_GET_BARCODE) {
            String barcode = data.getStringExtra("BARCODE_RESULT");
            int dbIdResult = data.getIntExtra("DB_ID", -1);
            String layoutTag = data.getStringExtra("ADDRESS_TAG");
            updateTicketBarcode(barcode);
            askServer4Seat(barcode);
        }
    }

    private void saveAndFinish(PhoneNumberValid o) {

    }
    private void updateTicketBarcode(final String ticketNumberBarcode) {
        // setText is posted to the UI thread; any exception is logged and swallowed.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    ticketnumberET.setText(StringUtil.notNull(ticketNumberBarcode));
                } catch (Exception e) {
                    Log.e(TAG, "updateEditText :" + ticketNumberBarcode, e);
                    return;
                }
            }
        });
    }

    /**
     * Creates the model if needed and stores the barcode before the request, so a successful
     * response shows that barcode in the ticket field.
     */
    private void askServer4Seat(String barcode) {
        if (seatInfoModel == null) {
            seatInfoModel = new SeatInfoModel();

        }
        seatInfoModel.ticketNumber = barcode;
        Map<String, Object> postData = null;
        long now = System.currentTimeMillis();
        String url = contextService.getUrl("visitorSeatInfo");
        // The barcode is appended with a leading '&', so the configured visitorSeatInfo URL is
        // expected to already contain a query string; the POST body is null.
        url = url + "&barcode=" + barcode;
        // Only a DataResponse that is ok and carries a non-null seatInfo map fills the form. Any
        // other DataResponse, and any error, clears the form and shows the not-found dialog.
        // Emissions that are not DataResponse are ignored.
        subscribe = dataLoader.postDataToServer(url, postData).
                subscribeOn(Schedulers.io()).
                observeOn(Log.androidMainScheduler()).
                doOnComplete(() -> {
                }).
                subscribe(o -> {
                    if (o instanceof DataResponse) {
                        DataResponse dr = (DataResponse) o;
                        if (dr.isOk()) {
                            Map<String, Object> objects = (Map<String, Object>) dr.getData();
                            if (objects != null && objects.get("seatInfo") != null) {
                                // Leaves ticketNumber untouched, so the barcode stored above stays
                                // in the model and in the view.
                                updateSeatInfoFromMap((Map) objects.get("seatInfo"));
                                updateViewFromSeatInfoModel();
                            }
                            else {
                                resetSeatInfoAndShowError();
                            }
                        }
                        else {
                            resetSeatInfoAndShowError();
                        }
                    }
                }, e -> {
                    resetSeatInfoAndShowError();

                });

    }

    /**
     * Resetting blanks the ticket field too, so the typed barcode is written back before the
     * dialog appears.
     */
    private void resetSeatInfoAndShowError() {
        resetSeatInfoModel();
        updateViewFromSeatInfoModel();
        if (StringUtil.isNotEmpty(inputBarcode)) {
            ticketnumberET.setText(inputBarcode, TextView.BufferType.NORMAL);
        }
        showErrorDialog(l10NService.getString("ux_checkin_ticketscan_not_found_headline"));
    }

    /**
     * Sets empty strings rather than null, including the combined seat string.
     */
    private void resetSeatInfoModel() {
        seatInfoModel.ticketNumber = "";
        seatInfoModel.entrance = "";
        seatInfoModel.area = "";
        seatInfoModel.row = "";
        seatInfoModel.singleSeat = "";
        seatInfoModel.addition = "";
        seatInfoModel.seat = "";
    }

    /**
     * notNull covers null values coming from missing intent extras or absent map keys; the
     * combined seat string is not shown in the form.
     */
    private void updateViewFromSeatInfoModel() {
        ticketnumberET.setText(StringUtil.notNull(seatInfoModel.ticketNumber));
        entryET.setText(StringUtil.notNull(seatInfoModel.entrance));
        areaET.setText(StringUtil.notNull(seatInfoModel.area));
        rowET.setText(StringUtil.notNull(seatInfoModel.row));
        seatET.setText(StringUtil.notNull(seatInfoModel.singleSeat));
        infoET.setText(StringUtil.notNull(seatInfoModel.addition));
    }

    private void updateSeatInfoModelFromView() {
        seatInfoModel.ticketNumber = ticketnumberET.getText().toString();
        seatInfoModel.entrance = entryET.getText().toString();
        seatInfoModel.area = areaET.getText().toString();
        seatInfoModel.row = rowET.getText().toString();
        seatInfoModel.singleSeat = seatET.getText().toString();
        seatInfoModel.addition = infoET.getText().toString();
        seatInfoModel.seat = SeatInfoHelper.createSeatInfoStringFromSeatInfoModel(l10NService, seatInfoModel);
    }

    /**
     * Map keys differ from the model's field names: "seat" goes to singleSeat and "seatInfo" to
     * addition. A value that is not a String throws ClassCastException.
     */
    private void updateSeatInfoFromMap(Map<String, Object> seatInfo) {
        seatInfoModel.entrance = (String)seatInfo.get("entrance");
        seatInfoModel.area = (String)seatInfo.get("area");
        seatInfoModel.row = (String)seatInfo.get("row");
        seatInfoModel.singleSeat = (String)seatInfo.get("seat");
        seatInfoModel.addition = (String)seatInfo.get("seatInfo");
        seatInfoModel.seat = SeatInfoHelper.createSeatInfoStringFromSeatInfoModel(l10NService, seatInfoModel);
    }

    /**
     * The parameter shadows the field; the values are written into whichever model is passed in.
     */
    private void updateSeatInfoModel(SeatInfoModel seatInfoModel, Intent intent) {
        seatInfoModel.ticketNumber = intent.getStringExtra("ticketNumber");
        seatInfoModel.entrance = intent.getStringExtra("entrance");
        seatInfoModel.area = intent.getStringExtra("area");
        seatInfoModel.row = intent.getStringExtra("row");
        seatInfoModel.singleSeat = intent.getStringExtra("singleSeat");
        seatInfoModel.addition = intent.getStringExtra("seatInfo");
        seatInfoModel.seat = intent.getStringExtra("combindSeatInfo");
    }

    /**
     * Counterpart of updateSeatInfoModel: the key-to-field mapping must stay identical in both.
     */
    private void seatInfoModel2IntentData(Intent intent) {
        intent.putExtra("ticketNumber", seatInfoModel.ticketNumber);
        intent.putExtra("entrance", seatInfoModel.entrance);
        intent.putExtra("area", seatInfoModel.area);
        intent.putExtra("row", seatInfoModel.row);
        intent.putExtra("singleSeat", seatInfoModel.singleSeat);
        intent.putExtra("seatInfo", seatInfoModel.addition);
        intent.putExtra("combindSeatInfo", seatInfoModel.seat);
    }

    /**
     * Builds the alert as a map of title, text and a single-entry button list; the emitter ignores
     * button events and only logs errors.
     */
    private void showErrorDialog(String message) {
        LinkedTreeMap<String, Object> alertElements = new LinkedTreeMap<>();
        alertElements.put("title", l10NService.getString("ux_servererror_headline_error"));
        alertElements.put("text", message);
        List<String> buttons = new ArrayList<>();
        buttons.add(l10NService.getString(R.string.ux_checkin_check_not_filled_yes));
        alertElements.put("buttonList", buttons);
        Emitter<Object> emitter = new Emitter<Object>() {
            @Override
            public void onNext(Object s) {
            }

            @Override
            public void onError(Throwable throwable) {
                Log.e(TAG, "error with subscriber for buttons!", throwable);
            }

            @Override
            public void onComplete() {
            }
        };
        alertDialog = nativeViewBuildService.showAlert(getContext(), alertElements, emitter, false, true);
    }
    @Override
    public void onPause() {
        // Dismissing the dialog and disposing the lookup here stops a late response from touching
        // views after the pause; a lookup still running at that point is dropped and not retried
        // on resume.
        nativeViewBuildService.dismissDialog(alertDialog);
        disposeSub();
        super.onPause();
    }

    /**
     * Nulling the handle after disposing makes repeated calls harmless.
     */
    private void disposeSub() {
        if (subscribe != null) {
            subscribe.dispose();
            subscribe = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
