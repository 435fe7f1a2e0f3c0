/*
 * Schedules and handles the basket reminder alarm. startJob wraps a reminder time into a broadcast
 * PendingIntent aimed at this receiver and arms an exact wake-up alarm. When the alarm fires,
 * onReceive cancels that same PendingIntent and shows a reminder notification unless the basket
 * screen is already in front. Scheduling and cancelling build the PendingIntent with the same
 * request code and target class, which lets cancelAlarm match the alarm set by startJob.
 */
package de.dravirix.app.services;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import de.dravirix.app.DravirixApplication;
import de.dravirix.app.IntentBuilder;
import de.dravirix.app.bus.LifeCycleHandler;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.services.utils.DravirixNotification;
import de.dravirix.app.utils.Log;

import javax.inject.Inject;

public class BasketBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "BasketBroadcastReceiver";
    private static final String CANCEL_NOTIFICATION = "CANCEL_NOTIFICATION";
    private static final String NOTIFICATION_ID = "notification_id";
    /**
     * Every PendingIntent built here shares this request code, so a new startJob with
     * FLAG_UPDATE_CURRENT replaces the previous alarm.
     */
    private static final int nextNotifId = 30042;

    private static final int MESSAGE_LIVE_TIME = 10000;
    @Inject IntentBuilder intentBuilder;

    @Override
    public void onReceive(Context context, Intent intent) {
        Injector.INSTANCE.getApplicationComponent().inject(this);

        Long basketReminderDuration = IntentBuilder.getBasketReminderDuration(intent);
        // Cancelled before any check, so the early return below still clears the alarm.
        cancelAlarm(context); //remove pending intent
        if (basketReminderDuration >= 0) {

            DravirixNotification.Builder dravirixNotification = new DravirixNotification.Builder(context);

            if (context.getApplicationContext() instanceof DravirixApplication) {
                final LifeCycleHandler lifeCycleHandler = LifeCycleHandler.getInstanceAndRegister(null);

                // No notification is shown without a tracked top activity, or when the basket
                // screen is both on top and in the foreground. The return also skips removing the
                // extra.
                if (lifeCycleHandler == null || lifeCycleHandler.getTopActivity() == null
                        || (lifeCycleHandler.isBasketOnTop() && lifeCycleHandler.isForeground())) {
                    return;
                }
                dravirixNotification
                        .durationMessage(MESSAGE_LIVE_TIME)
                        .reminderDuration(basketReminderDuration)
                        .build();
            }

            intent.removeExtra("basketReminder");
        }
    }

    /**
     * Returns true only for the package-scoped cancel action with a notification id present. A
     * cancel that fails is logged and still counts as handled.
     */
    private boolean cancelMessage(final Context context, final Intent intent) {
        String action = intent.getAction();
        if ((context.getPackageName() + "." + CANCEL_NOTIFICATION).equals(action)) {

            int notificationId = intent.getIntExtra(NOTIFICATION_ID, -1);
            if (notificationId != -1) {
                try {
                    ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
                } catch (Exception e) {
                    Log.d(TAG, "cancel message id " + notificationId);
                }

                return true;
            }
        }
        return false;
    }

    public static AlarmManager startJob(Context context, IntentBuilder intentBuilder, long timeInMillis, long basketReminderDurationInMillis) {
        // The reminder value is compared against the wall clock, so it is a point in time. A time
        // already past returns null, and nothing is scheduled.
        if (basketReminderDurationInMillis < System.currentTimeMillis()) {
            return null;
        }

        Intent intent = new Intent(context, BasketBroadcastReceiver.class);
        IntentBuilder.addBasketReminder(intent, basketReminderDurationInMillis);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        final PendingIntent pendingIntent;
        // Android 12 and later require an explicit mutability flag on PendingIntents.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(context, nextNotifId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, nextNotifId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        return startAlarm(context, timeInMillis, pendingIntent);
    }

    private static AlarmManager startAlarm(final Context context, final long timeInMillis, final PendingIntent pendingIntent) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Before Android 12 the exact alarm is set directly. From Android 12 on it is set only
        // when canScheduleExactAlarms allows it; otherwise no alarm is armed, but the manager is
        // still returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent);
            return alarmManager;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent);
            }
            return alarmManager;
        }
        return alarmManager;
    }

    public static void cancelAlarm(Context context) {
        try {
            AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            final PendingIntent pendingIntent;
            // No extras are needed for a match, because PendingIntent identity compares the
            // target, action and similar fields but not extras.
            Intent intent = new Intent(context, BasketBroadcastReceiver.class);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getBroadcast(context, nextNotifId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getBroadcast(context, nextNotifId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            // Both the lookup and the cancel are wrapped, so any failure is only logged.
            try {
                alarm.cancel(pendingIntent);
            } catch (Exception e) {
                Log.e(TAG, "AlarmManager update was not canceled. ", e);
            }
        } catch (Exception e) {
            Log.e(TAG, "cancel alarm", e);
        }
    }
}
