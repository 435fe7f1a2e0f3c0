/*
 * Polls a server at a fixed rate and, from the update sequences it reports, ends the polling and
 * refreshes the UI. startTimer builds an RxJava interval on the io scheduler, and each tick posts
 * to params.checkUrl, with responses handled on the main scheduler. If a response names the check
 * element and the sequence stored for it exceeds checkSequenceStart, the job stops and a
 * ReplaceSectionEvent with reloadComponent and reloadUrl is posted. The cancel element stops the
 * job the same way but posts no event, and unsuccessful responses and errors also stop it. Every
 * exit goes through finishLoading, which stops the job through TimerService by name, flips a
 * boolean in StateService and posts RefreshPageEvent.
 */
package de.dravirix.app.services;

import de.dravirix.app.bus.RefreshPageEvent;
import de.dravirix.app.bus.ReplaceSectionEvent;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.model.DataResponse;
import de.dravirix.app.model.Sequence;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.Type;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Timer job that periodically posts to a check URL and reloads or cancels when the update sequence changes.
 */
@Singleton
public class StateCheckJob implements TimerInterface {

    private static final String TAG = StateCheckJob.class.getSimpleName();

    /**
     * Handle of the running interval. Every startTimer call overwrites it and stopTimer clears it,
     * so only the latest subscription can be disposed here.
     */
    private Disposable timerSubscription;

    private StateCheckJobParams params;

    @Inject
    StateService stateService;

    @Inject
    DataLoader dataLoader;

    @Inject
    RxBus bus;

    @Inject
    TimerService timerService;

    /**
     * Field injection runs before params is set. params then fixes the URLs, element names,
     * thresholds and timing for the whole life of this job.
     */
    StateCheckJob (StateCheckJobParams params){
        Injector.INSTANCE.getApplicationComponent().inject(this);
        this.params = params;
    }

    @Override
    public Disposable startTimer(boolean restart) {
        // The first tick comes after interval, and delay shifts every tick by startAfter minus
        // interval, so polling starts at startAfter and then repeats every interval ms. With
        // startAfter 15000 and interval 5000, delay is 10000 and posts go out at 15000, 20000,
        // 25000 ms.
        timerSubscription = Flowable
                .interval(params.interval , TimeUnit.MILLISECONDS, Schedulers.io() )
                .delay(params.startAfter - params.interval, TimeUnit.MILLISECONDS)
                .subscribeOn( Schedulers.io() )
                .onBackpressureBuffer()
                .observeOn( Log.androidMainScheduler() )
                .subscribe( ( tick ) -> dataLoader.postDataToServer(params.checkUrl, null)
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(Log.androidMainScheduler())
                                .subscribe(response -> {
                                            // The response is cast without a type check, so the
                                            // loader must deliver a DataResponse here.
                                            DataResponse dataResponse = (DataResponse) response;
                                            if( dataResponse.getStatus().isSuccessful() ) {
                                                // The reload check runs first and the cancel check
                                                // only runs when it fails, so a response that
                                                // matches both triggers the reload.
                                                if(checkStateChanged
                                                    (dataResponse.getUpdateSequence(),
                                                        params.checkSequence,
                                                        params.checkSequenceStart )) {
                                                    // The job is stopped and RefreshPageEvent is posted
                                                    // before ReplaceSectionEvent is posted.
                                                    finishLoading();
                                                    bus.post(new ReplaceSectionEvent(params.reloadComponent, params.reloadUrl));
                                                }
                                                else if(checkStateChanged
                                                    (dataResponse.getUpdateSequence(),
                                                        params.cancelSequence,
                                                        params.cancelSequenceStart )) {
                                                    // The cancel sequence has moved past its start
                                                    // value, so polling ends and the page refreshes but
                                                    // nothing new is loaded.
                                                    finishLoading();
                                                }
                                            }
                                            else {
                                                // A failed status ends the job at once instead of
                                                // waiting for the next tick.
                                                Log.w( TAG, "Data response wasn't successful for url " + params.checkUrl);
                                                finishLoading();
                                            }
                                       },
                                error -> {
                                            // A failed request is final too, so a single network
                                            // error stops the polling.
                                            Log.w( TAG, "postDataToServer failed with url " + params.checkUrl);
                                            finishLoading();
                                        }),
                          error -> {
                                    // Reached only when the interval stream itself fails; errors
                                    // from each request are handled by the inner subscriber.
                                    Log.w( TAG, "Error with timerSubscription: " + error);
                                    finishLoading();
                                    }
                        );
        return timerSubscription;
    }

    @Override
    public void stopTimer() {
        // Clearing the field after disposal makes repeated calls, or calls made before startTimer,
        // do nothing.
        if( timerSubscription != null && ! timerSubscription.isDisposed() ) {
            timerSubscription.dispose();
            timerSubscription = null;
        }
    }

    @Override
    public String getTimerName() {
        // The name comes from params, so two jobs with the same check element, cancel element and
        // reload URL share one name.
        return params.getJobName();
    }

    //stops this job, toggles the hiding state and refreshes the page
    private void finishLoading(){
        // Every exit path ends here, so this stop request is what ends polling after the first
        // decisive response.
        timerService.stopCheckJobWithParams(params.getJobName());
        // hidingState holds a bracketed, comma-separated key path such as "[ui, loading]", which
        // becomes ["ui","loading"]; whatever Type.asBoolean makes of the value at that path is
        // then negated.
        ArrayList<Object> hidingState = stateService.getKeyAsList(params.hidingState);
        //toggle value to trigger rerendering
        stateService.update(hidingState, !Type.asBoolean(stateService.get(hidingState)));
        // Every exit case finishes with a full page refresh after the state change.
        bus.post(new RefreshPageEvent());
    }

    /**
     * Returns true when src lists targetElement and the number stored in state under ["sequence",
     * targetElement] is greater than targetSequence. The response only decides whether the element
     * is present; the number compared comes from the state store. Example: response lists "news",
     * state holds 4 and the threshold is 3, which gives true; with threshold 4 it gives false.
     */
    private boolean checkStateChanged (List<Sequence> src, String targetElement, int targetSequence){
        for(Sequence sequence: src) {
            // equals is called on each response element, so a null targetElement simply never
            // matches.
            if (sequence.getElement().equals(targetElement) &&
                    Type.asInteger(stateService.get(Arrays.asList(
                            "sequence",
                            targetElement))) > targetSequence) {
                return true;
            }
        }
        return false;
    }

    /**
     * Immutable settings for one job. Thresholds are compared with a strict greater-than, and
     * interval and startAfter are in milliseconds.
     */
    public static class StateCheckJobParams {

        private final int checkSequenceStart;
        private final int cancelSequenceStart;

        private final String checkSequence;
        private final String cancelSequence;

        private final String checkUrl;
        private final String reloadUrl;
        private final String reloadComponent;

        private final String hidingState;

        private final int interval;
        private final int startAfter;

        /**
         * Full form, supplying every value a running timer reads.
         */
        public StateCheckJobParams(int checkSequenceStart,
                                   int cancelSequenceStart,
                                   String checkSequence,
                                   String cancelSequence,
                                   String checkUrl,
                                   String reloadUrl,
                                   String reloadComponent,
                                   String hidingState,
                                   int interval,
                                   int startAfter){
            this.checkSequenceStart = checkSequenceStart;
            this.cancelSequenceStart = cancelSequenceStart;

            this.checkSequence = checkSequence;
            this.cancelSequence = cancelSequence;

            this.checkUrl = checkUrl;
            this.reloadUrl = reloadUrl;
            this.reloadComponent = reloadComponent;

            this.hidingState = hidingState;

            this.interval = interval;
            this.startAfter = startAfter;
        }

        /**
         * Fills only the three values that make up getJobName and sets the rest to zero or null.
         * Such an instance yields the same name as a full one with those values, but has no URL or
         * timing to poll with.
         */
        public StateCheckJobParams(String checkSequence,
                                   String cancelSequence,
                                   String reloadUrl){

            this.checkSequenceStart = 0;
            this.cancelSequenceStart = 0;

            this.checkSequence = checkSequence;
            this.cancelSequence = cancelSequence;

            this.checkUrl = null;
            this.reloadUrl = reloadUrl;
            this.reloadComponent = null;

            this.hidingState = null;

            this.interval = 0;
            this.startAfter = 0;
        }

        /**
         * Parts are joined with " - " and a null part shows as "null"; for example ("a","b","/x")
         * gives "a - b - /x".
         */
        public String getJobName(){
            return checkSequence+" - "+cancelSequence+" - "+reloadUrl;
        }

        @Override
        public String toString() {
            return checkSequenceStart + " - " +
            checkSequence + " - " +
            cancelSequenceStart + " - " +
            cancelSequence + " - " +
            checkUrl + " - " +
            reloadUrl + " - " +
            reloadComponent + " - " +
            hidingState + " - " +
            interval + " - " +
            startAfter;
        }
    }
}
