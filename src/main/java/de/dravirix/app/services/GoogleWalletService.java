/*
 * Lets the app save passes to Google Wallet through the Play services Pay client and reports the
 * outcome in the UI. On construction it gets a PayClient and asks asynchronously whether saving
 * passes is available, publishing the answer in canAddPasses, which stays false until the answer
 * arrives. loadJWTTokenAndSave2Wallet fetches a JWT from the server and hands it to savePassesJwt,
 * whose result comes back through the activity's onActivityResult. handleOnActivityResult takes
 * that result, hides the spinner and shows a message. The two Disposables are kept so that a new
 * request or disposeRx can cancel work in flight.
 */
package de.dravirix.app.services;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.pay.Pay;
import com.google.android.gms.pay.PayClient;

import de.dravirix.app.IntentBuilder;
import de.dravirix.app.R;
import de.dravirix.app.activities.contexthandler.ComponentContentInterface;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.model.exceptions.ETicketServerException;
import de.dravirix.app.utils.CrashlyticsUtils;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.HttpUrl;

@Singleton
public class GoogleWalletService {

    private static final String TAG = GoogleWalletService.class.getSimpleName();

    @Inject
    Context appContext;

    /**
     * Set once in initWallet; null if Pay.getClient threw.
     */
    private PayClient walletClient;

    /**
     * Fetched lazily by log2CrashlyticsException and cached after the first non-null result.
     */
    private CrashlyticsUtils crashlyticsUtils;

    private final MutableLiveData<Boolean> _canUseGooglePay = new MutableLiveData<>();
    private final MutableLiveData<Boolean> _canAddPasses = new MutableLiveData<>();
    /**
     * Read-only view of _canAddPasses for observers; true only after the availability check
     * reports status 0.
     */
    public final LiveData<Boolean> canAddPasses = _canAddPasses;

    /**
     * The current JWT request; it is disposed before a new one starts and by disposeRx.
     */
    Disposable disposable;
    
    /**
     * Subscription to the retry flow started after a non-server error.
     */
    Disposable errorDisposable;

    /**
     * Prefix of the language-specific drawable name built in getWalletImageResourceID.
     */
    private final String WALLET_ICON_NAME = "google_wallet_";

    public GoogleWalletService() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
        initWallet();
    }

    private void initWallet(){

        try {
            walletClient = Pay.getClient(appContext);

            try {
                // postValue works from any thread; the initial false makes hasWalletApi answer
                // false until the check finishes.
                _canAddPasses.postValue(false);
            } catch (Exception e) {
                log2CrashlyticsException("_canAddPasses", e);
            }

            // request type: save passes
            int walletAPI = 2;
            walletClient.getPayApiAvailabilityStatus(walletAPI)
                .addOnSuccessListener(availability -> {
                    try {
                        // 0 = available
                        _canAddPasses.postValue(availability == 0);
                    } catch (Exception e) {
                        log2CrashlyticsException("_canAddPasses 2", e);
                    }
                })
                .addOnFailureListener(e -> {
                    try {
                        // A failed check counts as not available.
                        _canAddPasses.postValue(false);
                    } catch (Exception ex) {
                        log2CrashlyticsException("_canAddPasses 3", ex);
                    }
                    log2CrashlyticsException("Can't access Google Pay API ", e);
                });


        } catch (Exception e){
            log2CrashlyticsException("init GoogleWalletService", e);
        }
    }


    private void showLoadingSpinner(Activity activity){
        if (activity != null && activity instanceof ComponentContentInterface) {
            ComponentContentInterface contentActivity = (ComponentContentInterface) activity;
            if(contentActivity.getContextUIInterface() != null){
                contentActivity.getContextUIInterface().updateSpinnerInfo("", true, true);
            }
        }
    }

    private void hideLoadingSpinner(Activity activity){
        if (activity != null && activity instanceof ComponentContentInterface) {
            ComponentContentInterface contentActivity = (ComponentContentInterface) activity;
            if(contentActivity.getContextUIInterface() != null){
                contentActivity.getContextUIInterface().hideSpinnerInfo();
            }
        }
    }

    private void showToast(Activity activity, String message){
        if (activity != null && activity instanceof ComponentContentInterface) {
            ComponentContentInterface contentActivity = (ComponentContentInterface) activity;
            if(contentActivity.getContextUIInterface() != null){
                try {
                    contentActivity.getContextUIInterface().updateSnackbarMessage(message);
                } catch (Exception e){
                    de.dravirix.app.utils.Log.e(TAG, "showToast ", e);
                }
            }
        }
    }

    /**
     * True only once the async check has posted true; a value that postValue has not yet delivered
     * also reads as false.
     */
    public boolean hasWalletApi(){
        return Boolean.TRUE.equals(_canAddPasses.getValue());
    }

    /**
     * Requests the wallet JWT for the given url (with redirect=false) and
     * hands it to Google Pay to save the pass.
     */
    public Disposable loadJWTTokenAndSave2Wallet(String endpoint, Activity activity){

        // An empty endpoint ends here with null, so callers receive a null Disposable in that
        // case.
        if(StringUtil.isEmpty(endpoint)){
            de.dravirix.app.utils.Log.e(TAG, Log.Type.GoogleWallet, "loadJWTTokenAndSave2Wallet url is null");
            return null;
        }

        //add param to request with redirect=false
        HttpUrl.Builder builder = HttpUrl.parse(endpoint).newBuilder();
        // Any existing query parameters are kept, and redirect=false is appended after them.
        builder.addQueryParameter("redirect", "false");
        String url = builder.toString();
        showLoadingSpinner(activity);
        DataLoader dataLoader = Injector.INSTANCE.getApplicationComponent().getDataLoader();
        // Only one request is kept: a previous request that is still running is cancelled first.
        if(disposable != null && !disposable.isDisposed()) disposable.dispose();
        disposable = dataLoader.getGoogleWalletJwtToken(url)
            .map(result -> {
                // The save starts inside map on the io thread, and its outcome arrives later
                // through onActivityResult with REQUEST_CODE_GOOGLE_WALLET_SAVE. A null or empty
                // response passes "" on and starts no save.
                if(result != null && !result.isEmpty()) {
                    String jwtToken = (String) result.get("jwt");
                    walletClient.savePassesJwt(jwtToken, activity, IntentBuilder.REQUEST_CODE_GOOGLE_WALLET_SAVE);
                    return jwtToken;
                }
                return "";
            })
            .subscribeOn(Schedulers.io())
            .observeOn(Log.androidMainScheduler())
            .subscribe(value -> {

                },
                error ->  {
                    // The spinner is hidden here only on error; on success handleOnActivityResult
                    // hides it.
                    hideLoadingSpinner(activity);
                    if(error instanceof ETicketServerException){

                        ETicketServerException eTicketException = (ETicketServerException) error;
                        // The fallback text is replaced by the consumerMessage entry only when the
                        // error data holds a non-null applicationMessage.
                        String detailMessage = "Unknown Server Error";
                        if(eTicketException.getData() != null && eTicketException.getData().get("applicationMessage") != null){
                            detailMessage = (String) eTicketException.getData().get("consumerMessage");
                        }
                        showToast(activity, detailMessage);
                        log2CrashlyticsException("eTicketService error", error);
                    } else {
                        log2CrashlyticsException("access eTicketService", error);
                        // Other errors go to the section loader's handleErrorAndRetry; each
                        // section it emits opens an activity with request code 42, and errors from
                        // that flow are ignored.
                        errorDisposable = Injector.INSTANCE.getApplicationComponent().getSectionLoader().handleErrorAndRetry(error, 0)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(Log.androidMainScheduler())
                            .subscribe(section -> {
                                    activity.startActivityForResult(
                                        Injector.INSTANCE.getApplicationComponent().getIntentBuilder()
                                            .buildActivityIntent(activity, section), 42);

                                },
                                err -> {
                                });
                    }
                });

        return disposable;
    }

    /**
     * Shows the outcome of a save-to-wallet request.
     */
    public void handleOnActivityResult(Activity activity, int resultCode, Intent data) {

        L10NService l10NService = Injector.INSTANCE.getApplicationComponent().l10NService();

        hideLoadingSpinner(activity);

        // A cancel shows nothing. Result codes 2 and 3 and any other code show the same save-error
        // text; 3 and the default case also log to Crashlytics, and 3 includes the error-message
        // extra from the data intent.
        switch (resultCode) {
            case Activity.RESULT_OK:
                // Save Pass was successful!
                showToast(activity, l10NService.getString("ux_wallet_save_success"));
                break;
            case Activity.RESULT_CANCELED:
                // Save canceled
                break;
            case 2:
                // Handle error when saving to Google Wallet
                String message = "";
                if (data != null) {
                    message = data.getStringExtra("extra_api_error_message");
                }
                showToast(activity, l10NService.getString("ux_wallet_save_error"));
                break;
            case 3:
                String msg = "null";
                if (data != null) {
                    msg = data.getStringExtra("extra_api_error_message");
                }
                log2CrashlyticsException(" Save Ticket Pay INTERNAL ERROR ", new DravirixGoogleWalletException(msg));
                showToast(activity, l10NService.getString("ux_wallet_save_error"));
                break;
            default:
                log2CrashlyticsException("Save Wallet : Unexpected API Error " + resultCode, new DravirixGoogleWalletException("SaveWallet : unknown :" + resultCode));
                showToast(activity, l10NService.getString("ux_wallet_save_error"));
                // Handle unexpected errors
        }
    }

    public int getWalletImageResourceID(){

        // Example: appLanguage de looks up drawable google_wallet_de. getIdentifier returns 0 when
        // no such drawable exists, and the code then falls back to google_wallet_en.
        String walletIconName = WALLET_ICON_NAME + Injector.INSTANCE.getApplicationComponent().l10NService().appLanguage;
        int codeID   = appContext.getResources().getIdentifier(walletIconName, "drawable", appContext.getPackageName());
        if(codeID == 0){
            codeID = R.drawable.google_wallet_en;
        }
        return codeID;
    }

    /**
     * Disposes both subscriptions and clears the fields so later calls start fresh; a second call
     * does nothing.
     */
    public void disposeRx(){
        if(errorDisposable != null && !errorDisposable.isDisposed()) {
            errorDisposable.dispose();
            errorDisposable = null;
        }
        if(disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }


    /**
     * Sends the message and exception to CrashlyticsUtils and the local log when CrashlyticsUtils
     * is available; otherwise writes only to the local log, with a note.
     */
    private void log2CrashlyticsException(String message, Throwable e){
        if(crashlyticsUtils == null) {
            crashlyticsUtils = CrashlyticsUtils.getInstance(appContext);
        }
        if (crashlyticsUtils != null) {
            crashlyticsUtils.log(message);
            crashlyticsUtils.logException(e);
            de.dravirix.app.utils.Log.e(TAG, Log.Type.GoogleWallet, message, e);
        } else {
            de.dravirix.app.utils.Log.e(TAG, Log.Type.GoogleWallet, "Error : crashlytics not initialized :" + message, e);
        }
    }


    /**
     * Wraps wallet result messages so they can be passed to logException as a Throwable.
     */
    public static class DravirixGoogleWalletException extends Exception {
        public DravirixGoogleWalletException(String message){
            super(message);
        }
    }

    public static class ETicketResponse {
        public String jwt;
        public String timestamp;
        public String applicationMessage;
        public String consumerMessage;
        public String errorCode;
    }
}
