/*
 * Runs the receive and send sides of a ticket transfer as Rx flows that stop at a dialog until the
 * UI answers. Each step loads a section, posts it to the RxBus for display, and waits on a
 * serialized PublishSubject. StateService holds that subject under one of the subject keys below
 * while the wait is subscribed. An answer map with a Boolean under "continue" picks the next step:
 * redeem or decline when receiving, or request a token when sending. Failures of the transfer
 * load, redeem and token requests are posted as HandleErrorEvent with a retry callback, and that
 * step then completes empty.
 */
package de.dravirix.app.services;

import com.google.gson.Gson;

import de.dravirix.app.bus.DravirixPassEvent;
import de.dravirix.app.bus.HandleErrorEvent;
import de.dravirix.app.bus.HideDialogEvent;
import de.dravirix.app.bus.NavigateBackEvent;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.bus.SetSectionDialogEvent;
import de.dravirix.app.bus.ShowDialogEvent;
import de.dravirix.app.bus.ShowSectionEvent;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.loader.SectionLoader;
import de.dravirix.app.model.DataResponse;
import de.dravirix.app.utils.HttpParametersUtil;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.Type;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class DravirixPassService {

    private static final String TAG = "DravirixPassService";
    /**
     * Keys given to StateService.addPublishSubject and removePublishSubject; each holds one flow's
     * answer subject from subscribe until that flow ends.
     */
    public static final String subjectReceiveStart = "startShareDialog";
    public static final String subjectSendShareDialog = "startSendShareDialog";
    public static final String subjectReceiveAcceptStart = "acceptShareDialog";
    public static final String subjectShareIntentHandler = "passTicketShareResult";
    /**
     * Model key under which startSendingTicketTransfer puts the forward tracking map into the send
     * dialog section.
     */
    public static final String FORWARD_TRACKING = "forwardTracking";
    public static final boolean DEBUG_VERBOSE = false;

    @Inject
    protected SectionLoader sectionLoader;
    @Inject
    protected DataLoader dataLoader;
    @Inject
    protected StateService stateService;
    @Inject
    protected RxBus bus;
    @Inject
    protected ContextService contextService;
    @Inject
    protected InAppNavigatorService inAppNavigatorService;
    @Inject
    protected HttpParametersUtil httpParametersUtil;
    @Inject
    L10NService l10NService;
    @Inject
    PassTicketService passTicketService;

    /**
     * Keeps the subscriptions that retry callbacks start, since those run outside any caller's
     * flow.
     */
    private CompositeDisposable disposeBag = new CompositeDisposable();

    public DravirixPassService() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    /**
     * Posts the params as JSON to load the receive section, shows it, then waits for the answer:
     * "continue" true redeems through redeemUrl, false declines through cancelUrl. Nothing is sent
     * until the returned Flowable is subscribed.
     */
    public Flowable<Object> receiveTransferStartFlow(String loadTicketTransferURL, Map loadTicketTransferParams) {
        return sectionLoader
                .loadSectionFromPOST(loadTicketTransferURL, new Gson().toJson(loadTicketTransferParams))
                .onErrorResumeNext(err -> {
                    // Retry asks for the dialog again through a ShowDialogEvent with the same URL
                    // and params, rather than resubscribing this flow.
                    bus.post(new HandleErrorEvent(err, retry -> {
                        if (retry) {
                            ShowDialogEvent dialogEvent = new ShowDialogEvent("ticketShare", loadTicketTransferURL, loadTicketTransferParams);
                            bus.post(dialogEvent);
                        }
                    }));
                    return Flowable.empty();
                })
                .flatMap(section -> {

                    // Serialized, so answers pushed from different threads reach the flow one at a
                    // time.
                    Subject subject = PublishSubject.create().toSerialized();

                    ShowSectionEvent showSectionEvent = new ShowSectionEvent(section, true, true);
                    bus.post(showSectionEvent);

                    // Read once, before any answer arrives; a key absent from the model gives
                    // null, which is passed on unchanged.
                    final String redeemUrl = (String) section.getModel().get("redeemUrl");
                    final Map redeemParams = (Map) section.getModel().get("redeemParams");

                    final String cancelUrl = (String) section.getModel().get("cancelUrl");
                    final Map cancelParams = (Map) section.getModel().get("cancelParams");


                    // LATEST drops older answers if the main thread lags, and observeOn moves the
                    // bus posts below onto the main thread.
                    return subject.toFlowable(BackpressureStrategy.LATEST)
                            .observeOn(AndroidSchedulers.mainThread())
                            .flatMap(result -> {
                                bus.post(new NavigateBackEvent(1));
                                // The answer must be a Map holding a Boolean under "continue".
                                if ((boolean) ((Map) result).get("continue")) {
                                    return receiveTransferRedeemToken(redeemUrl, redeemParams);
                                } else {
                                    return declineShareAcceptance(cancelUrl, cancelParams);
                                }
                            })
                            .doFinally(() -> {
                                // doFinally runs on completion, error or cancellation, so the key
                                // is freed however the wait ends.
                                stateService.removePublishSubject(subjectReceiveStart);
                            })
                            .doOnTerminate(() -> {
                            })
                            .doOnSubscribe((disposable) -> {
                                // Registered on subscribe, not at creation, so the key is bound
                                // only while the wait is listened to.
                                stateService.addPublishSubject(subject, subjectReceiveStart);
                            });
                })
                .doOnError(err -> Log.e(TAG, "compl onError", (Throwable) err))
                .doOnSubscribe((disposable) -> {
                })
                .doOnTerminate(() -> {
                });
    }

    /**
     * Loads the redeem result section, refreshes all passes, shows the section as a dialog and
     * waits under subjectReceiveAcceptStart.
     */
    private Flowable receiveTransferRedeemToken(String url, Map data) {
        return sectionLoader.loadSectionFromPOST(url, new Gson().toJson(data))
                .onErrorResumeNext(err -> {
                    bus.post(new HandleErrorEvent(err, retry -> {
                        if (retry) {
                            // Retry starts a fresh redeem call detached from the caller; the bag
                            // keeps its subscription.
                            disposeBag.add(receiveTransferRedeemToken(url, data).subscribe());
                        }
                    }));
                    return Flowable.empty();
                })
                .flatMap(section -> {

                    // Passes reload as soon as the redeem section arrives, before the user
                    // answers.
                    passTicketService.reloadAllPasses();

                    Subject subject = PublishSubject.create().toSerialized();

                    // Layout markers whose value repeats the key; startSendingTicketTransfer and
                    // sendingConfirmResult add the same pair.
                    section.getModel().put("androidVertical", "androidVertical");
                    section.getModel().put("dialogCenter", "dialogCenter");

                    SetSectionDialogEvent setSectionDialogEvent = new SetSectionDialogEvent(section);
                    bus.post(setSectionDialogEvent);

                    final String myEventsUrl = (String) section.getModel().get("myEventsUrl");

                    return subject.toFlowable(BackpressureStrategy.LATEST)
                            .observeOn(AndroidSchedulers.mainThread())
                            .flatMap(result -> {
                                // Hides the dialog keyed subjectReceiveStart. My Events opens only
                                // when the answer is continue and the section gave a myEventsUrl;
                                // otherwise the flow ends empty.
                                bus.post(new HideDialogEvent(subjectReceiveStart, false, true));

                                if (((boolean) ((Map) result).get("continue")) && myEventsUrl != null) {
                                    return openMyEvents(myEventsUrl);
                                }
                                return Flowable.empty();
                            })
                            .doFinally(() -> stateService.removePublishSubject(subjectReceiveAcceptStart))
                            .doOnSubscribe((disposable) -> {
                                stateService.addPublishSubject(subject, subjectReceiveAcceptStart);
                            });
                })
                .doOnSubscribe((disposable) -> {
                });
    }

    /**
     * Posts the decline and drops the response, so the returned flow only completes or fails.
     */
    private Flowable declineShareAcceptance(String url, Map data) {
        return dataLoader.postDataToServer(url, data).flatMap(r -> Flowable.empty());
    }

    /**
     * With bottom navigation, posts one NavigateBackEvent carrying links to home, the myTicketsTab
     * tab and my events, and emits true without using url. Otherwise it loads the section at url,
     * shows it and emits true; a load error ends the flow empty with no error event.
     */
    private Flowable openMyEvents(String url) {
        if (contextService.isBottomNavigation()) {
            ArrayList<InAppLinkContent> inAppLinkContents = inAppNavigatorService.createHomeUrlLink("home");
            inAppLinkContents.add(inAppNavigatorService.gotoBottomNavTab("myTicketsTab"));
            inAppLinkContents.add(inAppNavigatorService.gotoBottomMyEvents());

            bus.post(new NavigateBackEvent().setInAppLinkList(inAppLinkContents));

            return Flowable.just(true);
        }

        return sectionLoader.loadSection(url, false).onErrorResumeNext(err -> Flowable.empty())
                .map(section -> {
                    ShowSectionEvent showSectionEvent = new ShowSectionEvent(section, null);
                    bus.post(showSectionEvent);
                    return true;
                });
    }

    /**
     * Loads the send dialog from a local macro section, adds layout markers and any tracking data,
     * and waits under subjectSendShareDialog; "continue" true then requests a token. A macro load
     * error is not caught here and reaches the subscriber.
     */
    public Flowable startSendingTicketTransfer(String loadForwardShareStartURL, Map<String, Object> tokenForwardData,
                                               Map<String, Object> forwardTrackingData) {
        return sectionLoader.loadSection("macro:send_share_start_dialog", false).flatMap(section -> {

            Subject subject = PublishSubject.create().toSerialized();

            section.getModel().put("androidVertical", "androidVertical");
            section.getModel().put("dialogCenter", "dialogCenter");
            if (forwardTrackingData != null) {
                section.getModel().put(FORWARD_TRACKING, forwardTrackingData);
            }

            return subject.toFlowable(BackpressureStrategy.LATEST)
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(result -> {
                        bus.post(new HideDialogEvent(subjectSendShareDialog, false, true));

                        if ((boolean) ((Map) result).get("continue")) {
                            return requestToken(loadForwardShareStartURL, tokenForwardData);
                        }
                        return Flowable.empty();
                    })
                    .doFinally(() -> stateService.removePublishSubject(subjectSendShareDialog))
                    .doOnSubscribe((disposable) -> {
                        // The subject is stored before the dialog event is posted, so it is
                        // registered by the time the dialog appears.
                        stateService.addPublishSubject(subject, subjectSendShareDialog);

                        SetSectionDialogEvent setSectionDialogEvent = new SetSectionDialogEvent(section);
                        bus.post(setSectionDialogEvent);
                    });
        });
    }

    /**
     * Posts data. On success it reloads passes, posts a GENERATE_DYN_LINK event with the response
     * data as a map, and emits that same map.
     */
    private Flowable requestToken(String url, Map<String, Object> data) {
        return dataLoader.postDataToServer(url, data)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(err -> {
                    // observeOn comes first, so this callback and the map below run on the main
                    // thread.
                    bus.post(new HandleErrorEvent(err, retry -> {
                        if (retry) {
                            disposeBag.add(requestToken(url, data).subscribe());
                        }
                    }));
                    return Flowable.empty();
                })
                .map(result -> {

                    passTicketService.reloadAllPasses();

                    Map<String, Object> tokenData = Type.asMap(((DataResponse) result).getData());
                    DravirixPassEvent dravirixPassEvent = new DravirixPassEvent(DravirixPassEvent.PassEventType.GENERATE_DYN_LINK, tokenData);
                    bus.post(dravirixPassEvent);
                    return tokenData;
                });
    }

    /**
     * Builds but does not post a section dialog event for the send confirm macro, with the same
     * layout markers as the other dialogs.
     */
    public ShowDialogEvent sendingConfirmResult() {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("sectionMacroName", "send share confirm dialog");
        map.put("androidVertical", "androidVertical");
        map.put("dialogCenter", "dialogCenter");

        return new ShowDialogEvent("sectionDialog", map);
    }
}
