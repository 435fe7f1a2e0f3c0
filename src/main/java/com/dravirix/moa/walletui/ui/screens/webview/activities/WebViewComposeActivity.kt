/*
 * Shows a web page in a Compose screen. onCreate reads the URL, title and action extras, wraps
 * them in WebViewScreenNavArgs and hands them to WebViewScreen. The close callback sets
 * RESULT_CANCELED and finishes, so a caller that started it for a result sees a cancel when the
 * screen is closed.
 */
package com.dravirix.moa.walletui.ui.screens.webview.activities

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import com.dravirix.moa.walletui.ui.screens.webview.WebViewConstants.INTENT_TITLE
import com.dravirix.moa.walletui.ui.screens.webview.WebViewConstants.INTENT_WEBVIEW_ACTION
import com.dravirix.moa.walletui.ui.screens.webview.WebViewConstants.INTENT_WEB_URL
import com.dravirix.moa.walletui.ui.screens.webview.screens.WebViewScreen
import com.dravirix.moa.walletui.ui.screens.webview.screens.WebViewScreenNavArgs
import com.dravirix.moa.walletui.ui.screens.webview.util.WebViewAction
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.utils.Log

class WebViewComposeActivity : ComponentActivity() {

    companion object {
        private const val TAG = "WebViewComposeActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Unlike the basket activity, edge-to-edge is enabled on every API level, before
        // super.onCreate.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // Only INTENT_WEB_URL is read here; this activity does not look at INTENT_SHOW_URL.
        val url = intent.getStringExtra(INTENT_WEB_URL).toString()
        val title = intent.getStringExtra(INTENT_TITLE).toString()
        var action = intent.getStringExtra(INTENT_WEBVIEW_ACTION)
        action =
            if (action == null) WebViewAction.NONE.name else action
        // A missing action falls back to NONE, while an unknown name makes valueOf throw
        // IllegalArgumentException.
        val webViewAction = WebViewAction.valueOf(action)

        Log.d(TAG, "--> onCreate, url : $url, title : $title")

        setContent {
            // No isMOA argument is passed, so the theme uses its own default.
            DynamicWalletAppTheme {
                WebViewScreen(
                    WebViewScreenNavArgs(
                        webUrl = url,
                        title = title,
                        action = webViewAction
                    ),
                    onCloseScreen = remember(this) {
                        {
                            // The result is set before finish so that it is delivered to the
                            // caller when the activity closes.
                            setResult(RESULT_CANCELED)
                            finish()
                        }
                    }
                )
            }
        }

    }


}
