/*
 * Downloads offline order data after a delay and writes it through OfflineTicketService.
 * startDownloadLater cancels any pending or running call, then posts loadData to a Handler.
 * loadData puts the last stored ticket timestamp into the "offlineOrders" URL and runs the request
 * on RxJava schedulers. On an OK response, handleData removes cancelled orders, inserts or updates
 * order details and, unless saving fails, stores the response's timestamp. The Handler and the
 * current Disposable are shared state, and stopOldCall clears both.
 */
package de.dravirix.app.offlineticket.service;

import android.os.Handler;

import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.model.DataResponse;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.Type;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * calls API and saves the data into database
 */
@Deprecated
public class OfflineTicketDownloadService {

    //****************************************************************************************************
    //*  Attribute
    //****************************************************************************************************

    @Inject
    DataLoader dataLoader;

    @Inject
    ContextService contextService;

    @Inject
    OfflineTicketService offlineTicketService;

    private Handler delayHandler;

    private static final String TAG = "OfflineTicketDownloadService";

    Disposable disposable;




    //****************************************************************************************************
    //*  Konstruktor
    //****************************************************************************************************

    @Inject
    public OfflineTicketDownloadService() {

    }

    //****************************************************************************************************
    //*  Startet den DownLoad
    //****************************************************************************************************
    /**
     * startet den Download asynchron nach der angegebenen Verzögerung in ms.
     */
    public void startDownloadLater(long ms) {

        if (null == delayHandler) {
            // The no-argument Handler binds to the Looper of the calling thread. The first call
            // must therefore come from a thread that has a Looper, and loadData later runs on that
            // thread.
            delayHandler = new Handler();
        }
        // Cancelling first leaves at most one delayed load queued on the handler and stops any
        // earlier request from running alongside the new one.
        this.stopOldCall();
        // start delayed
        delayHandler.postDelayed(() -> this.loadData(), ms);
    }

    //****************************************************************************************************
    //*  Unterbricht den Download
    //****************************************************************************************************
    /**
     * Stoppt den DownLoad
     */
    public void stopDownload() {
        this.stopOldCall();
    }

    //****************************************************************************************************
    //*  !!! restlichen Implementierungen NUR für internen Gebrauch !!!
    //****************************************************************************************************

    private void loadData() {

        String url = contextService.getUrl("offlineOrders");
        long lastUpdateTimeStamp = this.offlineTicketService.getLastTicketTimestamp();

        // Only a valid URL starts a request. The stored timestamp then replaces every occurrence
        // of the literal text "timestamp"; for example, ".../orders/timestamp" with a stored 12345
        // becomes ".../orders/12345".
        if (DataLoader.isValidUrl(url)) {

            // replace the timestamp
            String finalUrl = url.replace("timestamp", "" + lastUpdateTimeStamp);

            // The request subscribes on a new thread and the mapping runs on the io scheduler. The
            // Disposable is kept so that stopOldCall can cancel it.
            disposable = this.dataLoader.loadDataResponse(finalUrl)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(Schedulers.io())
                    .map(response -> {
                        // A non-OK DataResponse is logged and passed through unchanged, so no data
                        // is written and the stored timestamp is not touched.
                        if (response instanceof DataResponse) {
                            DataResponse res = (DataResponse) response;
                            if (res.isOk()) {
                                return handleData(res);
                            } else {
                                Log.w(TAG, "response not OK " + res.toString());
                                return response;
                            }
                        } else {
                            // Throwing inside map ends the stream with an error, which doOnError
                            // logs. The empty error consumer in subscribe stops RxJava from
                            // reporting the error as unhandled.
                            throw new RuntimeException(TAG + ": Response " + response + " is no DataResponse object!");
                        }
                    })
                    .doOnError(e -> handleError(e))
                    .subscribe(r -> { }, e -> { });
        }
    }

    //****************************************************************************************************
    /**
     * handle the dataresponse
     */
    private Object handleData(DataResponse response) {

        long ts = System.currentTimeMillis();
        boolean error = false;

        // The payload must be a map keyed by "orderStorno", "orderDetails" and "timestamp". Any
        // other type throws ClassCastException inside map, which ends the stream in handleError.
        Map<String, Object> data = (Map<String, Object>) response.getData();

        if (data != null) {

            //check if there are canceled orders
            if (data.containsKey("orderStorno")) {
                // Cancellations are applied before the order details of the same response are
                // saved.
                List orderStornos = (List) data.get("orderStorno");
                int size = orderStornos.size();
                this.offlineTicketService.removeOrderStornos(orderStornos);
            }

            //check if there is order detail data
            if (data.containsKey("orderDetails")) {
                // error becomes true only when insertOrUpdateOrderDetails reports failure; a
                // missing key or null data leaves it false.
                List orderDetails = (List) data.get("orderDetails");
                int size = orderDetails.size();
                // false means saving failed.
                error = !this.offlineTicketService.insertOrUpdateOrderDetails(orderDetails);
            }
        }

        // After a failed save no new timestamp is stored. Otherwise a missing "timestamp" value or
        // null data stores 0; for example, data holding only "orderDetails" saves 0.
        if (!error) {
            // save new timestamp
            long newTimestamp = 0;
            if (data != null && data.get("timestamp") != null) {
                newTimestamp = Type.asLong(data.get("timestamp"));
            }

            // insert
            this.offlineTicketService.saveNewUpDateTimeStamp(newTimestamp);

        }else{
            Log.w(TAG, "** Error save OrderDetails");
        }
        return response;
    }

    private Object handleError(Throwable e) {

        // Logs the throwable with the class tag; the stream has already ended at this point, and
        // no retry is made.
        Log.e(TAG, "--> handleError :", e);
        return null;

    }

    /**
     * Disposing cancels an in-flight request. removeCallbacksAndMessages(null) drops every
     * callback still waiting on the handler, so a delayed loadData that has not started never
     * runs. The method does nothing when neither the disposable nor the handler exists.
     */
    private void stopOldCall() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
        }
    }

}
