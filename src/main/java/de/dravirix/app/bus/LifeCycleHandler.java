/*
 * Tracks Android activity lifecycle callbacks for the whole application and turns them into one
 * running flag, posted on the bus as a LifeCycleEvent. A single instance is created and registered
 * by getInstanceAndRegister. Each callback updates counters and forwards the activity to
 * LifeCycleService, and through checkAndSetRunning an event is posted only when the
 * started-versus-stopped comparison changes the running state. Separately, the class keeps the
 * application start and stop state and the CRM overlay flags; setApplicationStart resets those
 * flags via handleCRMonStart, and other code reads and writes them through the getters and
 * setters.
 */
package de.dravirix.app.bus;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.adjust.sdk.Adjust;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.services.LifeCycleService;
import de.dravirix.app.services.oauth.OAuthService;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * UI lifecycle handler. Can be registered in application onCreate(),
 * to be run before any activity is started.
 */
/*
** LifeCycle Handler sendet LifeCycleEvent mit Dialog- IsRunning Informationen
**
*/

@Singleton
public class LifeCycleHandler implements Application.ActivityLifecycleCallbacks {
    private static final boolean LOG_LIFECYCLE = false;

    private static final String TAG = LifeCycleHandler.class.getSimpleName();

    /**
     * The counters only grow. Running is derived from started and stopped alone; paused and
     * resumed are counted but not read here.
     */
    private int started;
    private int stopped;
    private int paused;
    private int resumed;
    private boolean applicationIsRunning = false;

    private boolean shouldCheckOverlay = true;

    //CRM Check should only happen if we have not checked it yet
    private boolean crmHasBeenChecked = false;

    @Inject
    DeviceInfo deviceInfo;
    @Inject
    RxBus bus;
    @Inject
    LifeCycleService lifeCycleService;
    @Inject
    OAuthService oAuthService;
    /**
     * Holds the last running state that was posted; checkAndSetRunning compares against it so that
     * it posts only on a change.
     */
    private boolean running = false;
    /**
     * Null until setLastShownCRMInMillis is called; while it is null, handleCRMonStart always
     * allows the overlay check.
     */
    private Long lastShownCRMInMillis;
    /**
     * One hour in milliseconds, the gap that must pass before the overlay check is allowed again.
     */
    private static final int CRM_MAX_LIMIT = 3600000;

    private static LifeCycleHandler instance;

    /**
     * Injects its own fields through the application component, so that component must exist
     * before the first instance is built.
     */
    @Inject
    public LifeCycleHandler() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    /**
     * Builds the instance only once. A null application is only logged, and because instance is
     * already set by then, later calls return it without registering.
     */
    public static LifeCycleHandler getInstanceAndRegister(Application application) {
        if (instance == null) {
            instance = new LifeCycleHandler();
            instance.lifeCycleService.clearLifeCycleStack();
            if (application != null) {
                application.registerActivityLifecycleCallbacks(instance);
            } else {
                Log.e(TAG, "Application is null. Can't register LifeCycleHandler");
            }

        }
        return instance;

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // On phones, each new activity is forced to portrait; a failure there is logged and
        // creation continues.
        deviceInfo.reset();
        if (deviceInfo.isPhone()) {
            try {
                activity.setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } catch (Exception ex) {
                Log.w(TAG, "setOrientation Portrait", ex);
            }
        }
        lifeCycleService.create(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        lifeCycleService.destroyed(activity);
        lifeCycleService.remove(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Adjust.onResume();
        ++resumed;
        checkAndSetRunning(activity.getLocalClassName());
        lifeCycleService.resume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Adjust.onPause();
        ++paused;
        checkAndSetRunning(activity.getLocalClassName());

        lifeCycleService.pause(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        checkAndSetRunning(activity.getLocalClassName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ++started;
        checkAndSetRunning(activity.getLocalClassName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ++stopped;
        checkAndSetRunning(activity.getLocalClassName());
    }

    public String getInfo() {
        return lifeCycleService.getInfo();
    }


    public boolean isBasketOnTop() {
        return lifeCycleService.isBasketOnTop();
    }

    public boolean isStartActivityPaused() {
        return lifeCycleService.isStartActivityPaused();
    }

    public boolean isForeground() {
        return lifeCycleService.isForeground();
    }

    public boolean hasHomeAppActivity() {
        return lifeCycleService.hasHomeAppActivity();
    }


    public String getTopActivity() {
        return lifeCycleService.getTopActivity();
    }

    public void clearLiveCycleStack() {
        lifeCycleService.clearLifeCycleStack();
    }

    /**
     * Example: the first start gives 1 > 0, so running turns true and one event is posted. A
     * second start (2 > 0) posts nothing. After two stops, 2 > 2 is false and an event with
     * running false is posted.
     */
    private void checkAndSetRunning(String source) {
        boolean newRunning = started > stopped;
        if (newRunning != running) {
            running = newRunning;
            bus.post(new LifeCycleEvent(source, running));
        }
    }

    /**
     * Resets the CRM flags first, then marks the app running and foregrounds the bridge. The OAuth
     * call is subscribed on the io scheduler and its result is not observed.
     */
    public void setApplicationStart() {
        handleCRMonStart();
        applicationIsRunning = true;
        Injector.INSTANCE.getApplicationComponent().getDaggerKoinBridgeImpl().appForegrounding();
        oAuthService.attachUserToUPSChain().subscribeOn(Schedulers.io()).subscribe();
    }

    public void setApplicationStop() {
        applicationIsRunning = false;
        Injector.INSTANCE.getApplicationComponent().getDaggerKoinBridgeImpl().appBackgrounding();

    }

    /**
     * Clears the per-session check flag. Example: if the overlay was last shown 30 minutes ago,
     * the gap is 1800000, which is not above 3600000, so shouldCheckOverlay becomes false; after
     * 61 minutes it becomes true.
     */
    public void handleCRMonStart() {
        crmHasBeenChecked = false;
        if (lastShownCRMInMillis == null) {
            shouldCheckOverlay = true;
        } else {
            shouldCheckOverlay = (System.currentTimeMillis() - lastShownCRMInMillis) > CRM_MAX_LIMIT;
        }
    }


    public boolean isApplicationIsRunning() {
        return applicationIsRunning;
    }

    public void setLastShownCRMInMillis(Long lastShownCRMInMillis) {
        this.lastShownCRMInMillis = lastShownCRMInMillis;
    }

    public void setShouldCheckOverlay(boolean shouldCheckOverlay) {
        this.shouldCheckOverlay = shouldCheckOverlay;
    }

    /**
     * Whether we should decide to check for the CRM overlay or not. This value will decide if we should check for the status
     */
    public boolean getShouldCheckOverlay() {
        return shouldCheckOverlay;
    }

    /**
     * Check the current session whether we have checked the CRM overlay already.
     */
    public boolean getCrmHasBeenChecked() {
        return crmHasBeenChecked;
    }

    /**
     * Set the state whether we have checked the CRM overlay already
     *
     * @param checked denotes the state when we have successfully displayed the CRM for the running session
     */
    public void setCrmHasBeenChecked(boolean checked) {
        crmHasBeenChecked = checked;
    }
}
