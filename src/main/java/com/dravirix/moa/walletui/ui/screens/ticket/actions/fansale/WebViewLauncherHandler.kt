/*
 * Turns a one-shot URL event into an in-app web view screen started for a result, then maps that
 * screen's OK or cancel result onto the optional callbacks. Handling of the event, including when
 * onConsumed runs, is left to NavigationEventEffect.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.dravirix.moa.walletui.common.getActivity
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.screens.webview.util.WebViewAction
import com.dravirix.moa.walletui.ui.screens.webview.util.WebViewIntentActions
import de.palm.composestateevents.NavigationEventEffect
import de.palm.composestateevents.StateEventWithContent

@Composable
fun WebViewLauncherHandler(
    event: StateEventWithContent<String>,
    onConsumed: () -> Unit,
    titleRes: WalletTextRes,
    action: WebViewAction,
    onSuccess: (() -> Unit)? = null,
    onCanceled: (() -> Unit)? = null
) {
    // When the context has no Activity this is null, so incoming URLs start nothing.
    val activity = LocalContext.current.getActivity()
    // The title is resolved here during composition, so the launch lambda can reuse the text
    // without resolving it again.
    val webViewTitle = rememberLocalizedTextRes(titleRes)

    // Only RESULT_OK and RESULT_CANCELED reach a callback; any other result code is ignored.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                onSuccess?.invoke()
            }

            Activity.RESULT_CANCELED -> {
                onCanceled?.invoke()
            }
        }
    }

    NavigationEventEffect(
        event = event,
        onConsumed = onConsumed,
        action = { url ->
            activity?.let {
                // Each URL event builds one intent that pairs the fixed title and action with that
                // event's URL.
                launcher.launch(
                    WebViewIntentActions.getWebViewIntent(
                        activity = it,
                        title = webViewTitle,
                        url = url,
                        action = action
                    )
                )
            }
        }
    )
}
