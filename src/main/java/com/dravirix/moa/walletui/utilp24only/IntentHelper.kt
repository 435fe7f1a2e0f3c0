/*
 * Moves push notification payloads between data maps and intent extras, and builds intents that
 * open notification settings or an external browser. The fixed pushKeys list ties the push helpers
 * together: copyPushMap2IntentExtras writes those keys into an intent, isIntentFromPush and
 * getPushData read them back, and removePushIntentData clears them. Further helpers strip a deep
 * link from an intent and render an intent as text for logging.
 */
package com.dravirix.moa.walletui.utilp24only

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings

import com.dravirix.moa.walletui.R

import java.util.HashMap

object IntentHelper {
  const val TAG = "IntentHelper"

  const val REQUEST_CODE_START_PAGE = 6100
  const val REQUEST_CODE_CROME_TAB_BROWSER = 8120


  const val PM_PUSH_TYPE = "push_type"

  object PushTypes {
    const val OVERLAY = "Overlay"
    const val NOTIFICATION = "Notification"
  }


  const val PM_OVERLAY_ID_KEY = "overlay_id"


  const val PM_PUSH_TYPE_OVERLAY_KEY = "Overlay"

  const val PM_INAPP_LINK_KEY = "in_app_link"

  const val PM_REFERER_INFO = "in_app_referer"

  const val PM_IMAGE_URL = "imageURL"

  const val PM_LOCAL_PUSH_ID = "LocalPushId"

  const val PM_BIG_IMAGE_URL = "big_imageURL"

  /**
   * Every push helper here iterates only these keys, so a key absent from this list is never
   * copied, detected, read or removed; PM_PUSH_TYPE_OVERLAY_KEY has the same text as
   * PushTypes.OVERLAY.
   */
  var pushKeys: Array<String> = arrayOf(
    PM_PUSH_TYPE,
    PM_OVERLAY_ID_KEY,
    PM_PUSH_TYPE_OVERLAY_KEY,
    PM_INAPP_LINK_KEY,
    PM_REFERER_INFO,
    PM_IMAGE_URL,
    PM_LOCAL_PUSH_ID,
    PM_BIG_IMAGE_URL,
  )

  fun copyPushMap2IntentExtras(data: Map<String, String>, destinationIndent: Intent) {
    var value: String?
    for (key: String in pushKeys) {
      // The also assigns the looked-up value before the emptiness test, so null and empty values
      // are skipped and only non-empty strings reach putExtra.
      if (data[key].also { value = it }.isNullOrEmpty()) {
        continue
      }
      destinationIndent.putExtra(key, value)
    }

  }

  fun isIntentFromPush(intent: Intent?): Boolean {
    if (intent == null) {
      return false
    }

    for (key: String in pushKeys) {
      // Any single key marks the intent as coming from a push, whatever its value.
      if (intent.hasExtra(key)) {
        return true
      }
    }

    return false
  }

  fun removePushIntentData(intent: Intent) {
    for (key: String in pushKeys) {
      intent.removeExtra(key)
    }
  }

  fun removeDeepLinkUrl(intent: Intent) {
    intent.data = null
    // The empty Bundle drops every extra, push keys included, not just the link.
    intent.replaceExtras(Bundle())
  }

  fun getPushData(intent: Intent): Map<String, String> {
    val dataMap = HashMap<String, String>()
    for (key: String in pushKeys) {
      if (!intent.hasExtra(key)) {
        continue
      }

      // getStringExtra yields null for a non-string value, so such a key is left out of the map.
      val data = intent.getStringExtra(key)
      if (data != null) {
        dataMap[key] = data
      }
    }

    return dataMap
  }

  fun createSystemSettingPushIntent(context: Context): Intent {
    val intent = Intent()

    intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)

    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    val channel = manager.getNotificationChannel(context.resources.getString(R.string.default_notification_channel_id))
    // With the default channel present, its channel settings screen is opened; otherwise the
    // app-level screen.
    if (channel != null) {
      intent.setAction(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
      intent.putExtra(Settings.EXTRA_CHANNEL_ID, context.resources.getString(R.string.default_notification_channel_id))
    } else {
      intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
    }

    return intent
  }

  fun createOpenExternalBrowserIntent(link: String): Intent {
    var link = link
    if (link.startsWith("http://", true)) {
      link = "https://" + link.substring("http://".length)
    } else if (!link.startsWith("https://", true)) {
      link = "https://$link"
    }

    val urlIntent = Intent(
      Intent.ACTION_VIEW,
      Uri.parse(link),
    )

    return urlIntent
  }

  /**
   * Builds a multi-line dump of the intent, one field per line, with categories and extras listed
   * one entry each.
   */
  fun get4LogFullIntentContent(intent: Intent): String {
    val strBuf: StringBuffer? = StringBuffer()

    strBuf!!.append("Package: " + intent.getPackage()).append("\n")
    strBuf.append("Action: " + intent.getAction()).append("\n")
    strBuf.append("Type: " + intent.getType()).append("\n")

    printCategories(strBuf, intent.getCategories())

    strBuf.append("Component: " + intent.getComponent()).append("\n")
    strBuf.append("Data String: " + intent.getDataString()).append("\n")

    printExtras(strBuf, intent.getExtras())

    return strBuf.toString()
  }

  fun printExtras(strBuf: StringBuffer, extras: Bundle?) {
    if (extras == null) {
      strBuf.append("Extras: null").append("\n")
      return
    }

    if (extras.isEmpty) {
      strBuf.append("Extras: not null, but empty").append("\n")
      return
    }

    for (key: String in extras.keySet()) {
      // Each value is read with getString, so non-string extras print as null.
      strBuf.append("Extra: $key: ${extras.getString(key)}").append("\n")
    }
  }

  private fun printCategories(strBuf: StringBuffer, categories: Set<String?>?) {
    if (categories == null) {
      strBuf.append("Categories: null").append("\n")
      return
    }

    if (categories.isEmpty()) {
      strBuf.append("Categories: not null, but empty").append("\n")
      return
    }

    for (category: String? in categories) {
      strBuf.append("Category: $category").append("\n")
    }
  }
}
