/*
 * Shows a dialog hosting an Android WebView that loads a given URL beneath a top bar with a
 * centred title and a back arrow, plus a preview that renders it inside the app theme. The caller
 * controls visibility through isShowingDialog and gets false from onDialogDone when the dialog is
 * dismissed or the arrow is tapped; the shown code never passes true. A WebViewClient history
 * callback keeps canGoBack in Compose state, and that state enables a BackHandler that steps the
 * page back, so system back only reaches the dialog once the page has no history left.
 */
package com.dravirix.moa.walletui.ui.screens.dialog

import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.dravirix.moa.core.api.i18n.TextResourceEnum
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.utils.Log
import com.dravirix.moa.walletui.ui.utils.LocalWindowSize
import com.dravirix.moa.walletui.ui.utils.PreviewHelper
import com.dravirix.moa.walletui.ui.utils.WindowSizeClass
import com.dravirix.moa.walletui.ui.utils.isWidthMediumOrGreater

/**
 * Nothing is composed while isShowingDialog is false, so the WebView and its history are discarded
 * each time the dialog hides and start fresh when it shows again.
 */
@Composable
fun WebViewDialog(
    isShowingDialog: Boolean,
    title: String,
    httpUrl: String,
    dismissOnBackPress: Boolean = false,
    onDialogDone: (Boolean) -> Unit
) {
    if (isShowingDialog) {
        // The anonymous object's enclosing method name becomes the log tag; remember runs this
        // reflection once while the dialog stays composed, and the name may be null.
        val methodName = remember { object : Any() {}.javaClass.enclosingMethod?.name }
        // The compact result is inverted again for usePlatformDefaultWidth: on a compact width the
        // platform width limit is dropped, so fillMaxSize spans the window, while medium or wider
        // windows keep the platform default width.
        val isCompactWidth = isWidthMediumOrGreater(LocalWindowSize.current).not()

        // Back presses reach onDismissRequest only when dismissOnBackPress is true, which it is
        // not by default; the dismissal still reports false.
        Dialog(
            onDismissRequest = { onDialogDone.invoke(false) },
            properties = DialogProperties(
                dismissOnBackPress = dismissOnBackPress,
                usePlatformDefaultWidth = isCompactWidth.not()
            )
        ) {
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = {
                    TopAppBar(
                        title = {
                            Column(
                                modifier = Modifier,
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                WalletText(
                                    text = title,
                                    color = LocalAppColorScheme.current.typo,
                                    textAlign = TextAlign.Center
                                )
                            }
                        },
                        navigationIcon = {
                            IconButton(onClick = {
                                Log.d(methodName, "--> navigationIcon onClick")
                                onDialogDone.invoke(false)
                            }) {
                                Icon(
                                    imageVector = Icons.Filled.ArrowBack,
                                    contentDescription = null,
                                    tint = LocalAppColorScheme.current.typo
                                )
                            }
                        },
                        backgroundColor = LocalAppColorScheme.current.background,
                        contentColor = LocalAppColorScheme.current.typo,
                        elevation = 12.dp
                    )
                },
                content = { innerPadding ->
                    var canGoBack by remember { mutableStateOf(false) }
                    var webView: WebView? = null

                    AndroidView(
                        factory = { context ->
                            WebView(context).apply {
                                layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )

                                // doUpdateVisitedHistory runs whenever the page history changes,
                                // including reloads, so canGoBack follows every navigation; a null
                                // view yields false.
                                webViewClient = object : WebViewClient() {
                                    override fun doUpdateVisitedHistory(
                                        view: WebView?,
                                        url: String?,
                                        isReload: Boolean
                                    ) {
                                        canGoBack = view?.canGoBack() ?: false
                                    }
                                }

                                // JavaScript is switched on so the loaded pages can run their
                                // scripts.
                                settings.javaScriptEnabled = true

                                // The URL is loaded only when the view is first created; the
                                // update block just reassigns the reference, so a new httpUrl on
                                // recomposition does not reload the page.
                                loadUrl(httpUrl)
                                // webView is a plain local rather than remembered state, so both
                                // factory and update assign it to keep the BackHandler pointing at
                                // the live view.
                                webView = this
                            }
                        },
                        update = {
                            webView = it
                        },
                    )

                    // Close Screen on Back Pressed only if no url in the webView
                    BackHandler(enabled = canGoBack) {
                        // Example: open page A and follow a link to B, and canGoBack becomes true;
                        // back returns to A, the history callback sets it to false, and the next
                        // back goes to the dialog, which ignores it unless dismissOnBackPress is
                        // set.
                        webView?.goBack()
                    }
                }
            )
        }
    }
}

@Composable
@Preview
fun WebViewDialogPreview() {
    // The venue model only gates the preview: nothing is rendered when its transport is null, and
    // none of its data reaches the dialog.
    PreviewHelper.getVenueDetailModel().let { venueData ->
        val title = rememberLocalizedTextRes(textResourceEnum = TextResourceEnum.ticket_fansale_title)
        if (venueData.transport != null) {
            // A MEDIUM window size is provided through LocalWindowSize, which WebViewDialog reads
            // to choose its dialog width.
            val windowSizeClass = WindowSizeClass(
                widthWindowSizeClass = WindowSizeClass.WindowType.MEDIUM,
                heightWindowSizeClass = WindowSizeClass.WindowType.MEDIUM,
                width = 500.dp,
                height = 800.dp
            )
            CompositionLocalProvider(LocalWindowSize provides windowSizeClass) {
                DynamicWalletAppTheme {
                    Surface {
                        // onDialogDone ignores its value, so tapping the arrow in the preview
                        // leaves the dialog shown.
                        WebViewDialog(
                            isShowingDialog = true,
                            title = title,
                            httpUrl = "https://www.ticket-portal.example",
                            onDialogDone = { index -> }
                        )
                    }
                }
            }
        }
    }
}
