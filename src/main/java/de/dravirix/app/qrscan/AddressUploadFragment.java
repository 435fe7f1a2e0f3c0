/*
 * Shows the result of uploading scanned visitor addresses, or of the last stored upload. In upload
 * mode it reads the QR code and device id and loads all stored addresses off the main thread. It
 * then wraps each address in a Visitor and posts them all in one request. In history mode it reads
 * a stored History record and rebuilds the address list from it. Both paths end in updateListData,
 * which replaces the progress row with a status row, one row per address and a closing button.
 * After an upload attempt it also updates the activity's scan status and saves a new History
 * record.
 */
package de.dravirix.app.qrscan;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import de.dravirix.app.R;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.database.DatabaseService;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.model.DataResponse;
import de.dravirix.app.qrscan.db.Address;
import de.dravirix.app.qrscan.db.AddressDAO;
import de.dravirix.app.qrscan.db.AddressDatabaseServiceJ256;
import de.dravirix.app.qrscan.db.History;
import de.dravirix.app.qrscan.db.HistoryAddress;
import de.dravirix.app.qrscan.db.HistoryAddressDAO;
import de.dravirix.app.qrscan.db.HistoryDAO;
import de.dravirix.app.qrscan.listItems.AbstractItem;
import de.dravirix.app.qrscan.listItems.AddressItem;
import de.dravirix.app.qrscan.listItems.BlueButtonItem;
import de.dravirix.app.qrscan.listItems.ProgressBarItem;
import de.dravirix.app.qrscan.listItems.ResultSendItem;
import de.dravirix.app.qrscan.model.EventData;
import de.dravirix.app.qrscan.model.Visitor;
import de.dravirix.app.qrscan.model.VisitorData;
import de.dravirix.app.qrscan.services.BarcodeValidationService;
import de.dravirix.app.qrscan.utils.BarcodeFlagField;
import de.dravirix.app.qrscan.utils.HistoryStatus;
import de.dravirix.app.qrscan.utils.QrBarcodeHelper;
import de.dravirix.app.qrscan.utils.ScanStatus;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class AddressUploadFragment extends Fragment implements OnListFragmentInteractionListener {

    private static final String TAG = AddressUploadFragment.class.getSimpleName();
    private AddressResultRecyclerViewAdapter adapter;
    /**
     * Set to this fragment in onAttach, which runs before onCreateView, so the adapter's rows
     * report clicks back here. It is cleared in onDetach.
     */
    private OnListFragmentInteractionListener listener;
    /**
     * True when the arguments hold any string under showHistoryOnly. It picks the load path, and
     * it decides whether updateListData changes scan status and writes history.
     */
    boolean showHistoryOnly;
    String deviceId;
    /**
     * Holds creation time until history mode replaces it with the stored record's date. Only
     * history mode displays it.
     */
    Date historyDate = new Date();
    /**
     * Holds the network post. subscribe2 holds the database reads; they are kept apart so each can
     * be disposed on its own.
     */
    private Disposable subscribe;
    private Disposable subscribe2;
    /**
     * Filled by either path before updateListData walks over it.
     */
    List<Address> addresses;
    EventData eventData;
    QrBarcodeHelper qrCode;
    AddressDAO addressDAO;
    HistoryDAO historyDAO;
    HistoryAddressDAO historyAddressDAO;
    @Inject
    BarcodeValidationService barcodeValidationService;
    @Inject
    ContextService contextService;
    @Inject
    DataLoader dataLoader;
    @Inject
    AddressDatabaseServiceJ256 addressDatabaseServiceJ256;
    @Inject
    L10NService l10NService;
    @Inject
    DatabaseService databaseService;

    public AddressUploadFragment() {
        // Injection runs first so that the DAO lookups below can use addressDatabaseServiceJ256.
        // If a lookup throws, a warning is logged and any DAO not yet assigned stays null.
        Injector.INSTANCE.getApplicationComponent().inject(this);
        try {
            addressDAO = addressDatabaseServiceJ256.getAddressDAO();
            historyDAO = addressDatabaseServiceJ256.getHistoryDAO();
            historyAddressDAO = addressDatabaseServiceJ256.getHistoryAddressDAO();
        } catch (Exception e) {
            Log.w(TAG, "init DAO" , e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // getArguments() must not be null here, so the fragment has to be created with an
        // arguments Bundle.
        showHistoryOnly = getArguments().getString("showHistoryOnly") != null;
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_address_upload, container, false);
        l10NService.replaceResourceStrings(view);
        Context context = view.getContext();

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.address_upload_list);

        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        List<AbstractItem> items = new ArrayList<>();
        // A single progress row is shown until the history load or the upload finishes.
        items.add(new ProgressBarItem());
        adapter = new AddressResultRecyclerViewAdapter(items, listener);
        recyclerView.setAdapter(adapter);

        if (showHistoryOnly) {
            ((ActivityCallbackInterface) getActivity()).setToolbarTitle(l10NService
                .getString("ux_checkin_last_checkin_header"));
            deviceId = databaseService.getDeviceId();
            loadAndShowHistoryData();
        } else {
            ((ActivityCallbackInterface) getActivity()).setToolbarTitle(l10NService
                .getString("ux_checkin_scan_event_visitor_header"));
            initEventData();
            sendData2Server();
        }

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = this;
    }

    private void loadAndShowHistoryData() {
        long start = System.currentTimeMillis();
        subscribe2 = historyDAO.getLastRecordSetRx()
            .subscribeOn(Schedulers.io())
            .observeOn(Log.androidMainScheduler())
            .doOnComplete(() -> Log.logTime(TAG, "load history", start))
            .subscribe(list -> {
            // On an empty result only an error is logged, and the progress row stays on screen.
            // Only the first record of the list is used.
            if (list.size() > 0) {
                History dbHistory = list.get(0);
                qrCode = new QrBarcodeHelper(dbHistory.getRawQrCode());
                eventData = new EventData(qrCode);
                historyDate = dbHistory.getCreateDate();
                addresses = new ArrayList<>();
                List<HistoryAddress> historyAddressesAsList = dbHistory.getHistoryAddressesAsList();
                if (historyAddressesAsList.size() > 0) {
                    for (HistoryAddress dbAddress : historyAddressesAsList) {
                        Address address = new Address(dbAddress);
                        // Every rebuilt address gets the flags of the stored QR code, because the
                        // history rows are turned back into Address objects here.
                        address.setFlags(qrCode.getFlags());
                        addresses.add(address);
                    }
                }
                // Rows show as sent unless the stored status is TransferError. For example, a
                // record saved as InScan shows the sending text with no failure marks.
                updateListData(!HistoryStatus.TransferError.equals(HistoryStatus.fromLong(dbHistory.getHistoryStatus())));
            } else {
                Log.e(TAG, "AdressUploadFragment: Error no history");
            }
        }, e -> {
            Log.e(TAG , "AdressUploadFragment: Error load history", e);
        });
    }

    private void initEventData() {
        qrCode = barcodeValidationService.getQrCodeFromDb();
        eventData = new EventData(qrCode);
        deviceId = databaseService.getDeviceId();
    }

    private void sendData2Server() {
        addresses = new ArrayList<>();
        List<Visitor> visitors = new ArrayList<>();
        // Disposes any earlier read so a repeated call does not leave two live subscriptions
        // writing to addresses.
        disposeSub2();
        subscribe2 = addressDAO.getAllAddressesRx()
            .subscribeOn(Schedulers.io())
            .observeOn(Log.androidMainScheduler())
            .subscribe(allAddresses -> {
                addresses = allAddresses;
                for (Address address : addresses) {
                    // Each address is stamped with the current time. These same objects are later
                    // saved into the history record.
                    address.setUpdateDate(new Date(System.currentTimeMillis()));
                    EnumSet<BarcodeFlagField> enumSet = qrCode.getBarcodeFlagFields();
                    Visitor visitor = new Visitor(eventData, VisitorData.instanceWithMandatoryFields(enumSet, qrCode.getEventBarcodeFlagFields(),
                        address, deviceId));
                    visitors.add(visitor);
                }
                // Runs on the main thread after observeOn. With no stored addresses, it still
                // posts an empty visitors list.
                postDataToServer(visitors);
            }, e -> {
                Log.e(TAG , "upload addresses", e);
                // On a load error, failure rows are shown without any post. addresses is still the
                // empty list set at the start, so no address rows appear.
                updateListData(false);
            });
    }

    private void postDataToServer(List<Visitor> visitors) {
        // The context service URL is preferred. If it is empty, the UploadUrl value from the
        // SCAN_STATUS preferences is used, which may itself be null.
        String visitorDataUrl = contextService.getUrl("visitorData");

        if (StringUtil.isEmpty(visitorDataUrl)) {
            visitorDataUrl = getActivity().getSharedPreferences("SCAN_STATUS", Context.MODE_PRIVATE).getString("UploadUrl", null);
            Log.w(TAG, "No visitor url in context try shared pref url '" + visitorDataUrl +"'");
        }
        Map<String, Object> dto = new HashMap<>();
        dto.put("visitors", visitors);
        String json = new Gson().toJson(dto);
        disposeSub();
        long start = System.currentTimeMillis();
        subscribe = dataLoader.postDataToServer(visitorDataUrl, dto)
            .subscribeOn(Schedulers.io())
            .observeOn(Log.androidMainScheduler())
            .doOnComplete(() -> Log.logTime(TAG, "send visitors end", start))
            .subscribe(dtoFromServer -> {
                // A result that is not a DataResponse changes nothing, so the progress row stays.
                // Only isOk() decides between success and failure rows.
                if (dtoFromServer instanceof DataResponse) {
                    DataResponse dataResponse = (DataResponse) dtoFromServer;
                    if (dataResponse.isOk()) {
                        updateListData(true);

                    } else {
                        updateListData(false);
                    }
                }
            } , e -> {
                Log.e(TAG , "upload addresses", e);
                updateListData(false);
            });
    }

    /**
     * Builds the rows in a fixed order: status first, then addresses numbered from 1, then the
     * button. With two addresses, the rows get counters 1 and 2 with maxEntries 2, making four
     * rows in all.
     */
    private void updateListData(boolean isSend) {
        String blockId = "Fehler";
        // Without a QR code, the fixed fallback text is shown as the block label instead of the
        // block identification.
        if (qrCode != null) {
            blockId = l10NService.getString(qrCode.getBlockIdentification());
        }
        String status = l10NService.getString(isSend ?
            "ux_checkin_scan_event_visitor_data_sending" :
            "ux_checkin_data_transmitdata_failed");
        Date date = (showHistoryOnly) ? historyDate : new Date();
        SimpleDateFormat sdfDate = new SimpleDateFormat(l10NService.getString(R.string.ux_format_date));
        // The time pattern goes through the localization service the same way a key does, so the
        // pattern in use depends on that lookup.
        SimpleDateFormat sdfTime = new SimpleDateFormat(l10NService.getString("HH:mm"));
        String strDate = " " + sdfDate.format(date) + " " + sdfTime.format(date);
        String strTime = l10NService.getString("ux_checkin_scan_last_history", strDate);

        List<AbstractItem> dataset = new ArrayList<>();

        dataset.add(new ResultSendItem(blockId, status, strTime, isSend));


            int maxEntries = addresses.size();
            int counter = 0;
            for (Address item : addresses) {
                // !isSend is passed so that address rows are marked when the upload failed.
                dataset.add(new AddressItem(item, qrCode, !isSend, ++counter, maxEntries));
            }

        dataset.add(new BlueButtonItem(l10NService.getString("ux_checkin_scan_event_visitor_data_ready")));
        adapter.updateDataSet(dataset, false);
        // History mode only displays data. It neither changes scan status nor saves a record, so
        // viewing history never adds a new history entry.
        if (!showHistoryOnly) {
            EnumSet<ScanStatus> scanStatuses = ((ActivityCallbackInterface) getActivity()).getScanStatuses();
            if (isSend) {
                scanStatuses.add(ScanStatus.IsSend);
                ((ActivityCallbackInterface) getActivity()).setScanStatus(scanStatuses);
            } else {
                scanStatuses.remove(ScanStatus.IsSend);
                ((ActivityCallbackInterface) getActivity()).setScanStatus(scanStatuses);
            }
            ((ActivityCallbackInterface) getActivity()).setLastTransmissionDate();

            // A successful post is saved as InScan and a failure as TransferError.
            // loadAndShowHistoryData reads this status back to choose how the rows look.
            History history = new History(isSend ? HistoryStatus.InScan : HistoryStatus.TransferError);
            // qrCode must be non-null here; upload mode sets it in initEventData before any upload
            // starts.
            history.setRawQrCode(qrCode.getRawString());
            long start = System.currentTimeMillis();
            try {
                historyDAO.saveHistoryWithAddressesRx(historyAddressDAO, history, addresses, true)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Log.androidMainScheduler())
                    .doOnComplete(() -> Log.logTime(TAG, "saved visitors end ", start))
                    .subscribe((saved) -> {

                    }, err -> {
                        Log.e(TAG, "error save history " + history, err);
                    });
            } catch (Exception e) {
                Log.e(TAG , "AddressUploadFragment: Error save history" , e);
            }
        }
    }

    @Override
    public void onListFragmentInteraction(View v, AbstractItem item) {
        // A tap on either the button or its surrounding layout closes the activity. Taps on other
        // rows are ignored.
        if (v.getId() == R.id.blue_button || v.getId() == R.id.ll_blue_button) {
            getActivity().finish();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both subscriptions are disposed when the view is destroyed, so results arriving after that
        // cannot touch the views. The history save is not tracked and keeps running.
        disposeSub();
        disposeSub2();
    }

    /**
     * Nulling the field after dispose keeps a repeated call harmless. disposeSub2 follows the same
     * pattern.
     */
    private void disposeSub() {
        if (subscribe != null) {
            subscribe.dispose();
            subscribe = null;
        }
    }

    private void disposeSub2() {
        if (subscribe2 != null) {
            subscribe2.dispose();
            subscribe2 = null;
        }
    }
}
