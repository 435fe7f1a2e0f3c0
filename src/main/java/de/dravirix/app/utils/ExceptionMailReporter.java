/*
 * An androlog reporter that turns a crash report into a notification which, when tapped, opens a
 * prepared email. configure must run first to set the recipient; until then send does nothing and
 * returns false. Once an address is set, send serialises the report to JSON and swaps its uuid for
 * the device id. It then puts the JSON into an ACTION_SEND intent, wrapped in the PendingIntent of
 * the notification.
 */
package de.dravirix.app.utils;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import androidx.core.app.NotificationCompat;

import de.akquinet.android.androlog.reporter.Report;
import de.akquinet.android.androlog.reporter.Reporter;
import de.dravirix.app.R;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.database.DatabaseService;
import de.dravirix.app.l10n.L10NService;

import org.json.JSONObject;

import java.util.Properties;

import javax.inject.Inject;

public class ExceptionMailReporter implements Reporter {
    public static final String ANDROLOG_REPORTER_MAIL_ADDRESS = "androlog.reporter.mail.address";
    private static final String TAG = "ExceptionMailReporter";
    private String mailAddress = null;
    @Inject
    DatabaseService databaseService;
    @Inject
    L10NService l10NService;

    /**
     * The reporter injects its database and localisation services itself, so it can be built with
     * a plain no-argument constructor.
     */
    public ExceptionMailReporter() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public void configure(Properties properties) {
        // A missing property only logs a warning and leaves any address set earlier in place.
        String address = properties.getProperty(ANDROLOG_REPORTER_MAIL_ADDRESS);
        if (address == null) {
            Log.w(getClass().getSimpleName(),
                    "The Property androlog.reporter.mail.address is mandatory");
        } else {
            mailAddress = address;
        }
    }

    @Override
    public boolean send(Context context, String uuid, Throwable t) {
        if (mailAddress != null) {
            try {
                final JSONObject report = new Report(context, uuid, t).getReportAsJSON();
                // JSONObject.put replaces an existing uuid entry, so the sent uuid is the device
                // id, not the uuid argument.
                report.put("uuid", databaseService.getDeviceId());

                PackageInfo pinfo = context.getPackageManager().getPackageInfo(
                        context.getPackageName(), 0);
                // Without package info the version part is empty, so the subject ends in a
                // trailing space.
                String version = pinfo == null ? "" : "Version :" + pinfo.versionName;

                String report_as_string = report.toString();
                final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                        "Application Error Report " + version);
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, report_as_string);
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{mailAddress});
                emailIntent.setType("message/rfc822");

                // Starting an activity from a context that is not an Activity needs
                // FLAG_ACTIVITY_NEW_TASK.
                if (!(context instanceof Activity))
                    emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                String title = l10NService.getString(R.string.ux_android_crash_notif_title);
                String text = l10NService.getString(R.string.ux_android_crash_notif_text);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                builder.setSmallIcon(R.drawable.ic_order);

                // One resource id serves as both the PendingIntent request code and the
                // notification id. With FLAG_CANCEL_CURRENT, a newer crash replaces both the
                // earlier pending intent and its notification, so only the latest report can be
                // sent.
                builder.setContentTitle(title)
                        .setContentText(text)

                        .setContentIntent(PendingIntent.getActivity(context,
                                R.id.exception_notification_id, emailIntent,
                                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                Notification notification = builder.build();
                // Auto-cancel removes the notification once it is tapped; the default sound plays
                // when it is posted.
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                notification.defaults |= Notification.DEFAULT_SOUND;
                ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                        .notify(R.id.exception_notification_id, notification);

            } catch (Exception e) {
                Log.w(TAG, "get build number " + uuid + ", " + t.getMessage(), e);
            }
            // This returns true whenever an address is set, even when building the notification
            // threw and only a warning was logged.
            return true;
        }
        return false;
    }
}
