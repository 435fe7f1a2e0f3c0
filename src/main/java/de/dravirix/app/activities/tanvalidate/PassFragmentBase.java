/*
 * Base fragment for the TAN screens that holds the injected services and the values the screens
 * share. The constructor fills the injected fields, so they are set before any lifecycle callback
 * runs. Subclasses call loadParamsFromActivity to copy the phone number and event id from the host
 * activity and the two TAN URLs from ContextService into fields. Their request code then reads
 * those fields.
 */
package de.dravirix.app.activities.tanvalidate;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.PassTicketService;
import de.dravirix.app.utils.ErrorHandler;
import de.dravirix.app.utils.NetworkUtils;
import de.dravirix.app.utils.SnackbarUtil;

import javax.inject.Inject;

public class PassFragmentBase extends Fragment {

    @Inject
    RxBus rxbus;
    @Inject
    ContextService contextService;

    @Inject
    PassTicketService passTicketService;
    @Inject
    L10NService l10NService;

    @Inject
    DataLoader dataLoader;
    @Inject
    NetworkUtils networkUtils;
    @Inject
    NativeViewBuildService nativeViewBuildService;
    @Inject
    ErrorHandler errorHandler;

    /**
     * Set to the runtime class's simple name, for example "PassTanValidateFragment" for that
     * subclass.
     */
    protected String TAG;

    String phoneNumber;
    String tdlEventId;
    String tanValidationUrl;
    String tanRequestUrl;
    String tanTrackingParams;
    String tanTrackingKey;


    public PassFragmentBase() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
        TAG = this.getClass().getSimpleName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = this.getClass().getSimpleName();
    }

    /**
     * Must run while the fragment is attached, because both parameter reads go through
     * getActivity().
     */
    protected void loadParamsFromActivity(){
        phoneNumber = getParamsFromActivity(PassConstHelper.PassPhoneNo);
        tanValidationUrl = contextService.getTanValidateUrl();
        tanRequestUrl = contextService.getTanRequestUrl();
        tdlEventId = getParamsFromActivity(PassConstHelper.TdlEventID);

    }
    /**
     * The host activity must implement PassActivityCallbackInterface, or the cast throws
     * ClassCastException.
     */
    protected String getParamsFromActivity(String paramName) {
        return ((PassActivityCallbackInterface) getActivity()).getParamsFromIntent().get(paramName);
    }

    /**
     * Uses getView(), so call it only after the view has been created.
     */
    protected void showSnackBar(String snackBarText) {
        SnackbarUtil.showTextSnackbar(snackBarText, getView(), getContext());
    }

}
