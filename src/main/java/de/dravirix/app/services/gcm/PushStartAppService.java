/*
 * Routes a tapped push or a basket-reminder intent into the app. onStartCommand passes each
 * non-null intent to onHandleIntent. Under DravirixApplication it reads foreground state from
 * LifeCycleHandler. It then broadcasts the data to the visible activity or starts
 * HomeAppFrameActivity, StartActivity or BasketWebViewActivity.
 */
package de.dravirix.app.services.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import de.dravirix.app.DravirixApplication;
import de.dravirix.app.IntentBuilder;
import de.dravirix.app.activities.BasketWebViewActivity;
import de.dravirix.app.activities.HomeAppFrameActivity;
import de.dravirix.app.activities.StartActivity;
import de.dravirix.app.bus.LifeCycleHandler;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.utils.Log;

import javax.inject.Inject;

public class PushStartAppService extends Service {


    @Inject
    IntentBuilder intentBuilder;

    /**
     * Injection runs in the constructor with one retry after initializing the application
     * component; failures are only logged, leaving intentBuilder null.
     */
    public PushStartAppService() {
        try {
            Injector.INSTANCE.getApplicationComponent().inject(this);
        } catch (Exception e) {
            Log.e( TAG, "init dagger", e );
            try {
                Injector.INSTANCE.initializeApplicationComponent(getApplicationContext());
                Injector.INSTANCE.getApplicationComponent().inject(this);
            } catch (Exception e2) {
                Log.e( TAG, "init 2 dagger", e2);
            }
        }
    }

    private static final String TAG = PushStartAppService.class.getSimpleName();

    /**
     * Every exception in routing is caught and only logged.
     */
    protected void onHandleIntent(Intent intent) {
        try {
            boolean foreground = false;
            boolean homeAppIsOnStack = false;
            String topActivity = null;

            LifeCycleHandler lifeCycleHandler = null;

            // App state is read only when running inside DravirixApplication; otherwise all flags
            // keep their defaults and the start-activity branch is taken.
            if (getApplicationContext() instanceof DravirixApplication) {

                // A null handler means the intent is dropped after a debug log.
                lifeCycleHandler = LifeCycleHandler.getInstanceAndRegister(getApplication());
                if (lifeCycleHandler == null) {
                    Log.d(TAG, "NO APP");
                    return;
                }
                else {
                    // Only one of the two is read: topActivity while in the foreground, the
                    // home-activity check otherwise.
                    foreground = lifeCycleHandler.isForeground();
                    if (foreground) {
                        topActivity = lifeCycleHandler.getTopActivity();
                    }
                    else {
                        homeAppIsOnStack = lifeCycleHandler.hasHomeAppActivity();
                    }
                }
            }

            // The duration is read up front but only decides the second branch, when the intent
            // did not come from a push.
            final Long basketReminderDuration = IntentBuilder.getBasketReminderDuration(intent);

            // For a push, a visible top activity gets the extras as a broadcast; otherwise an
            // activity is started carrying the copied extras.
            if (IntentBuilder.isIntentFromPush( intent )) {

                intentBuilder.getOverlayId(intent);

                intentBuilder.getInAppLink(intent);

                intentBuilder.getLocalPushId(intent);

                if (topActivity != null )
                {
                    // App is in the foreground: forward the push data as a broadcast
                    final String intentAction = intentBuilder.getBroadCastFilterID(getBaseContext());
                    final Intent newLinkInent = new Intent(intentAction);

                    IntentBuilder.copyPushIntentExtras( intent, newLinkInent );
                    sendBroadcast(newLinkInent);
                } else {

                    final Intent newLinkInent;

                    // With the home activity in a background task, CLEAR_TOP plus SINGLE_TOP
                    // reuses it instead of stacking a copy; otherwise StartActivity starts in a
                    // new task.
                    if( homeAppIsOnStack ) {
                        newLinkInent = new Intent( getBaseContext(), HomeAppFrameActivity.class );
                        newLinkInent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_SINGLE_TOP |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    } else {
                        newLinkInent = new Intent( getBaseContext(), StartActivity.class);
                        newLinkInent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK );

                    }

                    IntentBuilder.copyPushIntentExtras(intent, newLinkInent);

                    startActivity(newLinkInent);
                }
            } else if(basketReminderDuration > 0 ) {
                if (topActivity != null ) {
                    final  String intentAction = intentBuilder.getBroadCastFilterID(getBaseContext());
                    final Intent newLinkInent = new Intent(intentAction);

                    IntentBuilder.addBasketReminder(newLinkInent, basketReminderDuration );
                    IntentBuilder.addOpenBasket( newLinkInent );

                    sendBroadcast(newLinkInent);

                } else {

                    // Nothing happens without a lifecycle handler or while the app is in the
                    // foreground.
                    if( lifeCycleHandler == null || lifeCycleHandler.isForeground() ) {
                        // Sollte gar nicht kommen
                    }

                    else
                    {

                        // Also kein Active Activity
                        if( lifeCycleHandler.isBasketOnTop()) {
                            final Intent restartIntent = new Intent(getBaseContext(), BasketWebViewActivity.class);
                            restartIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);

                            restartIntent.putExtra("NoSectionContent", "NoSectionContent");

                            startActivity(restartIntent);

                        } else {
                            topActivity = lifeCycleHandler.getTopActivity();
                            // No basket launch happens when the top activity is unknown or its
                            // name contains StartActivity.
                            if( topActivity == null || topActivity.contains( "StartActivity" )) {
                                // Hier ging irgendwas schief ??
                            } else {

                                try {

                                    final Intent basketIntent = new Intent(this.getBaseContext(), BasketWebViewActivity.class);

                                    basketIntent.setFlags(
                                                    Intent.FLAG_ACTIVITY_SINGLE_TOP |
                                                    /*
                                                    Ist notwendig um Sie in einen eigenen Task zu legen... sonst kommt das Startactivitiy nicht dahinter ...
                                                    */
                                                    Intent.FLAG_ACTIVITY_NEW_TASK);

                                    basketIntent.putExtra("NoSectionContent", "NoSectionContent");

                                    startActivity(basketIntent);
                                } catch (Exception e) {
                                    Log.e(TAG, " start for " + topActivity, e );
                                }
                            }
                        }
                    }
                }
            }

            else {
                Log.d( TAG, "No PushData");
            }

        } catch (Exception e) {
            Log.e(TAG, "onHandleIntent ", e);
        }
    }



    @Override
    public void onCreate() {
        Log.d(TAG, "--> onCreate");
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "--> onDestroy");
        super.onDestroy();
    }

    /**
     * Returning null means clients cannot bind to this service.
     */
    @Override
    public IBinder onBind(Intent intent) {
        Log.d(TAG, "--> onBind");

        return null;
    }




    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "--> onStartCommand : intent:" + intent + ", flags:" + flags + ", startId:" + startId);
        // A null intent, as the system passes when restarting a sticky service, skips routing.
        if (intent != null) {
            onHandleIntent(intent);
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
