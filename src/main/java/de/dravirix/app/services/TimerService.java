/*
 * Keeps a registry of TimerInterface services and restarts or stops them when the app's lifecycle
 * changes. startTimer registers a service under its timer name only if the service's startTimer
 * returned a Disposable. Each LifeCycleEvent from the RxBus then restarts or stops every
 * registered timer. StateCheckJob instances sit in a separate map, so lifecycle events never touch
 * them; they are started and stopped only by name. Both maps are ConcurrentHashMaps, which lets
 * onLifeCycleChangedEvent remove entries while it iterates.
 */
package de.dravirix.app.services;

import android.os.Handler;

import de.dravirix.app.bus.LifeCycleEvent;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

public class TimerService {

    @Inject
    RxBus bus;

    private static final String TAG = TimerService.class.getSimpleName();

    private Map<String, TimerInfo> timerInfos = new ConcurrentHashMap<>();

    private Map<String, StateCheckJob> stateCheckJobs = new ConcurrentHashMap<>();

    public TimerService() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
        // new Handler() binds to the calling thread's Looper, so the constructor must run on a
        // thread that has one. The bus subscription happens only when that Looper handles the
        // posted task, and a failure there is only logged.
        new Handler().post(() -> {
            try {
                bus.subscribeFor(LifeCycleEvent.class, this::onLifeCycleChangedEvent);

            } catch (Exception e) {
                Log.e(TAG, "init timer", e);
            }
        });

    }

    /**
     * A service whose startTimer returns null is not registered, so lifecycle events will not
     * restart it. Registering under an existing name replaces that entry.
     */
    public void startTimer(boolean forceRefresh, TimerInterface service, boolean reloadAfterScreenOff) {
        TimerInfo info = new TimerInfo();
        info.reload = reloadAfterScreenOff;
        info.service  = service;
        info.forceRefresh = forceRefresh;
        info.subscribtion = service.startTimer(forceRefresh);
        if(info.subscribtion == null) {
            return;
        }
        timerInfos.put(service.getTimerName(), info);

    }

    private void onLifeCycleChangedEvent(LifeCycleEvent event) {
        if(event!=null) {
            for (Map.Entry<String, TimerInfo> entry : timerInfos.entrySet()) {
                TimerInfo info = entry.getValue();
                if(info==null) {
                    continue;
                }
                // A disposed timer is dropped unless it was registered with reloadAfterScreenOff
                // set to true; such entries are restarted on the next running event.
                if(info.subscribtion != null && info.subscribtion.isDisposed()) {
                    if(!info.reload) {
                        timerInfos.remove(entry.getKey());
                        continue;
                    }
                }

                // Restarting stores the new Disposable. Stopping calls the service's stopTimer and
                // keeps both the entry and its old Disposable.
                if(event.isRunning()) {
                    info.subscribtion = info.service.startTimer(info.forceRefresh);
                } else {
                    info.service.stopTimer();
                }
            }
        }
    }


    /**
     * Disposes the stored subscription but, unlike removeAllTimer, does not call the service's
     * stopTimer. Empty or unknown names are ignored.
     */
    public void removeTimer(String serviceName) {

        if(StringUtil.isNotEmpty(serviceName) && timerInfos.containsKey(serviceName)) {
            try {
                TimerInfo info = timerInfos.get(serviceName);

                if(info.subscribtion != null && !info.subscribtion.isDisposed()) {
                    info.subscribtion.dispose();
                }
                timerInfos.remove(serviceName);
            } catch (Exception e) {
                Log.e(TAG, "Remove Timer "+serviceName,e);
            }

        }
    }

    /**
     * Only active subscriptions get stopTimer and dispose. If one of them throws, the remaining
     * ones in the loop are skipped, but the map is still cleared.
     */
    public void removeAllTimer() {
        if(timerInfos!=null && !timerInfos.isEmpty()) {
            try {
                for(TimerInfo info : timerInfos.values()) {
                   if(info.subscribtion != null && !info.subscribtion.isDisposed()) {
                       if(info.service!=null) {
                           info.service.stopTimer();
                       }
                       info.subscribtion.dispose();
                   }
                }
            }  catch (Exception e) {
                android.util.Log.e(TAG,"remove AllTimer", e);
            }
            timerInfos.clear();
        }
    }


    /**
     * A job is built from the params only to get its name. If a job with that name is already
     * registered, the new one is discarded without starting, so repeated calls with the same
     * params start a single job.
     */
    public void startCheckJobWithParams(StateCheckJob.StateCheckJobParams item) {
        StateCheckJob newJob = new StateCheckJob(item);
        if(stateCheckJobs.get(newJob.getTimerName())==null) {
            stateCheckJobs.put(newJob.getTimerName(), newJob);
            newJob.startTimer(true);
        }
    }

    public void stopCheckJobWithParams(String checkJobName) {
        if(stateCheckJobs.get(checkJobName) != null) {
            stateCheckJobs.get(checkJobName).stopTimer();
            stateCheckJobs.remove(checkJobName);
        }
    }

    /**
     * Per-service record used to restart a timer with the same forceRefresh flag after a lifecycle
     * change.
     */
    private static class TimerInfo {
         boolean forceRefresh;
         Disposable subscribtion;
         TimerInterface service;
         boolean reload;
    }

}
