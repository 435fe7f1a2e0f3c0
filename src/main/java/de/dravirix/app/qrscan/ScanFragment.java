package de.dravirix.app.qrscan;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import de.dravirix.app.R;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.qrscan.db.Address;
import de.dravirix.app.qrscan.db.AddressDAO;
import de.dravirix.app.qrscan.db.AddressDatabaseServiceJ256;
import de.dravirix.app.qrscan.db.History;
import de.dravirix.app.qrscan.db.HistoryDAO;
import de.dravirix.app.qrscan.utils.BarcodeFlagField;
import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Shows the latest scan history entry, the stored addresses and the scan entry point, rebuilding
 * that list each time the fragment resumes.
 */
public class ScanFragment extends Fragment {
    private static final String TAG = ScanFragment.class.getSimpleName();
    View rootView;
    View historyView;
    ScrollView scrollView;
    LinearLayout innerLayout;
    Disposable subscribe;
    Disposable subscribe2;

    /**
     * Synchronized list: it is appended to from the history callback and read when the address
     * views are built. It is cleared before each load, so it holds only the latest loaded records,
     * and only index 0 is read.
     */
    List<History> historyList = Collections.synchronizedList(new ArrayList<>());
    @Inject
    L10NService l10NService;
    @Inject
    AddressDatabaseServiceJ256 addressDatabaseServiceJ256;
    HistoryDAO historyDAO;

    AddressDAO addressDAO;

    public ScanFragment() {
        // Injection has to run in the constructor, before the DAOs are fetched from the injected
        // database service below.
        Injector.INSTANCE.getApplicationComponent().inject(this);
        // If fetching a DAO throws, the exception is only logged and the DAO field stays null.
        try {
            addressDAO = addressDatabaseServiceJ256.getAddressDAO();
            historyDAO = addressDatabaseServiceJ256.getHistoryDAO();
        } catch (Exception e) {
            Log.w(TAG, "count addresses", e);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_scan, container, false);
        l10NService.replaceResourceStrings(rootView);
        // Inflated without a parent, so this view is never attached to the hierarchy by this
        // method.
        historyView = inflater.inflate(R.layout.layout_history_item, null);
        l10NService.replaceResourceStrings(historyView);
        return rootView;
    }

    /**
     * This event is triggered soon after onCreateView().
     * onViewCreated() is called if the view returned from onCreateView() is non-null.
     * Any view setup should occur here.  E.g., view lookups and attaching view listeners.
     *
     * @param view               The View returned by onCreateView().
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        scrollView = view.findViewById(R.id.addr_small_layout_scroll_view);
        innerLayout = scrollView.findViewById(R.id.addr_small_scroll_inner_layout);
        ((ActivityCallbackInterface) getActivity()).setToolbarTitle(l10NService.getString(
                "ux_checkin_intro_header"));

    }

    /**
     * Clears the inner layout and rebuilds it from the address query. Any earlier address
     * subscription is disposed first, so two emissions cannot append rows into the same layout.
     */
    private void fillExistingAddress() {
        innerLayout.removeAllViews();
        disposeSub();
        subscribe = addressDAO.getAllAddressesRx().subscribeOn(Schedulers.io()).observeOn(
                Log.androidMainScheduler()).subscribe(
                addressList -> {
                    try {
                        LayoutInflater inflater = LayoutInflater.from(this.getContext());
                        View depsLayout = inflater.inflate(R.layout.layout_scan_info_header, null);
                        l10NService.replaceResourceStrings(depsLayout);

                        // With no history loaded, the header stays in the layout but is hidden.
                        // Its click listeners are still attached below.
                        if (historyList.size() < 1) {
                            depsLayout.setVisibility(View.GONE);
                        } else {
                            History history = historyList.get(0);
                            TextView hist_text = depsLayout.findViewById(
                                    R.id.scan_info_history_text2);
                            // Date and time are formatted separately and joined with a space, so
                            // the date pattern comes from localisation.
                            SimpleDateFormat dateFormat = new SimpleDateFormat(l10NService.getString(R.string.ux_format_date));
                            SimpleDateFormat timeFormat = new SimpleDateFormat(l10NService.getString("HH:mm"));
                            String createDate = dateFormat.format(history.getCreateDate()) + " " + timeFormat.format(history.getCreateDate());
                            hist_text.setText(createDate);
                        }

                        depsLayout.setOnClickListener(createHistoryListener());
                        depsLayout.findViewById(R.id.button_edit).setOnClickListener(
                                createEditListener());
                        innerLayout.addView(depsLayout);
                        if (addressList.size() > 0) {
                            View lineView = null;
                            for (int i = 0; i < addressList.size(); i++) {
                                Address address = addressList.get(i);
                                View regView = inflater.inflate(R.layout.layout_addr_small, null);
                                l10NService.replaceResourceStrings(regView);
                                TextView nameText = regView.findViewById(R.id.addr_small_v_n);
                                nameText.setText(
                                        address.getFirstName() + ", " + address.getLastName());
                                lineView = regView.findViewById(R.id.addr_small_line);
                                innerLayout.addView(regView);
                            }
                            // the last entry gets no separator line
                            if (lineView != null) {
                                lineView.setVisibility(View.GONE);
                            }
                            // With exactly one address, an extra empty row without a separator is
                            // appended after it.
                            if (addressList.size() < 2) {
                                View regView = inflater.inflate(R.layout.layout_addr_small, null);
                                View lineView2 = regView.findViewById(R.id.addr_small_line);
                                lineView2.setVisibility(View.GONE);
                                innerLayout.addView(regView);
                            }

                        }
                        // The scan info block with the edit button is always appended last, even
                        // when the address list is empty.
                        View regView = inflater.inflate(R.layout.layout_scan_info, null);
                        l10NService.replaceResourceStrings(regView);
                        Button button = regView.findViewById(R.id.scan_info_button);
                        button.setOnClickListener(createEditListener());
                        innerLayout.addView(regView);
                    } catch (Exception e) {
                        Log.e(TAG, "fillExistingAddress", e);
                    }
                },

                throwable -> Log.e(TAG, "fillExistingAddress addresses", throwable));
    }

    private View.OnClickListener createHistoryListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View listener) {
                Log.d(TAG, " history Click");
                Bundle result = new Bundle();
                // The navigation destination receives the key "showHistoryOnly"; the value repeats
                // the key.
                result.putString("showHistoryOnly", "showHistoryOnly");
                NavHostFragment.findNavController(ScanFragment.this).navigate(
                        R.id.action_ScanFragment_to_uploadAddressFragment, result);
            }

        };
    }

    private View.OnClickListener createEditListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View listener) {
                // Pipe-separated payload built from fixed values and the CheckName flag. It is
                // passed on as if it were a scanned code, so the editor opens in edit mode.
                String qrResult = "F|" + BarcodeFlagField.CheckName.getFlagValue() + "|0|12345-5678789|DATENERFASSUNG|4711";
                Bundle result = new Bundle();
                result.putString("QR_CODE", qrResult);
                result.putString("EDIT_MODE", "EDIT_MODE");
                NavHostFragment.findNavController(ScanFragment.this).navigate(
                        R.id.action_ScanFragment_to_AddressEditFragment, result);
            }

        };
    }

    /**
     * Callback for the result from requesting permissions. This method
     * is invoked for every call on {@link #requestPermissions(String[], int)}.
     * <p>
     * <strong>Note:</strong> It is possible that the permissions request interaction
     * with the user is interrupted. In this case you will receive empty permissions
     * and results arrays which should be treated as a cancellation.
     * </p>
     *
     * @param requestCode  The request code passed in {@link #requestPermissions(String[], int)}.
     * @param permissions  The requested permissions. Never null.
     * @param grantResults The grant results for the corresponding permissions
     *                     which is either {@link PackageManager#PERMISSION_GRANTED}
     *                     or {@link PackageManager#PERMISSION_DENIED}. Never null.
     * @see #requestPermissions(String[], int)
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults
    ) {

        // 42 is the request code this callback answers. Any other code is ignored.
        if (requestCode == DecoderFragment.CAMERA_PERMISSION_REQUEST_CODE) {
            // Received permission result for camera permission.
            // Check if the only required permission has been granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                NavHostFragment.findNavController(this).navigate(
                        R.id.action_ScanFragment_to_decoderFragment);
            } else {
                Toast.makeText(getActivity(), "Keine Camera kein Scann ",
                               Toast.LENGTH_LONG
                ).show();

            }
        }
    }

    /**
     * Nulls the field after disposing, so calling this again does nothing.
     */
    private void disposeSub() {
        if (subscribe != null) {
            subscribe.dispose();
            subscribe = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Start time for the log entry written when the history query completes.
        long t1 = System.currentTimeMillis();
        subscribe2 = historyDAO.getLastRecordSetRx().subscribeOn(Schedulers.io()).observeOn(
                Log.androidMainScheduler()).doOnComplete(
                () -> Log.logTime(TAG, "load history", t1)).subscribe(
                histories -> {
                    historyList.clear();
                    historyList.addAll(histories);
                    // The address list is only built after history has loaded, so the header can
                    // show the latest entry.
                    fillExistingAddress();
                }, throwable -> {
                    Log.e(TAG, "load history", throwable);
                    // On a history error the address list is still built, and the header is hidden
                    // if no history was loaded before.
                    fillExistingAddress();
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        disposeSub();
        if (subscribe2 != null) {
            subscribe2.dispose();
            subscribe2 = null;
        }
    }
}
