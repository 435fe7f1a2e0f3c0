/*
 * Wraps Facebook login and Graph API calls in RxJava Flowables for two flows: exporting the user's
 * liked pages to a server as an external media user (attach or detach), and sending single-sign-on
 * profile data to the login backend. Both public attach flows first show the consent dialog. They
 * then either reuse a current access token that already holds the needed permissions, or start a
 * Facebook login whose activity result comes back as an FBLoginResultEvent on the bus and is
 * handed to the shared CallbackManager. The likes export reads the last import time, pages through
 * me/likes by cursor, drops entries that are not newer, and posts each page to the server.
 */
package de.dravirix.app.services;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import de.dravirix.app.activities.contexthandler.ComponentContentInterface;
import de.dravirix.app.bus.FBLoginResultEvent;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.services.consent.ConsentService;
import de.dravirix.app.services.result.MediaStatus;
import de.dravirix.app.services.result.ServiceResult;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.Type;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

public class FacebookService {

    private static final String TAG = FacebookService.class.getSimpleName();

    private static final String FB_PERMISSION_EMAIL = "email";
    private static final String FB_PERMISSION_PUBLIC_PROFILE = "public_profile";
    private static final String FB_PERMISSION_USER_LIKES = "user_likes";
    private static final String FB_GRAPH_PARAM_FIRST_NAME = "first_name";
    private static final String FB_GRAPH_PARAM_LAST_NAME = "last_name";
    private static final String FB_GRAPH_PARAM_EMAIL = "email";
    private static final String FB_GRAPH_PARAM_ID = "id";
    /**
     * Sent as the "limit" parameter, so each me/likes request asks for pages of up to 100 likes.
     */
    private static final int FB_LIMIT_PARAM = 100;

    @Inject
    RxBus bus;

    @Inject
    MediaSyncService mediaSyncService;

    @Inject
    DataLoader dataLoader;

    @Inject
    LoginService loginService;

    @Inject
    ConsentService consentService;

    /**
     * One manager shared by both login flows; onFBLoginResult feeds it activity results so it can
     * reach the callback registered just before a login starts.
     */
    private CallbackManager callbackManagerLogin;

    /**
     * Holds the inner subscriptions started from login callbacks and from the likes paging loop,
     * so they live beyond the method that created them.
     */
    CompositeDisposable compSubscription;

    /**
     * Injection must run before the bus subscription, because bus is an injected field and is null
     * until inject returns.
     */
    public FacebookService() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
        this.callbackManagerLogin = CallbackManager.Factory.create();
        compSubscription = new CompositeDisposable();
        compSubscription.add(this.bus.subscribeFor(FBLoginResultEvent.class, (FBLoginResultEvent e) -> FacebookService.this.onFBLoginResult(e)));
    }

    /**
     * exports the likes to the server and register as external media user.
     * <p>
     * - the consentDialog will be shown
     * - if not already given the user must login against facebook.
     */
    public Flowable<String> startExportLikesAttachSequence(final Context context, final String sendServerUrl) {
        // The consent result drives both flatMaps: a true Boolean starts the login and export, and
        // any other value is passed on as it is.
        return consentService.showConsentDialogFacebook(context)
                .flatMap(o -> {
                    //dont process server communication if user did not agree
                    if (o instanceof Boolean && ((Boolean) o)) {
                        return startExportLikesAttachSequence2(context, sendServerUrl);

                    }
                    return o;
                }).flatMap(o -> {
                    //dont process server communication if user did not agree or process is already done
                    if (Boolean.FALSE.equals(o) || "done".equals(o)) {
                        // FALSE completes without a value, and "done" is re-emitted before
                        // completing, so callers see a declined consent as an empty stream; any
                        // other value starts the export sequence.
                        return Flowable.create(e -> {
                            if (e.isCancelled()) {
                                return;
                            }

                            if ("done".equals(o)) {
                                e.onNext("done");
                            }

                            e.onComplete();
                        }, BackpressureStrategy.BUFFER);
                    }
                    return startExportLikesAttachSequence2(context, sendServerUrl);
                });
    }

    private Flowable<String> startExportLikesAttachSequence2(final Context context, final String sendServerUrl) {
        // user_likes is required on top of the SSO permissions because the export reads me/likes.
        final Collection<String> permissions = Arrays.asList(FB_PERMISSION_EMAIL, FB_PERMISSION_PUBLIC_PROFILE, FB_PERMISSION_USER_LIKES);

        //facebook login
        if (hasPermissionAlready(permissions)) {
            ((ComponentContentInterface) context).showLoadingIndicator(true);
            // An unexpired token with all three permissions skips the login dialog; context must
            // implement ComponentContentInterface here and be an Activity when login is needed.
            return exportLikesAttach(context, sendServerUrl);
        }
        return Flowable.<String>create((e) -> {
            if (e.isCancelled()) {
                return;
            }

            // The callback is registered before logInWithReadPermissions so the result routed
            // through onFBLoginResult finds it.
            LoginManager.getInstance().registerCallback(callbackManagerLogin,
                    new FacebookCallback<LoginResult>() {
                        @Override
                        public void onSuccess(final LoginResult loginResult) {
                            ((ComponentContentInterface) context).showLoadingIndicator(true);
                            // Values, errors and completion of the inner export are forwarded only
                            // while the outer subscriber has not cancelled.
                            compSubscription.add(
                                    exportLikesAttach(context, sendServerUrl)
                                            .subscribe(
                                                    v -> { if(!e.isCancelled()) e.onNext(v); },
                                                    error -> { if(!e.isCancelled())e.onError(error); },
                                                    () -> {  if(!e.isCancelled())e.onComplete(); }
                                            )
                            );
                        }

                        @Override
                        public void onCancel() {
                            // A cancelled login completes without emitting, so the caller gets an
                            // empty stream rather than an error.
                            e.onComplete();
                        }

                        @Override
                        public void onError(FacebookException error) {
                            e.onError(error);
                        }
                    });
            LoginManager.getInstance().logInWithReadPermissions((Activity) context, permissions);
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * sends a detach request to the server.
     */
    public Flowable<String> startExportLikesDetachSequence(final Context context, final boolean blacklisted, final String serverUrl) {

        ((ComponentContentInterface) context).showLoadingIndicator(true);

        // A detach sends externalId "0", an empty email and action 3 when blacklisted, else 2
        // (attach uses 1), as one request with no artists and lastBlock true; the server reply
        // becomes "done", and the dialog is dismissed on success or error.
        return Flowable.just(createExternalMediaUser("0", "", blacklisted ? 3 : 2))
                .flatMap(extrenalMediaUser -> dataLoader.postDataToServerAsync(serverUrl, buildUpServerRequestBody(extrenalMediaUser, null, true))
                        .map(v -> "done")
                ).doOnTerminate(() -> {
                            if (context != null) {
                                ((ComponentContentInterface) context).dismissDialog();
                            }
                        }
                );
    }

    /**
     * sends the likes to the server and register as external media user.
     * <p>
     * the access token has to be present when this method is called
     */
    final Flowable<String> exportLikesAttach(final Context context, final String serverUrl) {
        // Requires a current access token; the chain is id/email lookup, then the last import
        // time, then paging all likes to the server, then "done".
        final long startTotalTimeMS = System.currentTimeMillis();
        // Written by the media status step and read while filtering likes; starting at 0 means
        // every dated like counts as new.
        final AtomicLong lastSync = new AtomicLong(0);

        return doFBMeRequest(FB_GRAPH_PARAM_ID + "," + FB_GRAPH_PARAM_EMAIL)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(Log.androidMainScheduler())
                //build up server graph -> start register client on server
                .flatMap(this::createExternalMediaUserAttach)
                .flatMap(extrenalMediaUser -> //sync with last timesamp which has ben imported into the server
                        mediaSyncService.getMediaStatusFromServer()
                                .map(result -> {
                                    // The cast assumes getMediaStatusFromServer emits a
                                    // MediaStatus; with no previous import the epoch (0 ms) is
                                    // used, so every like with a later created_time is exported.
                                    MediaStatus ms = (MediaStatus) result;
                                    final Date lastImport = ms.getLastFacebookImport() != null ? ms.getLastFacebookImport() : new Date(0);
                                    lastSync.set(lastImport.getTime());
                                    return extrenalMediaUser;
                                }))
                .flatMap(extrenalMediaUser -> getAllFBLikes(lastSync, extrenalMediaUser, serverUrl))
                .map(finish -> {
                    // dismissDialog can run here and again in doOnComplete, so it is called more
                    // than once on success.
                    if (context != null) {
                        ((ComponentContentInterface) context).dismissDialog();
                    }
                    return "done";
                }) //cancel and error handler
                .doOnCancel(() -> {
                    if (context != null) {
                        ((ComponentContentInterface) context).dismissDialog();
                    }
                }).doOnError((e) -> {
                    if (context != null) {
                        ((ComponentContentInterface) context).dismissDialog();
                    }
                    Log.e(TAG, "load facebooks likes", e);
                }).doOnComplete(() -> {
                    //measure total time
                    Log.logTime(TAG, "startExportLikesSequence starteded total time", startTotalTimeMS);
                    if (context != null) {
                        ((ComponentContentInterface) context).dismissDialog();
                    }
                });

    }

    /**
     * getString throws if id or email is missing, which becomes an error of the returned Flowable
     * instead of an exception at the call site.
     */
    private Flowable<Map<String, Object>> createExternalMediaUserAttach(final GraphResponse result) {
        try {
            final JSONObject objectFromServer = result.getJSONObject();
            return Flowable.just(createExternalMediaUser(objectFromServer.getString(FB_GRAPH_PARAM_ID), objectFromServer.getString(FB_GRAPH_PARAM_EMAIL), 1));
        } catch (Exception e) {
            return Flowable.error(e);
        }
    }

    /**
     * externalMediaType is 20 for every map built here; action is 1 for attach and 2 or 3 for
     * detach, as chosen by the callers.
     */
    private Map<String, Object> createExternalMediaUser(final String externalId, final String email, int action) {
        final Map<String, Object> data = new HashMap<>();
        data.put("externalId", externalId);
        data.put("email", email);
        data.put("externalMediaType", 20);
        data.put("action", action);
        return data;
    }

    private Map<String, Object> buildUpServerRequestBody(Map extrenalMediaUser, List artists, boolean lastBlock) {
        // Mutates the caller's map, so the single user map reused for every page always carries
        // the lastBlock flag of the page being sent.
        extrenalMediaUser.put("lastBlock", lastBlock);
        final Map<String, Object> result = new HashMap<>();
        result.put("externalMediaUser", extrenalMediaUser);
        // A null artist list is sent as an empty list, which is how the detach request carries no
        // artists.
        result.put("artists", artists == null ? new ArrayList<>() : artists);
        return result;
    }

    /**
     * Pages through me/likes until Facebook reports no next page, posting each page to serverUrl
     * and emitting one list of every exported like before completing.
     */
    private Flowable<List<Map<String, Object>>> getAllFBLikes(final AtomicLong lastSync, final Map<String, Object> extrenalMediaUser, String serverUrl) {
        return Flowable.create(e -> {
            if (e.isCancelled()) {
                return;
            }
            // An empty cursor on the first pass asks for the first page; later passes use the
            // cursor stored from the previous response.
            final AtomicReference<String> after = new AtomicReference<>("");
            final AtomicBoolean hasMore = new AtomicBoolean(true);
            // Turns false when a page list held nulls; this ends the loop after that page is
            // posted, as well as when paging runs out.
            final AtomicBoolean allExported = new AtomicBoolean(true);

            // Shared by all passes, so each pass appends to it and the final emission holds the
            // likes of every page.
            final List<Map<String, Object>> collectResult = new ArrayList<>();

            Flowable<List<Map<String, Object>>> allLikesResult =
                    //build up fb request
                    Flowable.defer(() -> requestFBLikes(after.get())
                            .onBackpressureBuffer()
                            //init parameter for next request
                            .flatMap(graphResponse -> {
                                // hasMore is set before the page is posted, so lastBlock is
                                // correct for this page: a response with paging.next sends
                                // lastBlock false, one without it sends true.
                                hasMore.set(checkExistsMore(graphResponse));
                                after.set(getAfter(graphResponse));
                                return readInData(graphResponse, lastSync);
                            }).flatMap(inputData -> {
                                if (inputData.contains(null)) {
                                    allExported.set(false);
                                    while (inputData.remove(null)) ;
                                }
                                //send fb data to server process
                                return (dataLoader.postDataToServerAsync(
                                        serverUrl,
                                        buildUpServerRequestBody(extrenalMediaUser, inputData, !hasMore.get())))
                                        .map(dataFromServer -> inputData);
                            })
                            //collect paging results
                            .collectInto(collectResult, (l, i) -> {
                                l.addAll(i);
                            })
                            .toFlowable()
                            .observeOn(Schedulers.io())
                            .subscribeOn(Schedulers.io()))
                            .onBackpressureBuffer()
                            //repeat until last paging takes place
                            .repeat()
                            .takeUntil((List<Map<String, Object>> tu) -> {
                                if ((!hasMore.get() || !allExported.get())) {
                                    // The accumulated list is emitted from here because the
                                    // subscriber below ignores values.
                                    e.onNext(collectResult);
                                    e.onComplete();
                                }
                                return !hasMore.get() || !allExported.get();
                            }).observeOn(Schedulers.io()).subscribeOn(Schedulers.io());

            // The empty value handler is on purpose; errors from any page end the outer Flowable
            // through e.onError.
            compSubscription.add(allLikesResult.subscribe((List<Map<String, Object>> l) -> {
            }, (Throwable ex) -> e.onError(ex), () -> e.onComplete()));
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * org.json getString throws when "next" is absent; that exception is swallowed and yields
     * false, so a paging block without next ends the paging.
     */
    private boolean checkExistsMore(GraphResponse result) {
        boolean res = false;
        try {
            final JSONObject objectFromServer = result.getJSONObject();
            if (objectFromServer.has("paging") && objectFromServer.getJSONObject("paging").getString("next") != null) {
                res = true;
            }
        } catch (Exception e) {
        }
        return res;
    }

    /**
     * Returns "" when paging or cursors is missing or cannot be read; no cursor is sent in that
     * case.
     */
    private String getAfter(GraphResponse result) {
        try {
            final JSONObject objectFromServer = result.getJSONObject();
            if (objectFromServer.has("paging")) {
                final JSONObject paging = objectFromServer.getJSONObject("paging");
                if (paging.has("cursors")) {
                    return paging.getJSONObject("cursors").getString("after");
                }
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * executeAndWait runs synchronously as soon as this method is called, before Flowable.just;
     * getAllFBLikes calls it inside defer, so the network call happens at each subscription on the
     * io thread.
     */
    private Flowable<GraphResponse> requestFBLikes(String after) {
        final Bundle params = new Bundle();
        params.putString("fields", "name,category,category_list,id,created_time");
        params.putString("limit", String.valueOf(FB_LIMIT_PARAM));
        params.putString("after", after);
        final GraphRequest request = new GraphRequest(
                AccessToken.getCurrentAccessToken(), "me/likes", null, null, null);
        request.setParameters(params);
        return Flowable.just(request.executeAndWait())
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Unlike requestFBLikes, the request is only built here; executeAndWait runs inside defer,
     * once per subscription, on the subscribing thread.
     */
    private Flowable<GraphResponse> doFBMeRequest(final String parameterList) {
        final Bundle params = new Bundle();
        params.putString("fields", parameterList);
        final GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), null);
        request.setParameters(params);
        return Flowable.<GraphResponse>defer(() -> Flowable.just(request.executeAndWait())
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
        );
    }

    /**
     * Turns one likes page into a list of export maps: a Graph error becomes a stream error, a
     * missing "data" array gives an empty list, and empty maps (skipped or unreadable likes) are
     * filtered out before toList.
     */
    private Flowable<List<Map<String, Object>>> readInData(final GraphResponse result, final AtomicLong lastSync) {
        return Flowable.just(result)
                .flatMap(o -> {
                    try {
                        if (result.getError() != null) {
                            return Flowable.error(result.getError().getException());
                        }
                        final JSONObject objectFromFB = result.getJSONObject();
                        final List<JSONObject> extractedDatas = new ArrayList<>();
                        if (objectFromFB != null && objectFromFB.has("data")) {
                            final JSONArray dataArray = objectFromFB.getJSONArray("data");
                            for (int i = 0; i < dataArray.length(); i++) {
                                extractedDatas.add(dataArray.getJSONObject(i));
                            }
                        }
                        return Flowable.just(extractedDatas);
                    } catch (Exception e) {
                        return Flowable.error(e);
                    }
                })
                .flatMapIterable(obj -> (List<JSONObject>) obj)
                .flatMap((JSONObject objectFromFB) -> {
                    try {
                        Map<String, Object> map = extractLikeEntry(objectFromFB, lastSync);
                        return Flowable.just(map);
                    } catch (Exception e) {
                        return Flowable.error(e);
                    }
                })
                .filter(o -> o.size() != 0)
                .toList()
                .toFlowable();
    }

    /**
     * Returns an empty map to mean "skip": no created_time, created no later than lastSync, or any
     * parse failure. Example: with lastSync 5000 ms, a like created at exactly 5000 ms is skipped
     * because the test is <=, and one at 5001 ms is exported.
     */
    private Map<String, Object> extractLikeEntry(JSONObject objectFromFB, final AtomicLong lastSync) throws Exception {
        final Map<String, Object> data = new HashMap<>();
        try {
            Date createTime = new Date(System.currentTimeMillis());

            if (!objectFromFB.has("created_time")) {
                return data;
            }

            final String createTimeString = objectFromFB.getString("created_time");
            if (createTimeString != null) {
                // The pattern needs a zone offset such as +0000 after the seconds; a string that
                // doesn't match fails here and drops the like through the catch below.
                createTime = Type.toDateWithFormat(
                        createTimeString,
                        "yyyy-MM-dd'T'HH:mm:ssZ"
                );
                //sync with server like a diff table .. do not import older entries which has been already imported
                if ((createTime.getTime() <= lastSync.get())) {
                    return data;
                }
            }
            data.put("name", objectFromFB.getString("name"));
            data.put("category", objectFromFB.getString("category"));
            data.put("externalId", objectFromFB.getString("id"));
            data.put("createDate", Type.asServerDateTime(createTime, true));

            // category_list is optional, but each entry must have name and id, or
            // extractCategoryEntry throws and the whole like is dropped.
            if(objectFromFB.has("category_list")) {
                final List<Map<String, Object>> categories = new ArrayList<>();
                JSONArray catArray = objectFromFB.getJSONArray("category_list");
                for(int i=0; i<catArray.length(); ++i) {
                    categories.add(extractCategoryEntry(catArray.getJSONObject(i)));
                }
                data.put("category_list", categories);
            }
        } catch (Exception e) {
            // Clearing the map makes readInData's size filter drop a like that was only half
            // filled before the error.
            data.clear();
            Log.e(TAG, "extractLikeEntry parse json", e);
        }
        return data;
    }

    /**
     * Throws when name or id is missing; extractLikeEntry catches it.
     */
    private Map<String, Object> extractCategoryEntry(JSONObject objectFromFB) throws Exception {
        Map<String, Object> data = new HashMap<>();
        data.put("name", objectFromFB.getString("name"));
        data.put("id", objectFromFB.getString("id"));
        return data;
    }

    /**
     * sends sso data of facebook to the backend.
     */
    public Flowable<ServiceResult> startSSOAttachSequence(final boolean createNewAccount, final Context context, final String clientId, final Map<String, Object> mapping) {
        // Same consent handling as the likes export, except that a ServiceResult from the first
        // step is passed through.
        return consentService.showConsentDialogFacebook(context)
                .flatMap(o -> {
                    if (o instanceof Boolean && ((Boolean) o)) {
                        return startSSOAttachSequence2(createNewAccount, context, clientId, mapping);
                    }
                    return o;
                }).flatMap(o -> {
                    //do not process server communication if consent is not accepted
                    if (Boolean.FALSE.equals(o) || "done".equals(o)) {
                        return Flowable.create(e -> {
                            if (e.isCancelled()) {
                                return;
                            }
                            if ("done".equals(o)) {
                                e.onNext("done");
                            }
                            e.onComplete();
                        }, BackpressureStrategy.BUFFER);
                    }
                    // A ServiceResult coming from the first flatMap is emitted as it is rather
                    // than starting the SSO sequence again.
                    if (o instanceof ServiceResult) {
                        return Flowable.just((ServiceResult) o);
                    }
                    return startSSOAttachSequence2(createNewAccount, context, clientId, mapping);
                });
    }

    private Flowable<ServiceResult> startSSOAttachSequence2(final boolean createNewAccount, final Context context, final String clientId, final Map<String, Object> mapping) {
        // SSO needs only email and public_profile, so an existing token without user_likes is
        // enough here.
        final Collection<String> permissions = Arrays.asList(FB_PERMISSION_EMAIL, FB_PERMISSION_PUBLIC_PROFILE);

        //facebook login
        if (hasPermissionAlready(permissions)) {
            return prepareSSODataAndSendToServer(createNewAccount, clientId, mapping);
        }
        return Flowable.<ServiceResult>create((e) -> {
            if (e.isCancelled()) {
                return;
            }
            LoginManager.getInstance().registerCallback(callbackManagerLogin,
                    new FacebookCallback<LoginResult>() {
                        @Override
                        public void onSuccess(final LoginResult loginResult) {
                            compSubscription.add(
                                    prepareSSODataAndSendToServer(createNewAccount, clientId, mapping)
                                            .subscribe(v -> e.onNext(v), error -> e.onError(error), () -> e.onComplete())
                            );
                        }

                        @Override
                        public void onCancel() {
                            e.onComplete();
                        }

                        @Override
                        public void onError(FacebookException error) {
                            e.onError(error);
                        }
                    });
            LoginManager.getInstance().logInWithReadPermissions((Activity) context, permissions);
        }, BackpressureStrategy.BUFFER);
    }

    final Flowable<ServiceResult> prepareSSODataAndSendToServer(final boolean createNewAccount, final String clientId, final Map<String, Object> mapping) {
        final long startTotalTimeMS = System.currentTimeMillis();
        // Fields are joined with ", " (comma and space), while the likes flow joins them with a
        // bare comma.
        return doFBMeRequest(FB_GRAPH_PARAM_ID + ", " + FB_GRAPH_PARAM_EMAIL + ", " + FB_GRAPH_PARAM_FIRST_NAME + ", " + FB_GRAPH_PARAM_LAST_NAME)
                .flatMap(fbSSOData -> mapGraphSSOData(fbSSOData))
                .flatMap(ssoData -> loginService.doSSOAttach(clientId, createNewAccount, ssoData, mapping))
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .doOnError((e) -> {
                    Log.w(TAG, "sso attach", e);
                }).doOnComplete(() -> {
                    //measure total time
                    Log.logTime(TAG, "startSSOAttachSequence starteded total time", startTotalTimeMS);
                });
    }

    /**
     * Renames Graph fields to the backend keys; ssoProviderName is always "FACEBOOK", and any of
     * the four profile fields missing in the response is left out of the map.
     */
    private Flowable<Map<String, String>> mapGraphSSOData(GraphResponse graphData) {
        try {
            if (graphData.getError() != null) {
                return Flowable.error(graphData.getError().getException());
            }
            final JSONObject objectFromServer = graphData.getJSONObject();
            final Map<String, String> ssoData = new HashMap<>();
            ssoData.put("ssoProviderName", "FACEBOOK");
            getJsonIfAvailable(ssoData, objectFromServer, "ssoIdentifier", FB_GRAPH_PARAM_ID);
            getJsonIfAvailable(ssoData, objectFromServer, "ssoEmail", FB_GRAPH_PARAM_EMAIL);
            getJsonIfAvailable(ssoData, objectFromServer, "lastname", FB_GRAPH_PARAM_LAST_NAME);
            getJsonIfAvailable(ssoData, objectFromServer, "firstname", FB_GRAPH_PARAM_FIRST_NAME);
            return Flowable.just(ssoData);
        } catch (Exception e) {
            return Flowable.error(e);
        }
    }

    /**
     * Only keys present in the response are copied; a read failure is logged and that key is
     * skipped without failing the mapping.
     */
    private void getJsonIfAvailable(final Map<String, String> res, final JSONObject obj, final String key, final String graphKey) {
        try {
            if (obj.has(graphKey)) {
                res.put(key, obj.getString(graphKey));
            }
        } catch (Exception e) {
            Log.e(TAG, "unable to read facebook key :" + graphKey + ", data key :" + key);
        }
    }

    /**
     * True only for an unexpired token that holds every requested permission; a null or expired
     * token gives false, and an empty permission list gives true if the token is valid.
     */
    private boolean hasPermissionAlready(final Collection<String> permissions) {
        final AccessToken act = AccessToken.getCurrentAccessToken();
        if (act != null && !act.isExpired()) {
            Collection<String> currentPermissions = act.getPermissions();
            for (String permission : permissions) {
                if (!currentPermissions.contains(permission)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Without this forwarding the FacebookCallback registered in either login flow would never be
     * invoked, and the Flowable would never emit or complete.
     */
    private void onFBLoginResult(final FBLoginResultEvent res) {
        if (callbackManagerLogin != null) {
            callbackManagerLogin.onActivityResult(res.getRequestCode(), res.getResultCode(), res.getData());
        }
    }
}
