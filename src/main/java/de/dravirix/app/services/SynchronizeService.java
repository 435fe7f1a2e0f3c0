/*
 * Drives a three-step synchronization with a server for one favorites source.
 * createFurtherEventLoadingScreen builds the navigation path to a loading macro page. That page's
 * return call is a sendToken event carrying the keys that handleEvent reads. handleEvent takes the
 * source and token from the event, looks up the source's permissions in StateService, and calls
 * runFlowable. runFlowable runs the Flowable for the current flowableStep and advances through
 * steps 1 and 2 on success. In step 3 it re-polls every two seconds until a PollResponse with
 * status 0 arrives, then stores it and posts a back-navigation to the import page. The fields hold
 * the state shared by these calls, so one instance runs one synchronization at a time.
 */
package de.dravirix.app.services;

import android.content.Context;

import de.dravirix.app.MacroRegistry;
import de.dravirix.app.bus.NavigateBackEvent;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.bus.SynchronizeServiceEvent;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.utils.ErrorHandler;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;
import de.dravirix.app.utils.Type;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SynchronizeService {

    private static final String ACTION_SEND_TOKEN = "sendToken";

    static final String TAG = SynchronizeService.class.getSimpleName();

    /**
     * The server base comes from the system property dravirix.server, with a fallback when it is
     * unset. pollCounter is appended to this URL, so successive polls ask for idx 0, 1, 2 and so
     * on.
     */
    String POLLING_URL = System.getProperty("dravirix.server", "http://127.0.0.1:3001") + "/dummyData?idx=";

    String PERMISSION_URL = System.getProperty("dravirix.server", "http://127.0.0.1:3001") + "/dummyPost?action=SendPremission";

    String MOA_PERMISSON_URL = System.getProperty("dravirix.server", "http://127.0.0.1:3001") + "/dummyPost?action=moaPermissionParams";

    /**
     * handleEvent sets these fields and getFlowable reads them when it builds the step requests,
     * so they must be filled before runFlowable is called.
     */
    String accessToken;
    String source;
    Map<String, Object> permissions;

    @Inject
    MacroRegistry macroRegistry;

    @Inject
    RxBus rxBus;

    @Inject
    InAppNavigatorService inAppNavigatorService;

    @Inject
    StateService stateService;

    @Inject
    DataLoader dataLoader;

    @Inject
    ErrorHandler errorHandler;

    @Inject
    Context applicationContext;

    public static final String MACRO_LOADING_PAGE = "macro:settings favorites source loading page";

    public static final String MACRO_IMPORT_PAGE = "macro:settings favorites import page";

    Disposable disposable;
    Disposable timerDisposable;

    /**
     * Result of a polling call. Status 0 ends the polling loop and leads to saveResultAndGoBack;
     * any other status schedules another poll.
     */
    public static class PollResponse {
        public int status;
        public List artists;
    }

    /**
     * The last finished poll result. getLastPollData returns it, and clearLastPollData and
     * stopSyncService reset it.
     */
    PollResponse pollResponse;

    /**
     * Index of the last poll sent. handleEvent sets it to -1 and sendPollArtistService increments
     * it before use, so the first poll asks for index 0.
     */
    int pollCounter;

    public SynchronizeService() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    /**
     * Loads the loading macro page with sourceName as its parameter and gives it a return call.
     * The return call is an internal event named after SynchronizeServiceEvent, carrying action
     * sendToken, the token and the source name. The source name is upper-cased with Locale.ENGLISH
     * so the result does not depend on the device locale.
     */
    public List<InAppNavigatorService.InAppNavigatorEvent> createFurtherEventLoadingScreen(String sourceName, String accessToken) {

        Map<String, Object> targetparamsOfPollingMacro = new HashMap<>();
        targetparamsOfPollingMacro.put("sourceName", sourceName);

        Map<String, Object> returnDataParams = new HashMap<>();
        returnDataParams.put("action", ACTION_SEND_TOKEN);
        returnDataParams.put("accessToken", accessToken);
        returnDataParams.put("sourceName", sourceName.toUpperCase(Locale.ENGLISH));

        String returnCall = inAppNavigatorService.createPostRoutingInternalEvent(SynchronizeServiceEvent.class.getSimpleName(), returnDataParams);

        ArrayList<InAppLinkContent> pathFromMacroToReturnEvent = new ArrayList<>();

        pathFromMacroToReturnEvent.addAll(inAppNavigatorService.loadMacroPage(SynchronizeService.MACRO_LOADING_PAGE, targetparamsOfPollingMacro, returnCall));

        return inAppNavigatorService.findPath(pathFromMacroToReturnEvent);
    }


    /**
     * Reads action, sourceName and accessToken, then fetches the value at
     * favorites/source/<source>/permission from StateService; what Type.asMap returns for a
     * missing value decides what step 1 posts. Only action sendToken with a non-empty token starts
     * work: the running chain and timer are cancelled, the old result is cleared, and the flow
     * restarts at step 1 with poll index 0. For any other input the fields are still overwritten,
     * but the running chain keeps going.
     */
    public void handleEvent(SynchronizeServiceEvent synchronizeServiceEvent) {

        Map<String, Object> inParams = synchronizeServiceEvent.getParams();

        String action = (String)inParams.get("action");

        source = (String) inParams.get("sourceName");

        accessToken = (String) inParams.get("accessToken");

        permissions = Type.asMap(stateService.get(Arrays.asList(new Object[]{"favorites", "source", source, "permission"})));

        // TODO reicht es die permissions nur im stateservice abzulegen?
        Log.d(TAG,"--> handleEvent action:'" + action + "', source:'" + source + "', permissions :" + (permissions != null ? Arrays.toString(permissions.entrySet().toArray()) : "NULL"));
        if (StringUtil.isNotEmpty(action)) {
            switch (action) {
                case ACTION_SEND_TOKEN:
                    if (StringUtil.isNotEmpty(accessToken)) {
                        stopSyncService();

                        pollCounter = -1;
                        flowableStep = 1;
                        runFlowable();
                    }
                    break;
            }
        }

    }
    // flowable step 1: send permissions to our partner
    // flowable step 2: send access token to artist service
    // flowable step 3: poll artist service until webservice call is done
    int flowableStep = 0;

    /**
     * Runs the current step's Flowable on the io scheduler and handles its emission on the
     * scheduler from Log.androidMainScheduler. The previous chain and timer are disposed first, so
     * a retry or timer tick never leaves two steps running at once. Errors go to
     * handleDataCallException and leave flowableStep unchanged.
     */
    private void runFlowable() {

        stopDisposable();

        stopTimer();

        disposable =     getFlowable().subscribeOn(Schedulers.io())
                .observeOn(Log.androidMainScheduler())
                .subscribe(o -> {
                    Log.d(TAG, "onComplete :" + o);
                    // In step 3, any emission other than a PollResponse with status 0 waits two
                    // seconds and runs step 3 again. Because the timer is observed on the io
                    // scheduler, that runFlowable call happens off the main thread.
                    if (flowableStep == 3) {
                        if (o instanceof PollResponse) {
                            PollResponse pr = (PollResponse) o;
                            if (pr.status == 0) {
                                Log.d(TAG, "@@ finish with poll " + pr);
                                saveResultAndGoBack(pr);
                                return;
                            }
                        }
                        stopTimer();
                        timerDisposable = Flowable.timer(2, TimeUnit.SECONDS).observeOn(Schedulers.io()).subscribe(e -> runFlowable(), e -> Log.w(getClass().getSimpleName(), "post bus ", e));
                    } else {
                        // Steps 1 and 2 only need an emission to move on; its content is only
                        // logged.
                        nextStep();
                        runFlowable();
                    }
                }, error -> handleDataCallException(error));
    }

    void nextStep() {
        flowableStep++;
    }

    // todo: remove dummy flowable creation
    Flowable getFlowable() {
        Flowable<Boolean> dummy = Flowable.just(true);
        Log.d(TAG, "--> getFlowable : step " + this.flowableStep);

        // Maps the step to its request: 1 posts the permissions, 2 posts the token and source, and
        // 3 sends the next poll. Any other value logs an error and returns a Flowable that emits
        // true once.
        switch (flowableStep) {
            case 1:
                return sendPermission2MoaServer( permissions );

            case 2:
                return sendAccessToken2ArtistService(source, accessToken);

            case 3:
                return sendPollArtistService();

            default:
                Log.e(TAG, "nextFlowable : unknown step : " + this.flowableStep);
                return dummy;
        }
    }

    /**
     * The argument is cast to Throwable, so only throwables may be passed. When ErrorHandler's
     * callback reports true, the same step runs again; in step 3 that retry requests the next poll
     * index.
     */
    void handleDataCallException(Object o) {
        Log.e(TAG, "@@ handleDataCallException flowableStep:" + this.flowableStep, (Throwable) o);

        errorHandler.handleError(applicationContext, (Throwable) o, value -> {
            if (value) {
                // re-run same step if error could be resolved by user
                runFlowable();
            }
        });
    }

    /**
     * Posts the token and source to PERMISSION_URL and reads the JSON reply as a plain Object.
     */
    private Flowable sendAccessToken2ArtistService(String source, String accessToken) {
        Map<String, Object> params = new HashMap<>();
        params.put("accessToken", accessToken);
        params.put("source", source);
        return dataLoader.postDataToServerAndReadJson(PERMISSION_URL, params, Object.class, 0);
    }

    /**
     * pollCounter is incremented before the URL is built, so every call, including a retry after
     * an error, requests a new index. The request body is null and the reply is read as a
     * PollResponse.
     */
    private Flowable<Object> sendPollArtistService() {
        Map<String, Object> params = new HashMap<>();
        pollCounter++;
        return dataLoader.postDataToServerAndReadJson(POLLING_URL + pollCounter, null, PollResponse.class, 0);
    }

    /**
     * Posts the permissions map that handleEvent read from StateService to MOA_PERMISSON_URL.
     */
    private Flowable<Object> sendPermission2MoaServer(Map<String, Object> permissions) {
        return dataLoader.loadDataWithPost(MOA_PERMISSON_URL, permissions);
    }

    /**
     * Stores the finished result so getLastPollData can return its artists. Then it loads the
     * import macro page with the source name and the artist list as loadedImports, and posts a
     * NavigateBackEvent carrying that page path on the RxBus.
     */
    private void saveResultAndGoBack(PollResponse pR) {
        // TODO add e.g. dialog for merging existing artists with new ones

        pollResponse = pR;

        // open page
        Map<String, Object> params = new HashMap<>();
        params.put("settingDescription", "settingDescription");
        params.put("headline", "Headline from Synchronize Service");
        params.put("syncButtonUrl", "http://syncButtonUrl");
        params.put("sourceName", source);
        params.put("loadedImports", pR.artists); // TODO add long term storage - e.g. how to persist list?

        ArrayList<InAppLinkContent> path = inAppNavigatorService.loadMacroPage(SynchronizeService.MACRO_IMPORT_PAGE, params, null);
        rxBus.post(new NavigateBackEvent(2, -1, true).setInAppLinkList(path));

        // todo open next dialog/page where e.g. merging happens ??
    }


    /**
     * Returns null when no finished poll is stored; otherwise it returns the raw artists list,
     * typed as a list of maps without a check.
     */
    public List<Map<String, Object>> getLastPollData() {
        return pollResponse == null ? null :  pollResponse.artists;
    }

    public void clearLastPollData() {
        pollResponse = null;
    }

    /**
     * Stop Sync service prematurely.
     */
    public void stopSyncService() {
        // Both the chain and the re-poll timer are disposed because during step 3 either one may
        // be the pending piece.
        stopDisposable();
        stopTimer();
        pollResponse = null;
    }

    private void stopDisposable() {
        if(disposable!=null) {
            disposable.dispose();
            disposable=null;
        }
    }

    private void stopTimer() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

}
