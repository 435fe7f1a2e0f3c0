/*
 * Shows a start screen with three actions, each of which navigates through the navigation graph
 * with a fixed argument bundle. Each action has a check icon that is green or gray according to
 * the scan statuses the hosting activity reports. On resume, if the activity holds a barcode, the
 * barcode is validated and saved off the main thread, and the user is routed to the upload or edit
 * screen by its leading marker and an address check. Without a barcode, the edit screen opens
 * directly when in-app addresses exist. The host must implement ActivityCallbackInterface, because
 * the status set, barcode and toolbar title are all reached through a cast, and the running
 * validation is held in one Disposable that is disposed before each new run and on pause.
 */
package de.dravirix.app.qrscan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import de.dravirix.app.R;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.qrscan.db.AddressDAO;
import de.dravirix.app.qrscan.db.AddressDatabaseServiceJ256;
import de.dravirix.app.qrscan.services.BarcodeValidationService;
import de.dravirix.app.qrscan.utils.BarcodeFlagField;
import de.dravirix.app.qrscan.utils.QrBarcodeHelper;
import de.dravirix.app.qrscan.utils.ScanStatus;
import de.dravirix.app.services.UserAddressService;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.EnumSet;

import javax.inject.Inject;

/**
 * The service fields are filled by the application component inside the constructor, so they are
 * already set when onCreate reads the database service.
 */
public class SelectionFragment extends Fragment {

    private final static String TAG = "SelectionFragment";

    @Inject
    L10NService l10NService;

    @Inject
    AddressDatabaseServiceJ256 addressDatabaseServiceJ256;

    @Inject
    BarcodeValidationService barcodeValidationService;

    @Inject
    UserAddressService userAddressService;

    /**
     * Taken once in onCreate from the injected database service.
     */
    AddressDAO addressDAO;

    /**
     * Check icons beside the three buttons; they are looked up in onViewCreated and coloured by
     * setProgressIcons.
     */
    ImageView addAddressOkImageView;
    ImageView checkAddressOkImageView;
    ImageView entryButtonOkImageView;

    Button addAddressButton;
    Button checkAddressButton;
    Button entryButton;

    /**
     * Status set last read from the host activity; setOkIcon reads it, so it must be assigned
     * before any icon is updated.
     */
    EnumSet<ScanStatus> scanStatuses;

    /**
     * Subscription of the validation started in onResume, or null when none is held; disposeSub is
     * the only place that clears it.
     */
    private Disposable subscribe;

    @Inject
    public SelectionFragment() {
        // Running the injection here means the fields are present however the fragment is built,
        // including when the framework recreates it through this public no-argument constructor.
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Depends on injection having already set addressDatabaseServiceJ256.
        addressDAO = addressDatabaseServiceJ256.getAddressDAO();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        super.onCreateView(inflater, container, savedInstanceState);

        l10NService.replaceResourceStrings(getView());

        View view = inflater.inflate(R.layout.fragment_selection, container, false);
        // Localized text is swapped into the freshly inflated view before it is handed back to the
        // framework.
        l10NService.replaceResourceStrings(view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A null name combined with the inclusive flag pops every entry on the parent fragment
        // manager's back stack.
        getParentFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        addAddressOkImageView = view.findViewById(R.id.selection_icon_ok_1);
        addAddressButton = view.findViewById(R.id.selection_add_address);
        // The add-address action opens the edit screen with a fixed 'F|' barcode and EDIT_MODE,
        // and the same Bundle object is passed on every click.
        String barcode = "F|" + BarcodeFlagField.CheckName.getFlagValue() + "|0|12345-5678789|DATENERFASSUNG|4711";
        Bundle bundle = new Bundle();
        bundle.putString("QR_CODE", barcode);
        bundle.putString("EDIT_MODE", "EDIT_MODE");
        addAddressButton.setOnClickListener(createOnClickListener(R.id.action_SelectionFragment_to_AddressEditFragment, bundle));

        checkAddressOkImageView = view.findViewById(R.id.selection_icon_ok_2);
        checkAddressButton = view.findViewById(R.id.selection_check_scan);
        // The check and entry actions both go to the scan screen and differ only by the mode key
        // in their bundles.
        Bundle bundle2 = new Bundle();
        bundle2.putString("CHECK_MODE", "CHECK_MODE");
        checkAddressButton.setOnClickListener(createOnClickListener(R.id.action_SelectionFragment_to_ScanFragment, bundle2));

        entryButtonOkImageView = view.findViewById(R.id.selection_icon_ok_3);
        entryButton = view.findViewById(R.id.selection_event_scan);
        Bundle bundle3 = new Bundle();
        bundle3.putString("ENTRY_MODE", "ENTRY_MODE");
        entryButton.setOnClickListener(createOnClickListener(R.id.action_SelectionFragment_to_ScanFragment, bundle3));

        // Runs after all three icons are found, because setOkIcon writes into them.
        setProgressIcons();
    }

    private void setProgressIcons() {
        // A validation still running from onResume is stopped before the status set is read again.
        disposeSub();
        // If the host activity does not implement ActivityCallbackInterface, this cast throws
        // ClassCastException.
        ActivityCallbackInterface callback = (ActivityCallbackInterface) getActivity();
        scanStatuses = callback.getScanStatuses();

        // Each icon maps to one status; for example, a set holding only HasAddress gives green,
        // gray, gray.
        setOkIcon(addAddressOkImageView, ScanStatus.HasAddress);
        setOkIcon(checkAddressOkImageView, ScanStatus.IsChecked);
        setOkIcon(entryButtonOkImageView, ScanStatus.IsSend);
    }

    /**
     * The ImageView parameter receives each of the three icons in turn.
     */
    private void setOkIcon(ImageView addAddressOkImageView, ScanStatus newStatus) {
        if (scanStatuses.contains(newStatus)) {
            addAddressOkImageView.setImageResource(R.drawable.ic_check_round_green);
        } else {
            addAddressOkImageView.setImageResource(R.drawable.ic_check_round_gray);
        }
    }

    /**
     * Any exception from navigate, such as an action that is not valid from the current
     * destination, is logged and swallowed, so a click never propagates it.
     */
    private View.OnClickListener createOnClickListener(int destinationId, Bundle bundle) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    NavHostFragment.findNavController(SelectionFragment.this)
                            .navigate(destinationId, bundle);
                } catch (Exception e) {
                    Log.e(TAG, "navigate to " + destinationId, e);
                }
            }
        };
    }


    @Override
    public void onResume() {
        super.onResume();

        ActivityCallbackInterface callback = (ActivityCallbackInterface) getActivity();

        // The title is looked up through the localization key on every resume.
        callback.setToolbarTitle(l10NService.getString("ux_checkin_start_page_title"));

        final String barcode = callback.getBarcode();
        // A non-empty barcode from the activity takes priority over the in-app address branch
        // below.
        if (StringUtil.isNotEmpty(barcode)) {
            disposeSub();
            // The work runs on the io scheduler and its result is observed on the main scheduler,
            // so the service calls stay off the UI thread while navigateTo posts navigation back
            // to it.
            subscribe = Flowable
                .create(emitter -> {
                    // Cancellation is checked at the start and again after the service calls, so a
                    // disposed subscription stops before it can navigate.
                    if (emitter.isCancelled()) {
                        return;
                    }
                    // The previously stored code is read before the new barcode is checked and
                    // saved, and is then passed to checkAddressFields as the old code.
                    QrBarcodeHelper oldQrCode = barcodeValidationService.getQrCodeFromDb();

                    QrBarcodeHelper qrCode = barcodeValidationService.checkAndSaveQRcode(barcode);
                    if (qrCode.isValid()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("QR_CODE", barcode);

                        boolean userCountryValid = barcodeValidationService.checkAddressFields(qrCode, oldQrCode, false);

                        if (emitter.isCancelled()) {
                            return;
                        }
                        // For example, a valid 'T|' barcode goes to upload with
                        // NAVIGATE_2_DATA_SEND when the address check passes and to edit
                        // otherwise, an 'F|' barcode always goes to edit, and any other valid
                        // barcode is cleared from the activity without navigating.
                        if (barcode.startsWith("T|")) {
                            if(userCountryValid) {
                                bundle.putString("NAVIGATE_2_DATA_SEND",
                                    "NAVIGATE_2_DATA_SEND");
                                navigateTo(R.id.action_SelectionFragment_to_AddressUploadFragment, bundle);
                            } else {
                                navigateTo(R.id.action_SelectionFragment_to_AddressEditFragment, bundle);
                            }
                        } else if (barcode.startsWith("F|")) {
                            navigateTo(R.id.action_SelectionFragment_to_AddressEditFragment, bundle);
                        } else {
                            callback.clearBarcode();
                        }

                    } else {
                        // An invalid barcode is only logged and causes no navigation.
                        Log.e(TAG, "Barcode invalid '" + barcode + "'");
                    }

                    // Emits a single Boolean holding the validity and then completes; the
                    // subscriber only logs it.
                    boolean success = qrCode.isValid();
                    if (success) {
                        emitter.onNext(Boolean.TRUE);
                    } else {
                        emitter.onNext(Boolean.FALSE);
                    }
                    emitter.onComplete();
                }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(Log.androidMainScheduler())
                .subscribe(
                    result -> {
                        Log.d(TAG, "Success " + result);
                    },
                    err -> {
                        // An exception thrown inside the emitter arrives here on the main
                        // scheduler, and the activity's barcode is then cleared.
                        Log.e(TAG, "load addresses", err);
                        callback.clearBarcode();
                    }
                );
        }
        else if(userAddressService.hasInAppAddresses()) {
            // Uses the same fixed 'F|' barcode and EDIT_MODE bundle as the add-address button.
            String barcodeNew = "F|" + BarcodeFlagField.CheckName.getFlagValue() + "|0|12345-5678789|DATENERFASSUNG|4711";
            Bundle bundle = new Bundle();
            bundle.putString("QR_CODE", barcodeNew);
            bundle.putString("EDIT_MODE", "EDIT_MODE");
            navigateTo(R.id.action_SelectionFragment_to_AddressEditFragment, bundle);
        }

    }

    /**
     * The validation work runs on the io scheduler, so navigation is posted to the UI thread. It
     * does nothing when the fragment is no longer attached and getActivity() returns null.
     */
    private void navigateTo(int actionIdFragmentTo, Bundle bundle) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NavHostFragment.findNavController(SelectionFragment.this)
                    .navigate(actionIdFragmentTo, bundle);
            }
        });
    }

    @Override
    public void onPause() {
        // Disposing before super.onPause marks the emitter as cancelled, so a background
        // validation that reaches one of its checks stops there without navigating.
        disposeSub();
        super.onPause();
    }

    private void disposeSub() {
        // The null check allows calls when nothing is running, and resetting the field records
        // that no subscription is held.
        if (subscribe != null) {
            subscribe.dispose();
            subscribe = null;
        }
    }

}
