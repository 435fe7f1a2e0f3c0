/*
 * Shows a web page inside a wallet screen, with a title bar, an optional close button below the
 * page and a generic error dialog, and routes what the page does back to a view model. Both entry
 * composables collect the view model's state, keep the starting address from the navigation
 * arguments across recreation and draw the same content: one closes through the navigator, the
 * other through a callback with its own back and exit-dialog handling. Page start, finish and
 * link-loading events go from a WebViewClient into view-model callbacks. The view model answers by
 * changing state, which the effects here turn into page loads, new activities, browser launches or
 * closing. One web view is built per composition, handed to the view model through attachWebView,
 * and loaded again whenever the state's address changes.
 */
package com.dravirix.moa.walletui.ui.screens.webview.screens

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Message
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.dravirix.moa.addon.api.tracking.TrackingService
import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.wallet.api.liveevent.LiveEventLoadService
import com.dravirix.moa.walletui.common.getActivity
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.buttons.primary.WalletPrimaryButton
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberTranslatable
import com.dravirix.moa.walletui.ui.screens.dialog.WalletAlertDialogView
import com.dravirix.moa.walletui.ui.screens.ticket.actions.views.TicketActionTopBar
import com.dravirix.moa.walletui.ui.screens.webview.model.BasketWebViewScreenViewModel
import com.dravirix.moa.walletui.ui.screens.webview.model.BasketWebViewUiState
import com.dravirix.moa.walletui.ui.screens.webview.model.WebActionEvent
import com.dravirix.moa.walletui.ui.screens.webview.model.WebViewScreenViewModel
import com.dravirix.moa.walletui.ui.screens.webview.screens.dialog.ExitConfirmationDialog
import com.dravirix.moa.walletui.ui.screens.webview.util.WebViewAction
import com.dravirix.moa.walletui.ui.screens.webview.util.WebViewIntentActions
import com.dravirix.moa.walletui.ui.screens.webview.views.BasicWebViewClient
import com.dravirix.moa.walletui.ui.screens.webview.views.CustomWebView
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.utils.Log
import com.dravirix.moa.walletui.ui.utils.openBrowserWithUrl
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import de.palm.composestateevents.NavigationEventEffect

import org.koin.compose.viewmodel.koinViewModel

/**
 * Entry for navigation-hosted use. The title bar's close pops the back stack, so with a null
 * navigator it does nothing, while the view model's close event then finishes the hosting activity
 * instead.
 */
@Composable
fun BasketWebViewScreen(
    navigator: DestinationsNavigator? = null,
    navArgs: BasketWebViewScreenNavArgs,
    viewModel: BasketWebViewScreenViewModel = koinViewModel(),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
    // emitted in the background shows up on return.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val webViewUiState = uiState.webViewUiState
    // rememberSaveable keeps the address across configuration changes and recreation. This file
    // only reads it, so the AndroidView update block keeps loading navArgs.webUrl.
    val webUrlState = rememberSaveable { mutableStateOf(navArgs.webUrl) }
    // This may be null; the basket effects then skip opening pages and finishing, and only the
    // effects that do not need it still act.
    val curActivity = LocalContext.current.getActivity()

    // Events shared by all web views come from the nested webViewUiState, basket-only events from
    // the outer state, so both handlers run side by side on the same view model.
    HandleCommonNavigationEventsEffect(
        uiState = webViewUiState,
        viewModel = viewModel,
        activity = curActivity,
    )

    HandleBasketNavigationEventsEffect(
        uiState = uiState,
        viewModel = viewModel,
        activity = curActivity,
        navigator = navigator
    )

    // The page callbacks are method references on the same view model that is also passed whole.
    // rememberCustomWebView captures them once, when the web view is first built.
    BasketWebViewScreenContent(
        urlState = webUrlState,
        title = navArgs.title,
        modifier = Modifier.fillMaxSize(),
        viewModelSetUrl = viewModel::setUrl,
        uiState = uiState,
        viewModel = viewModel,
        onPageStarted = viewModel::onPageStarted,
        onPageFinished = viewModel::onPageFinished,
        shouldOverrideUrlLoading = viewModel::shouldOverrideUrlLoading,
        onCloseScreen = { navigator?.popBackStack() },
        onCloseButtonClicked = viewModel::onCloseButtonClicked,
        onCloseErrorDialog = viewModel::closeErrorDialog,
        onShowErrorDialog = viewModel::showErrorDialog,
    )
}

/**
 * Entry for hosts that close the screen themselves through onCloseScreen. System back and the
 * title bar's close ask the view model first, and only the exit dialog's confirmation calls
 * onCloseScreen directly.
 */
@Composable
fun BasketWebViewScreen(
    navArgs: BasketWebViewScreenNavArgs,
    onCloseScreen: () -> Unit,
    viewModel: BasketWebViewScreenViewModel = koinViewModel(),
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val webViewUiState = uiState.webViewUiState
    val webUrlState = rememberSaveable { mutableStateOf(navArgs.webUrl) }
    val curActivity = LocalContext.current.getActivity()

    // System back is handed to onWebViewClose with the navigation action instead of leaving at
    // once.
    BackHandler { viewModel.onWebViewClose(navArgs.action) }

    // handle dialog for leaving the webview if needed
    uiState.webViewUiState.exitDialogState?.apply {
        // Shown while exitDialogState is non-null. Confirming bypasses the view model and closes
        // at once, while dismissing is reported to onDismissExitDialog.
        ExitConfirmationDialog(
            description = rememberTranslatable(description),
            onConfirmExit = { onCloseScreen() },
            onDismiss = viewModel::onDismissExitDialog,
        )
    }

    HandleCommonNavigationEventsEffect(
        uiState = webViewUiState,
        viewModel = viewModel,
        activity = curActivity,
    )

    // Passing no navigator makes the close-page event finish the hosting activity, so a
    // view-model-driven close also ends the activity here.
    HandleBasketNavigationEventsEffect(
        uiState = uiState,
        viewModel = viewModel,
        activity = curActivity,
        navigator = null,
    )
    // The title bar's close takes the same path as the bottom close button while that button is
    // shown, and otherwise the same path as system back.
    BasketWebViewScreenContent(
        urlState = webUrlState,
        title = navArgs.title,
        modifier = Modifier.fillMaxSize(),
        viewModelSetUrl = viewModel::setUrl,
        uiState = uiState,
        viewModel = viewModel,
        onPageStarted = viewModel::onPageStarted,
        onPageFinished = viewModel::onPageFinished,
        shouldOverrideUrlLoading = viewModel::shouldOverrideUrlLoading,
        onCloseScreen = {
            if (uiState.showCloseButtonBottomSection) {
                viewModel.onCloseButtonClicked()
            } else {
                viewModel.onWebViewClose(navArgs.action)
            }
        },
        onCloseButtonClicked = viewModel::onCloseButtonClicked,
        onCloseErrorDialog = viewModel::closeErrorDialog,
        onShowErrorDialog = viewModel::showErrorDialog,
    )
}

/**
 * Turns three one-shot events of the basket state into actions. After each action runs, the effect
 * reports it consumed with its own WebActionEvent, so the event fires once per trigger even when
 * there was no activity to act on.
 */
@Composable
fun HandleBasketNavigationEventsEffect(
    uiState: BasketWebViewUiState,
    viewModel: WebViewScreenViewModel,
    activity: Activity?,
    navigator: DestinationsNavigator?,
) {
    NavigationEventEffect(
        uiState.onNavigateWebPage,
        { viewModel.onActionEventConsumed(WebActionEvent.WEB_PAGE) },
    ) { url ->
        if (activity != null) {
            // Opens the address in a further web-view activity with the WEB_PAGE action, rather
            // than loading it into this screen's web view.
            WebViewIntentActions.startWebViewActivity(
                activity,
                null,
                url,
                WebViewAction.WEB_PAGE
            )
        }
    }
    NavigationEventEffect(
        uiState.onNavigateExternalWebPage,
        { viewModel.onActionEventConsumed(WebActionEvent.EXTERNAL_WEB_PAGE) },
    ) { url ->
        if (activity != null) {
            // Hands the address to an outside browser through the activity's base context, so it
            // leaves the in-app web view entirely.
            activity.baseContext.openBrowserWithUrl(
                url,
                true
            )
        }
    }
    // Which close behaviour runs depends only on whether a navigator was passed; both consume
    // CLOSE_PAGE the same way.
    if (navigator == null) {
        NavigationEventEffect(
            uiState.onCloseBasketWebPage,
            { viewModel.onActionEventConsumed(WebActionEvent.CLOSE_PAGE) },
        ) {
            // With no activity nothing is closed, yet the event is still reported as consumed.
            activity?.finish()
        }
    } else {
        NavigationEventEffect(
            uiState.onCloseBasketWebPage,
            { viewModel.onActionEventConsumed(WebActionEvent.CLOSE_PAGE) },
        ) {
            navigator.popBackStack()
        }
    }
}

/**
 * Lays out the title bar, the web page and the optional close button, ties the view model to the
 * lifecycle and keeps one web view for the composition's life.
 */
@Composable
private fun BasketWebViewScreenContent(
    modifier: Modifier,
    urlState: MutableState<String>,
    title: String,
    viewModelSetUrl: (String) -> Unit,
    uiState: BasketWebViewUiState,
    viewModel: BasketWebViewScreenViewModel,
    onPageStarted: (String) -> Unit,
    onPageFinished: (WebView?, String) -> Unit,
    shouldOverrideUrlLoading: (WebView?, WebResourceRequest?) -> Boolean,
    onCloseScreen: () -> Unit,
    onCloseButtonClicked: () -> Unit,
    onCloseErrorDialog: () -> Unit,
    onShowErrorDialog: () -> Unit,
) {
    // Keyed on Unit, so recomposition does not restart it. onResume runs on every resume, and
    // onPause runs on every pause and also when the content leaves composition, so each resume is
    // paired with one pause.
    LifecycleResumeEffect(Unit) {
        viewModel.onResume()
        onPauseOrDispose {
            viewModel.onPause()
        }
    }
    // Built once by remember. The callbacks and uiState given here are the ones from the first
    // composition only; later values do not reach the clients.
    val customWebView = viewModel.rememberCustomWebView(
        onShowErrorDialog = onShowErrorDialog,
        onPageStarted = onPageStarted,
        onPageFinished = onPageFinished,
        shouldOverrideUrlLoading = shouldOverrideUrlLoading,
        uiState = uiState,
    )
    // Runs once per entry into composition and gives the view model the very instance that the
    // AndroidView displays.
    LaunchedEffect(Unit) {
        viewModel.attachWebView(customWebView)
    }

    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            TicketActionTopBar(
                title = title,
                onDismissRequest = { onCloseScreen.invoke() },
            )
        },
        bottomBar = {
            // close button below the web page, only if requested by the state
            if (uiState.showCloseButtonBottomSection) {
                // navigationBarsPadding keeps the button clear of the system navigation bar.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .navigationBarsPadding(),
                    contentAlignment = Alignment.TopCenter,
                ) {
                    // This state lives only inside the shown bottom bar, so it resets only when
                    // the bar disappears and returns. After one tap the button stays in its
                    // loading state.
                    var confirmedExit by remember { mutableStateOf(false) }
                    WalletPrimaryButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(LocalAppSizes.current.default),
                        text = rememberLocalizedTextRes(WalletTextRes.button_close),
                        onClick = {
                            confirmedExit = true
                            onCloseButtonClicked.invoke()
                        },
                        isLoading = confirmedExit,
                    )
                }
            }
        },
        containerColor = LocalAppColorScheme.current.background,
        contentColor = LocalAppColorScheme.current.typo,
    ) { innerPadding ->
        // reload the web view whenever the state's url changes
        LaunchedEffect(uiState.url) {
            // Addresses that URLUtil rejects are skipped. Because the effect is keyed on
            // uiState.url, each new valid address set by the view model is loaded once per change.
            if (URLUtil.isValidUrl(uiState.url)) {
                customWebView.loadUrl(uiState.url)
            }
        }

        // factory returns the remembered instance, so recomposition never rebuilds the view.
        // update runs after creation and again whenever urlState.value, which it reads, changes.
        // Each run reports that address to the view model and loads it.
        AndroidView(
            modifier = modifier
                .fillMaxSize()
                .padding(innerPadding),
            factory = { customWebView },
            update = { webView ->
                Log.d(
                    TAG,
                    "AndroidView, URL update ${urlState.value}"
                )
                viewModelSetUrl(urlState.value)
                webView.loadUrl(urlState.value)
            }
        )
    }
    // standard error dialog if needed
    if (uiState.webViewUiState.showErrorDialog) {
        // The same fixed texts appear whatever went wrong. The flag is raised by the SSL and
        // main-frame error callbacks below through onShowErrorDialog.
        WalletAlertDialogView(
            title = rememberLocalizedTextRes(WalletTextRes.alert_info_headline),
            description = rememberLocalizedTextRes(WalletTextRes.error_unknown),
            buttonText = rememberLocalizedTextRes(WalletTextRes.button_ok),
            onDismiss = { onCloseErrorDialog.invoke() }
        )
    }
}

/**
 * Builds the web view once per composition. The view model serves as both of its interfaces, the
 * clients forward page events to the given callbacks, and the state's address is loaded first.
 * JavaScript is switched on for the popup views created below.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
private fun BasketWebViewScreenViewModel.rememberCustomWebView(
    onShowErrorDialog: () -> Unit,
    onPageStarted: (String) -> Unit,
    onPageFinished: (WebView?, String) -> Unit,
    shouldOverrideUrlLoading: (WebView?, WebResourceRequest?) -> Boolean,
    uiState: BasketWebViewUiState,
    context: Context = LocalContext.current
): CustomWebView {
    return remember {
        CustomWebView(
            context = context,
            webViewInterface = this,
            basketWebViewInterface = this,
        ).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Each override calls its callback before the BasicWebViewClient behaviour, so the
            // view model learns of a page start or finish before the base class handles it.
            webViewClient = object : BasicWebViewClient(TAG) {
                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    onPageStarted.invoke(url)
                    super.onPageStarted(view, url, favicon)
                }

                override fun onPageFinished(view: WebView, url: String) {
                    onPageFinished.invoke(view, url)
                    super.onPageFinished(view, url)
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // the callback decides first, otherwise the default handling applies
                    return if (shouldOverrideUrlLoading.invoke(view, request)) {
                        true
                    } else {
                        super.shouldOverrideUrlLoading(view, request)
                    }
                }

                override fun onReceivedSslError(
                    view: WebView,
                    handler: SslErrorHandler,
                    error: SslError
                ) {
                    // The dialog is requested first. The base class then receives the handler and
                    // error unchanged.
                    onShowErrorDialog()
                    super.onReceivedSslError(view, handler, error)
                }

                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest,
                    error: WebResourceError
                ) {
                    // Failures of images, scripts or inner frames reach only the base class, so a
                    // broken sub-resource does not interrupt the user.
                    if (request.isForMainFrame) {
                        // show info only for errors which are on the main frame
                        onShowErrorDialog()
                    }
                    super.onReceivedError(view, request, error)
                }
            }

            webChromeClient = object : WebChromeClient() {
                // The popup gets a new WebView whose client applies the same
                // shouldOverrideUrlLoading callback as the main page, so links opened in new
                // windows go through that same decision.
                override fun onCreateWindow(
                    view: WebView?,
                    isDialog: Boolean,
                    isUserGesture: Boolean,
                    resultMsg: Message?
                ): Boolean {
                    /*  This method is used to create a new window in response to a request
                        from JavaScript code inside the WebView, such as when a link with
                        target="_blank" is clicked.
                     */
                    val newWebView = WebView(context).apply {
                        settings.javaScriptEnabled = true
                        // The callback is captured as it was when the outer web view was built,
                        // like the other client callbacks.
                        webViewClient = BasketWebViewScreenRememberCustomWebViewOnCreateWindowTempWebViewClosure1x1x2x1x1(shouldOverrideUrlLoading)
                    }

                    (resultMsg?.obj as WebView.WebViewTransport).webView = newWebView
                    // Sending the message returns the new view to the requesting WebView, which
                    // loads the popup's address into it. Returning true tells the WebView that a
                    // window was supplied.
                    resultMsg.sendToTarget()

                    return true
                }
            }
            // This is the first load at build time. The uiState.url effect and the AndroidView
            // update block can load addresses again afterwards.
            if (URLUtil.isValidUrl(uiState.url)) {
                loadUrl(uiState.url)
            }
        }
    }
}

/**
 * Renders the content with a view model subclass whose live-event loads return success at once and
 * whose tracking records nothing, so no service is needed.
 */
@Preview
@Composable
private fun BasketWebViewScreenPreview() {
    // remember keeps one preview view model, so recomposing the preview does not build a new one
    // or a new web view.
    val model: BasketWebViewScreenViewModel =
        remember {
            object : BasketWebViewScreenViewModel(
                trackingService = TrackingServiceImpl(),
                liveEventLoadService = object : LiveEventLoadService {
                    override suspend fun loadAllLiveEventData(): ServiceResult<Unit> {
                        return ServiceResult.Success(Unit)
                    }

                    override suspend fun loadSingleLiveEventData(tdlEventId: String): ServiceResult<Unit> {
                        return ServiceResult.Success(Unit)
                    }
                }
            ) {

            }
        }

    DynamicWalletAppTheme {
        BasketWebViewScreenContent(
            modifier = Modifier.fillMaxSize(),
            urlState = rememberSaveable { mutableStateOf("https://www.google.de") },
            title = "Test Title",
            viewModelSetUrl = {},
            uiState = BasketWebViewUiState("https:www.google.de", false, false),
            viewModel = model,
            onPageStarted = {},
            onPageFinished = { _, _ -> },
            shouldOverrideUrlLoading = { _, _ -> true },
            onCloseScreen = {},
            onCloseButtonClicked = {},
            onCloseErrorDialog = {},
            onShowErrorDialog = {},
        )
    }
}

/**
 * Same setup as the first preview, but the state's third constructor argument is true, so the two
 * previews show the content under both values.
 */
@Preview
@Composable
private fun BasketWebViewScreenBottomSheetPreview() {
    val model: BasketWebViewScreenViewModel =
        remember {
            object : BasketWebViewScreenViewModel(
                trackingService = TrackingServiceImpl(),
                liveEventLoadService = object : LiveEventLoadService {
                    override suspend fun loadAllLiveEventData(): ServiceResult<Unit> {
                        return ServiceResult.Success(Unit)
                    }

                    override suspend fun loadSingleLiveEventData(tdlEventId: String): ServiceResult<Unit> {
                        return ServiceResult.Success(Unit)
                    }
                }
            ) {

            }
        }

    DynamicWalletAppTheme {
        BasketWebViewScreenContent(
            modifier = Modifier.fillMaxSize(),
            urlState = rememberSaveable { mutableStateOf("https://www.google.de") },
            title = "Test Title",
            viewModelSetUrl = {},
            uiState = BasketWebViewUiState(
                "https:www.google.de",
                false,
                true,
            ),
            viewModel = model,
            onPageStarted = {},
            onPageFinished = { _, _ -> },
            shouldOverrideUrlLoading = { _, _ -> true },
            onCloseScreen = {},
            onCloseButtonClicked = {},
            onCloseErrorDialog = {},
            onShowErrorDialog = {},
        )
    }
}

/**
 * Tag for this screen's log lines, also passed to BasicWebViewClient.
 */
private const val TAG = "BasketWebViewScreen"

/** Tracking service of the previews: records nothing. */
private class TrackingServiceImpl : TrackingService {
    override fun logEvent(eventName: String, params: Map<String, Any>?) = Unit
    override fun logScreen(screenName: String, params: Map<String, Any>?) = Unit
    override fun setUserProperty(key: String, value: String) = Unit
}
