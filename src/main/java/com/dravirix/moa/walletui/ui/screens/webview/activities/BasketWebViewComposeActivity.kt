/*
 * Shows a basket web page in a Compose screen. onCreate reads the URL, title and action from the
 * launching intent and fills in defaults. It passes them as BasketWebViewScreenNavArgs to
 * BasketWebViewScreen, inside a Koin context and the wallet theme. Closing the screen finishes
 * this activity.
 */
package com.dravirix.moa.walletui.ui.screens.webview.activities

import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.activity.compose.setContent
import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import androidx.compose.runtime.remember
import com.dravirix.moa.walletui.domain.WalletUIConfigProvider
import com.dravirix.moa.walletui.ui.screens.webview.WebViewConstants.INTENT_SHOW_URL
import com.dravirix.moa.walletui.ui.screens.webview.WebViewConstants.INTENT_TITLE
import com.dravirix.moa.walletui.ui.screens.webview.WebViewConstants.INTENT_WEBVIEW_ACTION
import com.dravirix.moa.walletui.ui.screens.webview.WebViewConstants.INTENT_WEB_URL
import com.dravirix.moa.walletui.ui.screens.webview.screens.BasketWebViewScreen
import com.dravirix.moa.walletui.ui.screens.webview.screens.BasketWebViewScreenNavArgs
import com.dravirix.moa.walletui.ui.screens.webview.util.WebViewAction
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.utils.Log
import org.koin.androidx.compose.KoinAndroidContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BasketWebViewComposeActivity : ComponentActivity(), KoinComponent {

    /**
     * Resolved lazily from Koin on first access, which happens when the theme reads isMOA during
     * composition.
     */
    val walletUIConfigProvider by inject<WalletUIConfigProvider>()
    @OptIn(ExperimentalMaterial3AdaptiveApi::class)
    private var threePaneScaffoldNavigator: ThreePaneScaffoldNavigator<Any>? = null

    companion object {
        private const val TAG = "BasketWebViewComposeActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is turned on only above Q (API 30 and up), and before super.onCreate.
        if (Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.Q) {
            enableEdgeToEdge()
        }
        super.onCreate(savedInstanceState)

        // INTENT_SHOW_URL takes priority, then INTENT_WEB_URL; if both are missing, the screen
        // gets an empty URL.
        val url = intent.getStringExtra(INTENT_SHOW_URL)
            ?: intent.getStringExtra(INTENT_WEB_URL)
            ?: ""
        val title = intent.getStringExtra(INTENT_TITLE) ?: ""
        var action = intent.getStringExtra(INTENT_WEBVIEW_ACTION)
        action = if (action == null) WebViewAction.NONE.name else action
        // A missing action becomes NONE, but a value that is not exactly a WebViewAction constant
        // name makes valueOf throw IllegalArgumentException, so onCreate fails.
        val webViewAction = WebViewAction.valueOf(action)

        Log.d(TAG, "--> onCreate, url : $url, title : $title")
        setContent {
            // KoinAndroidContext makes Koin available to the composables below it.
            KoinAndroidContext {
                // The MOA theme is used exactly when the config provider reports isMOA.
                DynamicWalletAppTheme(isMOA = walletUIConfigProvider.isMOA) {
                    // The close lambda is remembered with the activity as key, so recomposition
                    // reuses one instance.
                    BasketWebViewScreen(
                        BasketWebViewScreenNavArgs(
                            webUrl = url,
                            title = title,
                            action = webViewAction
                        ),
                        onCloseScreen = remember(this) { { finish() } })
                }
            }
        }

    }

}
