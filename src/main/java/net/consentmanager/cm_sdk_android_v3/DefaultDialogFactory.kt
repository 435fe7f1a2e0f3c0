/*
 * Creates the consent dialog for an activity, using the given theme or, when none is given, a
 * translucent fullscreen theme without a title bar.
 */
package net.consentmanager.cm_sdk_android_v3

import android.app.Activity
import android.app.Dialog
import androidx.annotation.StyleRes

class DefaultDialogFactory(@StyleRes private val themeResId: Int? = null) : DialogFactory {
    override fun createDialog(activity: Activity): Dialog =
        Dialog(activity, themeResId ?: android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
}
