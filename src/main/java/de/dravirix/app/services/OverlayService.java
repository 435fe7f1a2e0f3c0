/*
 * Fetches overlay campaign definitions from a URL stored under the "crm" key, parses the JSON into
 * an Overlay with Gson and, when it has pages, starts OverlayCampaignActivity from the caller's
 * activity. The loaders return cold Flowables, so each HTTP call runs only when subscribed, and
 * cancelling the subscription cancels the OkHttp call. The gated variant reads and updates flags
 * in the LifeCycleHandler, while the second variant ignores those flags and posts a
 * loading-indicator event first. A failed response surfaces as a ServerConnectionException, which
 * handleOverlayError turns into an info dialog; openOverlayFromUrl builds a one-page overlay
 * locally instead, and initCrmContext posts push registration parameters.
 */
package de.dravirix.app.services;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;

import dagger.Lazy;

import de.dravirix.app.IntentBuilder;
import de.dravirix.app.R;
import de.dravirix.app.activities.overlay.OverlayCampaignActivity;
import de.dravirix.app.activities.overlay.pojo.Overlay;
import de.dravirix.app.activities.overlay.pojo.OverlayButton;
import de.dravirix.app.activities.overlay.pojo.OverlayPage;
import de.dravirix.app.bus.LifeCycleHandler;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.bus.ShowLoadingIndicatorEvent;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.loader.AbstractLoader;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.model.exceptions.ServerConnectionException;
import de.dravirix.app.utils.ErrorHandler;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;

import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Its methods are called on the instance itself; onBind returns null, so no client can bind to it.
 */
public class OverlayService extends Service {

    private static final String TAG = OverlayService.class.getSimpleName();

    @Inject
    RxBus bus;
    @Inject
    ContextService contextService;
    @Inject
    Lazy<OkHttpClient> lazyClient;
    @Inject
    PushRegistrationService pushRegistrationService;
    @Inject
    Lazy<DataLoader> lazyDataLoader;
    @Inject
    Lazy<ErrorHandler> lazyErrorHandler;

    /**
     * Gating state for loadOverlayAndShow: whether an overlay should be checked, whether the check
     * already ran, and when an overlay was last shown.
     */
    private LifeCycleHandler lifeCycleHandler;

    /**
     * Both the handler lookup and Dagger injection run at construction, so the injected fields are
     * set as soon as the object exists rather than in onCreate.
     */
    public OverlayService() {
        lifeCycleHandler =  LifeCycleHandler.getInstanceAndRegister(getApplication());
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    /**
     * A null checkOverlay counts as false; without a check, or with no "crm" URL configured, the
     * result is a Flowable that emits false and makes no request.
     */
    public Flowable<Object> loadOverlayAndShow(final Activity activity, String overlayId, Boolean checkOverlay)
    {
        // Id "0" is the general overlay, fetched from the base URL with no id suffix.
        boolean isGeneralOverlay = overlayId.equals("0");
        boolean checkCRM = checkOverlay != null && checkOverlay;

        // Example: checkOverlay true with id "42" fetches whatever the handler flags say; with id
        // "0" it fetches only if getShouldCheckOverlay is true and getCrmHasBeenChecked is false.
        if ((checkCRM && lifeCycleHandler.getShouldCheckOverlay() && !lifeCycleHandler.getCrmHasBeenChecked())
                || (checkCRM && !isGeneralOverlay))
        {
            String baseUrl = contextService.getUrl("crm");
            if (baseUrl != null) {
                String additionalPath = overlayId.equals("0") ? "" : "/" + overlayId;
                // The URL is a format template whose placeholder receives the path, so a template
                // "X%s" with id "42" becomes "X/42", and with id "0" becomes "X".
                String completeUrl = String.format(baseUrl, additionalPath);

                return loadDataFromServer(activity, completeUrl);

            }
        }

        return Flowable.just(false);
    }

    /**
     * Fetches whenever a "crm" URL exists, without reading or updating the handler flags; the
     * loading indicator is posted at call time, before anyone subscribes.
     */
    public Flowable<Object> loadOverlayAndShow2(final Activity activity, String overlayId)
    {
        String baseUrl = contextService.getUrl("crm");
        if (baseUrl != null) {
            String additionalPath = overlayId.equals("0") ? "" : "/" + overlayId;
            String completeUrl = String.format(baseUrl, additionalPath);

            bus.post(new ShowLoadingIndicatorEvent());

            return loadDataFromServer2(activity, completeUrl);

        }
        else
        {
            Log.w(TAG, "No CRM url found in initContext !");
            return Flowable.just(false);
        }
    }

    /**
     * Shows the no-overlay info dialog for any ServerConnectionException, whatever its HTTP code;
     * other throwables are ignored here.
     */
    public void handleOverlayError(final Context context, Throwable throwable)
    {
        if (throwable instanceof de.dravirix.app.model.exceptions.ServerConnectionException) {
            int code = ((ServerConnectionException) throwable).getHttpCode();
            if (code != 404) {
                lazyErrorHandler.get().showInfoDialogWithKey(context, R.string.ux_error_no_overlay);
            }
            else {
                lazyErrorHandler.get().showInfoDialogWithKey(context, R.string.ux_error_no_overlay);
            }
        }
    }

    /**
     * The GET is synchronous and runs on whatever thread subscribes; the stream never emits an
     * item, only an error or completion, so subscribers react to the terminal signal.
     */
    private Flowable<Object> loadDataFromServer2(final Activity activity, final String requestUrl) {
        return  Flowable.<Object>create((FlowableEmitter<Object> emitter) -> {
            // A subscriber that cancelled before the work began gets no request at all.
            if (emitter.isCancelled()) {
                return;
            }
            // newBuilder derives a client that shares the injected client's connection pool and
            // settings; it is built once per request.
            OkHttpClient.Builder builder = lazyClient.get().newBuilder();
            Request request = new Request.Builder()
                    .url(requestUrl)
                    .get()
                    .addHeader("User-Agent", AbstractLoader.userAgent)
                    .build();
            Call realCall = builder.build().newCall(request);
            // Cancelling the subscription cancels the in-flight call, which makes execute throw
            // and lands in the catch block below.
            emitter.setCancellable(realCall::cancel);
            long start = System.currentTimeMillis();
            ResponseBody body = null;
            try {
                Response response = FirebasePerfOkHttpClient.execute(realCall);
                // isSuccessful means a status from 200 to 299; anything else becomes an error.
                if (response.isSuccessful()) {
                    body = response.body();
                    // Gson yields null for an empty body; a null overlay or one without pages is
                    // only logged, and the stream still completes without error.
                    Overlay overlay = new Gson().fromJson(body.charStream(), Overlay.class);
                    if (overlay != null && overlay.getPages() != null) {

                        Intent i = new Intent(activity, OverlayCampaignActivity.class);
                        i.putExtra("NoSectionContent", "NoSectionContent");
                        i.putExtra("overlay", overlay);
                        // Request code 0 here, whereas openOverlayFromUrl uses
                        // IntentBuilder.REQUEST_CODE_OVERLAY_RESULT, so onActivityResult can tell
                        // them apart.
                        activity.startActivityForResult(i, 0);
                    } else {
                        Log.w(TAG, "Error loading Overlay " + overlay);
                    }
                } else {
                    // The body is closed here because the local body variable stays null on this
                    // path, so the finally block would not close it.
                    response.body().close();
                    // A 404 is not logged, but it still becomes an error carrying that code for
                    // handleOverlayError.
                    if (response.code() != 404) {
                        Log.w(TAG, "Error load overlay loadDataFromServer " + requestUrl + ", faild " + response);
                    }
                    emitter.onError(
                            new de.dravirix.app.model.exceptions.ServerConnectionException(requestUrl, response.code(), null));
                }
            }
            catch (Exception e) {
                Log.e(TAG," , Url :" + requestUrl + ", time :" + ((System.currentTimeMillis() - start) + "ms"), e);
                // tryOnError drops the error if the subscriber has already cancelled instead of
                // sending it to the global error handler.
                emitter.tryOnError(new de.dravirix.app.model.exceptions.ServerConnectionException(requestUrl, e, null));
            }
            finally {
                if (body != null) {
                    body.close();
                }
                if (emitter != null) {
                    // Runs on every path; after an earlier onError the emitter ignores this
                    // completion.
                    emitter.onComplete();
                }
            }
        }, BackpressureStrategy.BUFFER).onBackpressureDrop();


    }

    /**
     * Same request and parsing as loadDataFromServer2, but it updates the handler flags and
     * applies no backpressure drop.
     */
    private Flowable<Object> loadDataFromServer(final Activity activity, final String requestUrl) {
        return  Flowable.<Object>create((FlowableEmitter<Object> emitter) -> {
            if (emitter.isCancelled()) {
                return;
            }
            OkHttpClient.Builder builder = lazyClient.get().newBuilder();
            Request request = new Request.Builder()
                    .url(requestUrl)
                    .get()
                    .addHeader("User-Agent", AbstractLoader.userAgent)
                    .build();
            Call realCall = builder.build().newCall(request);
            emitter.setCancellable(realCall::cancel);
            long start = System.currentTimeMillis();
            ResponseBody body = null;
            try {

                // Set before executing, so the gate in loadOverlayAndShow sees the check as done
                // even when the request fails or returns no overlay.
                lifeCycleHandler.setCrmHasBeenChecked(true);
                Response response = FirebasePerfOkHttpClient.execute(realCall);
                if (response.isSuccessful()) {
                    body = response.body();
                    Overlay overlay = new Gson().fromJson(body.charStream(), Overlay.class);
                    if (overlay != null && overlay.getPages() != null) {

                        // Recorded only when an overlay is actually shown, and shouldCheckOverlay
                        // is cleared so the general-overlay branch of the gate stays closed.
                        lifeCycleHandler.setLastShownCRMInMillis(System.currentTimeMillis());
                        lifeCycleHandler.setShouldCheckOverlay(false);

                        Intent i = new Intent(activity, OverlayCampaignActivity.class);
                        i.putExtra("NoSectionContent", "NoSectionContent");
                        i.putExtra("overlay", overlay);
                        activity.startActivityForResult(i, 0);
                    } else {
                        Log.w(TAG, "Error loading Overlay " + overlay);
                    }
                } else {
                    response.body().close();
                    if (response.code() != 404) {
                        Log.w(TAG, "Error load overlay loadDataFromServer " + requestUrl + ", faild " + response);
                    }
                    emitter.onError(
                            new de.dravirix.app.model.exceptions.ServerConnectionException(requestUrl, response.code(), null));
                }
            }
            catch (Exception e) {
                Log.e(TAG," , Url :" + requestUrl + ", time :" + ((System.currentTimeMillis() - start) + "ms"), e);
                emitter.tryOnError(new de.dravirix.app.model.exceptions.ServerConnectionException(requestUrl, e, null));
            }
            finally {
                if (body != null) {
                    body.close();
                }
                if (emitter != null) {
                    emitter.onComplete();
                }
            }
        }, BackpressureStrategy.BUFFER);

    }

    /**
     * The overlay is built on subscription from the title and content URL, with a default cancel
     * button and one page; the Flowable emits no item.
     */
    public Flowable<Object> openOverlayFromUrl(final Activity activity, String imageUrl, String title)
    {

        return  Flowable.<Object>create((FlowableEmitter<Object> emitter) -> {
            if (emitter.isCancelled()) {
                return;
            }

            Overlay overlay = new Overlay();
            overlay.setCancelButton(new OverlayButton());
            OverlayPage page = new OverlayPage();
            page.setHeadline(title);
            page.setContentURL(imageUrl);
            overlay.setPages(new OverlayPage[]{page});

            Intent i = new Intent(activity, OverlayCampaignActivity.class);
            i.putExtra("NoSectionContent", "NoSectionContent");
            i.putExtra("overlay", overlay);

            activity.startActivityForResult(i, IntentBuilder.REQUEST_CODE_OVERLAY_RESULT);

        }, BackpressureStrategy.BUFFER);
    }

    /**
     * Posts the push registration parameters for the given reason to the "initCrmContext" URL
     * through the data loader; with an empty or missing URL it emits true and sends nothing.
     */
    public Flowable<Object> initCrmContext(String reason)
    {
        String url = contextService.getUrl("initCrmContext");
        if (!StringUtil.isEmpty(url))
        {
            HashMap<String, Object> postData = pushRegistrationService.createPushParamMap(reason);
            return lazyDataLoader.get().loadDataWithPost(url, postData);
        }
        else
        {
            Throwable throwable = new Throwable("No push data url:'" + url + "'");
            return Flowable.just(true);
        }
    }

    /**
     * Returning null refuses binding, so clients cannot bind to this service.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
