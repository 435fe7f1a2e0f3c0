/*
 * Shows the result of a check: a header item, one item per stored address, then a confirm button
 * that leads to the selection screen. onCreateView reads the last scanned QR record into qrCode,
 * sets an empty adapter and subscribes to all addresses on an IO thread. Results arrive on the
 * main thread, and addAddress2View rebuilds the list from them. mListener is set in onAttach and
 * passed to the adapter, so item clicks come back to onListFragmentInteraction. An open error
 * dialog is dismissed in onPause, and the subscription is disposed in onStop.
 */
package de.dravirix.app.qrscan;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.internal.LinkedTreeMap;

import de.dravirix.app.R;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.qrscan.db.Address;
import de.dravirix.app.qrscan.db.AddressDAO;
import de.dravirix.app.qrscan.db.AddressDatabaseServiceJ256;
import de.dravirix.app.qrscan.listItems.AbstractItem;
import de.dravirix.app.qrscan.listItems.AddressItem;
import de.dravirix.app.qrscan.listItems.BlueButtonItem;
import de.dravirix.app.qrscan.listItems.ResultCheckItem;
import de.dravirix.app.qrscan.utils.QrBarcodeHelper;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddressResultFragment extends Fragment implements OnListFragmentInteractionListener {

    private static final String TAG = AddressResultFragment.class.getSimpleName();
    /**
     * Points to this fragment between onAttach and onDetach and is null at other times.
     */
    private OnListFragmentInteractionListener mListener;
    private Disposable subscribe;
    @Inject
    L10NService l10NService;
    @Inject
    AddressDatabaseServiceJ256 addressDatabaseServiceJ256;
    @Inject
    NativeViewBuildService nativeViewBuildService;
    /**
     * Set in onCreateView before the subscription starts, so addAddress2View can read it when
     * addresses arrive.
     */
    QrBarcodeHelper qrCode;
    private AddressDAO addressDAO;
    private List<Address> addresses;
    private AddressResultRecyclerViewAdapter adapter;
    AlertDialog alertDialog;

    public AddressResultFragment() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
        try {
            // If this throws, addressDAO stays null. onCreateView then fails inside its try block,
            // and the list stays empty.
            addressDAO = addressDatabaseServiceJ256.getAddressDAO();
        } catch (Exception e) {
            Log.w(TAG, "count addresses");
        }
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
        View view = inflater.inflate(R.layout.fragment_address_result_list, container, false);
        l10NService.replaceResourceStrings(view);

        RecyclerView resultList = view.findViewById(R.id.address_result_list);
        resultList.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));

        addresses = new ArrayList<>();

        try {
            // Any exception in this chain is caught below, which leaves no subscription and an
            // empty list.
            String rawQrCode = addressDatabaseServiceJ256.getScannedQRcodeDAO().getLastRecordSet().getRawQrCode();
            qrCode = new QrBarcodeHelper(rawQrCode);

            subscribe = addressDAO.getAllAddressesRx()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Log.androidMainScheduler())
                    .subscribe(
                            addresses -> {
                                this.addresses = addresses;
                                addAddress2View();
                            },
                            throwable -> {
                                Log.e(TAG, "upload addresses", throwable);
                                // A failed load shows the generic server error dialog instead of
                                // filling the list.
                                showErrorDialog(l10NService.getString("ux_servererror_unknown_error"));
                            }
                    );

        } catch (Exception e) {
            Log.e(TAG, "queryForAll ", e);
        }


        ArrayList<AbstractItem> items = new ArrayList<>();

        // Set the adapter; it is filled once the addresses are loaded
        adapter = new AddressResultRecyclerViewAdapter(items, mListener);
        resultList.setAdapter(adapter);

        return view;
    }

    private void addAddress2View() {
        List<AbstractItem> list = new ArrayList<>();
        String blockIdentification = qrCode.getBlockIdentification();
        list.add(new ResultCheckItem(blockIdentification, l10NService.getString("ux_checkin_data_datacheck_data_ok"), false));
        // Each address gets its 1-based position and the total. With 3 addresses the items carry
        // 1/3, 2/3 and 3/3, and the list holds 5 entries once the header and button are added.
        int size = addresses.size();
        int i = 0;
        for (Address address : addresses) {
            list.add(new AddressItem(address, qrCode, false, ++i, size));
        }
        list.add(new BlueButtonItem(l10NService.getString("ux_checkin_data_datacheck_button_ok")));
        // Replaces the whole data set each time the DAO emits.
        adapter.updateDataSet(list, false);
        (( ActivityCallbackInterface )getActivity())
                .setToolbarTitle(l10NService.getString("ux_checkin_data_datacheck_headline"));
        (( ActivityCallbackInterface )getActivity()).resetLastTransmissionDate();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mListener = this;
    }

    @Override
    public void onListFragmentInteraction(View view, AbstractItem item) {
        // Only the button or its surrounding layout navigates; taps on the header or address items
        // do nothing.
        if (view.getId() == R.id.blue_button ||
                view.getId() == R.id.ll_blue_button
        ) {
            NavHostFragment.findNavController(AddressResultFragment.this)
                    .navigate(R.id.action_AddressResultFragment_to_SelectionFragment);
        }
    }

    private void showToast(String msg) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG)
                        .show();
            }
        });
    }

    /*
     * show error message dialog
     */
    private void showErrorDialog(String message) {
        // The map gives showAlert a title, the message text and a button list with a single entry.
        LinkedTreeMap<String, Object> mapMessages = new LinkedTreeMap<>();
        mapMessages.put("title", l10NService.getString("ux_servererror_headline_error"));
        mapMessages.put("text", message);
        List<String> buttonList = new ArrayList<>();
        buttonList.add(l10NService.getString(R.string.ux_checkin_check_not_filled_yes));
        mapMessages.put("buttonList", buttonList);
        // Button events and completion are ignored; only errors are logged.
        Emitter observer = new Emitter() {
            @Override
            public void onNext(Object o) {
            }

            @Override
            public void onError(Throwable t) {
                Log.e(TAG, "error with subscriber for buttons!", t);
            }

            @Override
            public void onComplete() {
            }
        };
        // Kept in a field so onPause can dismiss it.
        alertDialog = nativeViewBuildService.showAlert(getContext(), mapMessages, observer, false,true);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses an open error dialog so it does not outlive the visible fragment; alertDialog
        // is still null if no dialog was shown.
        nativeViewBuildService.dismissDialog(alertDialog);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Disposing stops further deliveries to addAddress2View once the fragment is no longer
        // visible.
        disposeSub();
    }

    private void disposeSub() {
        // The null check and the reset let this method be called repeatedly without disposing
        // twice.
        if (subscribe != null) {
            subscribe.dispose();
            subscribe = null;
        }
    }
}
