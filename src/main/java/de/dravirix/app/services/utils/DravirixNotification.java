/*
 * Posts a local basket-reminder notification and returns its id. Builder gets its L10NService from
 * the Dagger component when it is constructed, and durationMessage fills in the localized title
 * and text. build then creates a PendingIntent whose form depends on the API level, makes sure the
 * notification channel exists, and posts through NotificationManager. Ids come from
 * getNextNotifId, a counter kept in default SharedPreferences, so each post gets a new id and does
 * not replace an earlier notification.
 */
package de.dravirix.app.services.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;

import de.dravirix.app.IntentBuilder;
import de.dravirix.app.R;
import de.dravirix.app.activities.NotificationTrampolineActivity;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.PushRegistrationService;
import de.dravirix.app.services.gcm.PushStartAppService;
import de.dravirix.app.utils.ApplicationInitializationHelper;
import de.dravirix.app.utils.Log;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

public class DravirixNotification
{
	/**
	 * Preference key holding the last id handed out.
	 */
	private static final String PREFERENCE_LAST_NOTIF_ID = "PREFERENCE_LAST_NOTIF_ID";
	private static String TAG = "DravirixNotification";
	/**
	 * Android reads this as a 100 ms delay followed by 100 ms of vibration; the same pattern is
	 * used for the channel and the notification.
	 */
	private static final long[] VIBRATE_PATTERN = new long[]
	{100, 100};


	/**
	 * Reads the stored id, adds one, stores it and returns it; a stored 41 yields 42. When the new
	 * value reaches Integer.MAX_VALUE it is reset to 0, so the next id is 1 and the int never
	 * overflows. If anything throws, it logs and returns a random int that is not stored and may
	 * be negative.
	 */
	public static int getNextNotifId(Context context)
	{
		try
		{
			final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
			int newId = prefs.getInt(PREFERENCE_LAST_NOTIF_ID, 0) + 1;

			if (newId == Integer.MAX_VALUE)
			{
				newId = 0;
			}

			prefs.edit().putInt(PREFERENCE_LAST_NOTIF_ID, newId).apply();
			return newId;
		}
		catch (Exception e)
		{
			Log.e(TAG, "create notifaction id", e);
			return new Random().nextInt();
		}
	}


	/**
	 * Returns the channel id from resources after asking PushRegistrationService to create the
	 * channel with the localized name and VIBRATE_PATTERN. It returns an empty string if any step
	 * throws.
	 */
	private static String createNotificationChannel(final Context context, L10NService l10NService)
	{
		String result = "";
		try
		{
			String channelId;

			// A missing Dagger component triggers application initialization, but only when a
			// context is available.
			if (Injector.INSTANCE.getApplicationComponent() == null)
			{
				android.util.Log.e(TAG, "No ApplicationComponent init..!");
				if (context != null)
				{
					ApplicationInitializationHelper.initApplication(context);
				}
				else
				{
					android.util.Log.e(TAG, "No getApplicationContext");
				}
			}

			String channelName = l10NService.getString(R.string.ux_basket_channel);

			channelId = context.getResources().getString(R.string.basket_notification_channel_id);
			result = channelId;

			PushRegistrationService.createNotificationChannel(context, channelId, channelName, VIBRATE_PATTERN);
		}
		catch (Exception e)
		{
			Log.e(TAG, "create notification channel", e);
		}

		return result;
	}


	/**
	 * Call order: construct, optionally call durationMessage and reminderDuration, then build. If
	 * durationMessage is never called, title and text stay null. A value that is not above zero
	 * leaves the matching option off.
	 */
	public static class Builder
	{
		private String title;
		private String messageLong;
		private String imageUrl;
		private Context context;
		private long duration = -1;
		private long reminderDuration = -1;

		@Inject
		IntentBuilder intentBuilder;
		@Inject
		L10NService l10NService;

		/**
		 * Injection runs first and needs the application component to already exist; it fills
		 * l10NService, which durationMessage and build both use.
		 */
		public Builder(Context context)
		{
			Injector.INSTANCE.getApplicationComponent().inject(this);
			this.context = context;
		}

		/**
		 * In build, duration only matters by being positive, which turns on public visibility and
		 * vibration.
		 */
		public Builder durationMessage(long duration)
		{
			this.duration = duration;
			this.title = l10NService.getString(R.string.ux_basket_reminder_title);
			this.messageLong = l10NService.getString(R.string.ux_basket_reminder_message);
			return this;
		}

		public Builder reminderDuration(long reminderDuration)
		{
			this.reminderDuration = reminderDuration;
			return this;
		}

		/**
		 * Returns the id passed to notify, so the caller can later update or cancel the
		 * notification.
		 */
		public int build()
		{
			final Intent intentNotif;
			// From Android 12 a tap opens NotificationTrampolineActivity; earlier versions start
			// PushStartAppService through a service PendingIntent.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
			{
				intentNotif = new Intent(context, NotificationTrampolineActivity.class);
				intentNotif.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			}
			else
			{
				intentNotif = new Intent(context, PushStartAppService.class);
				intentNotif.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}

			if (this.reminderDuration > 0)
			{
				IntentBuilder.addBasketReminder(intentNotif, this.reminderDuration);
			}
			// The id also serves as the PendingIntent request code, so each notification gets its
			// own PendingIntent and FLAG_UPDATE_CURRENT does not overwrite the extras of an
			// earlier one.
			final int notifId = getNextNotifId(context);
			final PendingIntent pIntent;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
			{
				// When a launch intent exists, getActivities opens the launcher activity as the
				// task root with the trampoline on top of it; otherwise only the trampoline is
				// started. FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
				Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
				if(launchIntent != null)
				{
					launchIntent.setPackage(null);
					launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
					Intent[] intentArray = { launchIntent, intentNotif };
					List<Intent> array = Arrays.asList(launchIntent, intentNotif);
					array.toArray();
					pIntent = PendingIntent.getActivities(this.context, notifId, intentArray, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
				}
				else
				{
					pIntent = PendingIntent.getActivity(this.context, notifId, intentNotif, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

				}
			}
			else
			{
				pIntent = PendingIntent.getService(this.context, notifId, intentNotif, PendingIntent.FLAG_IMMUTABLE);
			}
			// The channel is created on every build; if creation failed, the empty id is passed on
			// unchanged.
			final String notificationChannelId = DravirixNotification.createNotificationChannel(context, this.l10NService);
			final NotificationCompat.Builder builderBuild = new NotificationCompat.Builder(context, notificationChannelId);
			builderBuild.setSmallIcon(R.drawable.ic_order_notification);
			if (duration > 0)
			{
				builderBuild.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
				builderBuild.setVibrate(VIBRATE_PATTERN);
			}
			builderBuild.setStyle(new NotificationCompat.BigTextStyle().bigText(this.messageLong));
			builderBuild.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.dravirix_icon));
			builderBuild.setPriority(NotificationCompat.PRIORITY_HIGH);
			builderBuild.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
			builderBuild.setContentTitle(this.title).setContentText(this.messageLong).setColor(context.getResources().getColor(R.color.foregroundAbyss)).setContentIntent(pIntent);
			final Notification notification = builderBuild.build();

			// Auto-cancel removes the notification when it is tapped; DEFAULT_SOUND is added on
			// top of the sound set explicitly above.
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			// configure default values
			notification.defaults |= Notification.DEFAULT_SOUND;
			final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			// display notification
			notificationManager.notify(notifId, notification);

			return notifId;
		}
	}
}
