/*
 * Shows a web page in a full-screen Compose screen and wires the page's lifecycle, navigation and
 * error callbacks to a WebViewScreenViewModel. Two WebViewScreen entry points collect the view
 * model's WebViewUiState, wrap view-model calls in remembered lambdas and pass them to
 * WebViewScreenContent. The navigator variant closes by popping the back stack, while the
 * activity-hosted variant routes back presses through the view model, may show an exit
 * confirmation and finishes the activity with a result. WebViewScreenContent builds one
 * CustomWebView whose clients call back into those lambdas, hands it to the view model and shows a
 * generic error dialog when uiState asks for it. One-shot events in uiState are handled as
 * navigation effects and acknowledged back to the view model with a WebActionEvent.
 */
package com.dravirix.moa.walletui.ui.screens.webview.screens

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Message
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.dravirix.moa.walletui.common.getActivity
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.edgetoedge.statusBarEdgeToEdge
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberTranslatable
import com.dravirix.moa.walletui.ui.common.statusbar.AdaptToEdgeToEdgeDialogStyle
import com.dravirix.moa.walletui.ui.navigation.DeviceDependentDialogStyle
import com.dravirix.moa.walletui.ui.navigation.LocalAppDisplayInformation
import com.dravirix.moa.walletui.ui.screens.dialog.WalletAlertDialogView
import com.dravirix.moa.walletui.ui.screens.ticket.actions.views.TopActionBar
import com.dravirix.moa.walletui.ui.screens.webview.model.WebActionEvent
import com.dravirix.moa.walletui.ui.screens.webview.model.WebViewExitAction
import com.dravirix.moa.walletui.ui.screens.webview.model.WebViewScreenViewModel
import com.dravirix.moa.walletui.ui.screens.webview.model.WebViewUiState
import com.dravirix.moa.walletui.ui.screens.webview.screens.dialog.ExitConfirmationDialog
import com.dravirix.moa.walletui.ui.screens.webview.util.WebViewIntentActions
import com.dravirix.moa.walletui.ui.screens.webview.views.BasicWebViewClient
import com.dravirix.moa.walletui.ui.screens.webview.views.CustomWebView
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.utils.Log
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import de.palm.composestateevents.NavigationEventEffect
import org.koin.androidx.compose.koinViewModel

private const val TAG = "WebViewScreen"

@Composable
fun WebViewScreen(
    navigator: DestinationsNavigator? = null,
    navArgs: WebViewScreenNavArgs,
    viewModel: WebViewScreenViewModel = koinViewModel(),
) {
    Log.d(TAG, "--> WebViewScreen, url : ${navArgs.webUrl}, title : ${navArgs.title}}")
    val uiState by viewModel.webViewUiState.collectAsState()
    // Saved across configuration changes and seeded from the nav argument. The AndroidView update
    // block reads it, so a new value both updates the view model's url and reloads the page.
    val state = rememberSaveable { mutableStateOf(navArgs.webUrl) }

    val activity = LocalContext.current.getActivity()
    val appDisplayInformation = LocalAppDisplayInformation.current

    // Only this navigator-based entry point adapts to the edge-to-edge dialog style; the
    // activity-hosted variant below never does.
    if (appDisplayInformation.deviceDependentDialogStyle == DeviceDependentDialogStyle.EDGE_TO_EDGE) {
        // adapt to the edge-to-edge dialog style
        AdaptToEdgeToEdgeDialogStyle()
    }

    HandleCommonNavigationEventsEffect(uiState, viewModel, activity)

    // Each callback is remembered per view model so it keeps the same instance across
    // recompositions. The WebView below captures these lambdas only once, when it is first
    // created.
    val onWebUrlChanged = remember(viewModel) { { url: String -> viewModel.setUrl(url) } }
    val onPageStarted = remember(viewModel) { { url: String -> viewModel.onPageStarted(url) } }
    val onPageFinished = remember(viewModel) { { view: WebView?, url: String -> viewModel.onPageFinished(view, url) } }
    val shouldOverrideUrlLoading =
        remember(viewModel) { { view: WebView?, request: WebResourceRequest? -> viewModel.shouldOverrideUrlLoading(view, request) } }
    val showErrorDialog = remember(viewModel) { { viewModel.showErrorDialog() } }
    val closeErrorDialog = remember(viewModel) { { viewModel.closeErrorDialog() } }
    // Without a navigator, closing the screen does nothing.
    val onCloseScreen: () -> Unit = remember(navigator) { { navigator?.popBackStack() } }

    WebViewScreenContent(
        modifier = Modifier.fillMaxSize(),
        state = state,
        webTitle = navArgs.title,
        onWebUrlChanged = onWebUrlChanged,
        uiState = uiState,
        webViewOwner = viewModel,
        onPageStarted = onPageStarted,
        onPageFinished = onPageFinished,
        shouldOverrideUrlLoading = shouldOverrideUrlLoading,
        showErrorDialog = showErrorDialog,
        closeErrorDialog = closeErrorDialog,
        onCloseScreen = onCloseScreen,
    )
}

/**
 * Variant for a host activity: the host supplies onCloseScreen, and closing the page ends the
 * whole activity with a result code.
 */
@Composable
internal fun WebViewScreen(
    navArgs: WebViewScreenNavArgs,
    onCloseScreen: () -> Unit,
    viewModel: WebViewScreenViewModel = koinViewModel(),
) {
    Log.d(TAG, "--> WebViewScreen, url : ${navArgs.webUrl}, title : ${navArgs.title}}")
    val uiState by viewModel.webViewUiState.collectAsState()
    val state = rememberSaveable { mutableStateOf(navArgs.webUrl) }

    val activity = LocalContext.current.getActivity()
    // Both the system back press and the top bar's leading icon go through this, so the view model
    // decides whether to show the exit dialog or emit the close event.
    val onWebViewClose = remember(viewModel, navArgs) { { viewModel.onWebViewClose(navArgs.action) } }

    BackHandler { onWebViewClose() }

    // The dialog is shown only while the view model exposes a non-null exitDialogState. Confirming
    // calls the host's onCloseScreen directly, while dismissing is reported back to the view
    // model.
    uiState.exitDialogState?.let { dialogState ->
        val dialogText = rememberTranslatable(dialogState.description)
        val onDismissExitDialog = remember(viewModel) { { viewModel.onDismissExitDialog() } }
        ExitConfirmationDialog(
            description = dialogText,
            onConfirmExit = { onCloseScreen() },
            onDismiss = onDismissExitDialog,
        )
    }

    // The result code must be set before finish() so the calling activity receives it, for example
    // UserDismissed yields RESULT_CANCELED. If no activity is found, neither the result nor finish
    // is applied.
    NavigationEventEffect(event = uiState.onCloseWebPage, onConsumed = {
        viewModel.onActionEventConsumed(WebActionEvent.CLOSE_PAGE)
    }) { exitAction ->
        when (exitAction) {
            WebViewExitAction.CompletedWithResult -> activity?.setResult(Activity.RESULT_OK)
            WebViewExitAction.UserDismissed -> activity?.setResult(Activity.RESULT_CANCELED)
        }
        activity?.finish()
    }

    HandleCommonNavigationEventsEffect(uiState, viewModel, activity)

    val onWebUrlChanged = remember(viewModel) { { url: String -> viewModel.setUrl(url) } }
    val onPageStarted = remember(viewModel) { { url: String -> viewModel.onPageStarted(url) } }
    val onPageFinished = remember(viewModel) { { view: WebView?, url: String -> viewModel.onPageFinished(view, url) } }
    val shouldOverrideUrlLoading =
        remember(viewModel) { { view: WebView?, request: WebResourceRequest? -> viewModel.shouldOverrideUrlLoading(view, request) } }
    val showErrorDialog = remember(viewModel) { { viewModel.showErrorDialog() } }
    // Unlike the navigator variant, dismissing the error dialog here acknowledges the ERROR_DIALOG
    // event instead of calling closeErrorDialog().
    val closeErrorDialog: () -> Unit = remember(viewModel) { { viewModel.onActionEventConsumed(WebActionEvent.ERROR_DIALOG) } }

    WebViewScreenContent(
        modifier = Modifier.fillMaxSize(),
        state = state,
        webTitle = navArgs.title,
        onWebUrlChanged = onWebUrlChanged,
        uiState = uiState,
        webViewOwner = viewModel,
        onPageStarted = onPageStarted,
        onPageFinished = onPageFinished,
        shouldOverrideUrlLoading = shouldOverrideUrlLoading,
        showErrorDialog = showErrorDialog,
        closeErrorDialog = closeErrorDialog,
        onCloseScreen = onWebViewClose,
    )
}

@SuppressLint("SetJavaScriptEnabled")
@Composable
private fun WebViewScreenContent(
    modifier: Modifier,
    state: MutableState<String>,
    webTitle: String?,
    onWebUrlChanged: (String) -> Unit,
    uiState: WebViewUiState,
    webViewOwner: WebViewScreenViewModel,
    onPageStarted: (String) -> Unit,
    onPageFinished: (WebView?, String) -> Unit,
    shouldOverrideUrlLoading: (WebView?, WebResourceRequest?) -> Boolean,
    showErrorDialog: () -> Unit,
    closeErrorDialog: () -> Unit,
    onCloseScreen: () -> Unit,
) {
    val context = LocalContext.current

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so the observer is registered again if the owner changes. Only
    // resume and pause reach the view model; every other lifecycle event is ignored.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> webViewOwner.onResume()
                Lifecycle.Event.ON_PAUSE -> webViewOwner.onPause()
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        WebViewScreenWebViewScreenContentLambdaInlinedOnDisposeClosure0x0x1(lifecycleOwner, observer)
    }

    // Remembered without keys, so a single CustomWebView lives as long as this composable stays in
    // composition. It is not saved state and is built anew after leaving composition.
    val webView = remember {
        CustomWebView(context, webViewOwner, null).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            webViewClient = object : BasicWebViewClient(TAG) {
                // The view model is told about the start before the base client runs its own
                // handling.
                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    onPageStarted(url)
                    super.onPageStarted(view, url, favicon)
                }

                override fun onPageFinished(view: WebView, url: String) {
                    onPageFinished(view, url)
                    super.onPageFinished(view, url)
                }

                // The view model gets the first say: true keeps the WebView from loading the
                // request. Otherwise the base client's decision is returned.
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    if (shouldOverrideUrlLoading(view, request)) {
                        return true
                    }
                    return super.shouldOverrideUrlLoading(view, request)
                }

                // Any SSL error raises the error dialog, and the base client's handling still runs
                // afterwards.
                override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                    showErrorDialog()
                    super.onReceivedSslError(view, handler, error)
                }

                override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                    // Only failures of the main page raise the dialog; failed sub-resources such
                    // as images or scripts on that page do not.
                    if (request.isForMainFrame) {
                        showErrorDialog()
                    }
                    super.onReceivedError(view, request, error)
                }
            }
            webChromeClient = object : WebChromeClient() {
                // Serves requests to open a new window by creating a JavaScript-enabled WebView
                // that is never added to the layout. It is handed back through the
                // WebViewTransport in resultMsg, and returning true reports that a window was
                // supplied.
                override fun onCreateWindow(
                    view: WebView?,
                    isDialog: Boolean,
                    isUserGesture: Boolean,
                    resultMsg: Message?,
                ): Boolean {
                    // override the default WebViewClient with shouldOverrideUrlLoading of parent
                    val tempWebView = WebView(context).apply {
                        settings.javaScriptEnabled = true
                        webViewClient =
                            WebViewScreenWebViewScreenContentCustomWebViewOnCreateWindowTempWebViewClosure1x1x2x1x1(
                                shouldOverrideUrlLoading
                            )
                    }
                    (resultMsg?.obj as WebView.WebViewTransport).webView = tempWebView
                    // Sending the message completes the handshake so the engine uses the new
                    // WebView for the requested window.
                    resultMsg.sendToTarget()
                    return true
                }
            }
            // Loads immediately only when uiState already holds a non-empty url at creation time;
            // a null or empty url skips this.
            if (uiState.url?.isNotEmpty() == true) {
                loadUrl(uiState.url)
            }
        }
    }
    // Runs once after the first composition, so the view model receives the exact instance shown
    // on screen.
    LaunchedEffect(Unit) {
        webViewOwner.attachWebView(webView)
    }

    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = { TopActionBar(title = webTitle.orEmpty(), onLeadingIconClick = { onCloseScreen() }) },
        containerColor = LocalAppColorScheme.current.background,
        contentColor = LocalAppColorScheme.current.typo,
    ) { innerPadding ->
        LaunchedEffect(uiState.url, WebViewScreenWebViewScreenContentClosure4x1x1(webView, uiState))
        Box(
            modifier.fillMaxSize()
                .padding(innerPadding)
        ) {
            // The factory returns the remembered instance, so recomposition never creates a second
            // WebView. The update block runs on first composition and again whenever state.value
            // changes, because it reads that value.
            AndroidView(
                factory = { webView },
                update = {
                    // pass the current url on via the callback
                    Log.d(TAG, "AndroidView, update ${state.value}")
                    onWebUrlChanged(state.value)
                    // start loading the current url
                    it.loadUrl(state.value)
                }
            )
            // Uses fixed localized texts: an info headline, an unknown-error message and an OK
            // button. Dismissing it calls whichever closeErrorDialog the entry point supplied.
            if (uiState.showErrorDialog) {
                val buttonText = rememberLocalizedTextRes(WalletTextRes.button_ok)
                val headlineText = rememberLocalizedTextRes(WalletTextRes.alert_info_headline)
                val dialogText = rememberLocalizedTextRes(WalletTextRes.error_unknown)

                WalletAlertDialogView(
                    title = headlineText,
                    description = dialogText,
                    buttonText = buttonText,
                    onDismiss = { closeErrorDialog() },
                )
            }
        }
    }
}

@Preview
@Composable
fun WebViewScreenPreview() {
    // An anonymous subclass, so the preview needs no dependency injection. It is remembered so
    // recompositions of the preview reuse the same instance.
    val viewModel = remember {
        object : WebViewScreenViewModel() {}
    }

    val uiState = WebViewUiState("https:www.google.de", false)

    DynamicWalletAppTheme {
        WebViewScreenContent(
            modifier = Modifier.fillMaxSize().statusBarEdgeToEdge(),
            state = rememberSaveable { mutableStateOf("https://www.google.de/") },
            webTitle = "Test Title",
            onWebUrlChanged = {},
            uiState = uiState,
            webViewOwner = viewModel,
            onPageStarted = { },
            onPageFinished = { _, _ -> },
            shouldOverrideUrlLoading = { _, _ -> true },
            showErrorDialog = { },
            closeErrorDialog = { },
            onCloseScreen = { },
        )
    }
}

/**
 * Shared by both entry points: each of the three uiState events launches an external app for a
 * phone number, a mail address or a PDF url. Each is then acknowledged with its matching
 * WebActionEvent. With no activity, no app is started.
 */
@Composable
internal fun HandleCommonNavigationEventsEffect(
    uiState: WebViewUiState,
    viewModel: WebViewScreenViewModel,
    activity: Activity?,
) {
    NavigationEventEffect(event = uiState.openPhoneApplication, onConsumed = {
        viewModel.onActionEventConsumed(WebActionEvent.PHONE_APP)
    }) { phoneNumber ->
        activity?.let { WebViewIntentActions.startPhoneAction(it, phoneNumber) }
    }
    NavigationEventEffect(event = uiState.openMailToApplication, onConsumed = {
        viewModel.onActionEventConsumed(WebActionEvent.MAIL_TO)
    }) { mailTo ->
        activity?.let { WebViewIntentActions.startMailToAction(it, mailTo) }
    }
    NavigationEventEffect(event = uiState.openPdfApplication, onConsumed = {
        viewModel.onActionEventConsumed(WebActionEvent.PDF_APP)
    }) { pdfUrl ->
        activity?.let { WebViewIntentActions.startPdfAction(it, pdfUrl) }
    }
}
