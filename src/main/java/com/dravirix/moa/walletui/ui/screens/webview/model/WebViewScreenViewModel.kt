/*
 * Holds the state of the web view screen in one StateFlow that the UI observes, and turns WebView
 * callbacks into changes to that state. shouldOverrideUrlLoading, onPageStarted and onPageFinished
 * switch the loading flag and raise one-shot events for phone, mail, PDF and close. The UI reports
 * each handled event through onActionEventConsumed, which sets it back to consumed. The WebView
 * itself is reached only through a controller filled by attachWebView, so any call made before
 * attaching does nothing.
 */
package com.dravirix.moa.walletui.ui.screens.webview.model

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dravirix.moa.core.CoreSDK
import com.dravirix.moa.walletui.ui.screens.webview.interfaces.WebViewInterface
import com.dravirix.moa.walletui.ui.screens.webview.util.WebViewAction
import com.dravirix.moa.walletui.ui.screens.webview.views.CustomWebView
import com.dravirix.moa.walletui.ui.utils.Log

import de.palm.composestateevents.consumed
import de.palm.composestateevents.triggered

import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * ViewModel for the web view screen.
 *
 */
open class WebViewScreenViewModel : ViewModel(),
    WebViewInterface {

    companion object {
        /**
         * Shared by all instances, so each view model gets its own log tag suffix: the first is
         * _0, the second _1.
         */
        val counter: AtomicInteger = AtomicInteger(0)
    }

    /**
     * The controller keeps only a weak reference, so the WebView can be gone at any time, and
     * every use here checks for null.
     */
    private val controller = WebViewController()
    private val tag = "WebViewScreenViewModel_${counter.getAndIncrement()}"
    /**
     * The url starts empty, so the first setUrl with any non-empty url counts as a change. Fields
     * not passed here take their constructor defaults.
     */
    private val _webViewUiState = MutableStateFlow(
        WebViewUiState(
            url = "",
            isLoading = false,
            openPhoneApplication = consumed(),
        )
    )
    val webViewUiState: StateFlow<WebViewUiState> = _webViewUiState


    /**
     * Marks the given action event as consumed. Returns true if the action was handled.
     */
    open fun onActionEventConsumed(action: WebActionEvent): Boolean {
        // WEB_PAGE and EXTERNAL_WEB_PAGE leave the state unchanged and return false. All other
        // actions return true.
        return when (action) {
            WebActionEvent.PHONE_APP,
            WebActionEvent.MAIL_TO,
            WebActionEvent.PDF_APP,
            WebActionEvent.ERROR_DIALOG,
            WebActionEvent.CLOSE_PAGE -> {
                // update retries its lambda if another writer changes the state at the same
                // moment, so the lambda only builds a copy and has no side effects.
                _webViewUiState.update {
                    when (action) {
                        WebActionEvent.PHONE_APP ->
                            it.copy(openPhoneApplication = consumed())

                        WebActionEvent.MAIL_TO ->
                            it.copy(openMailToApplication = consumed())

                        WebActionEvent.PDF_APP ->
                            it.copy(openPdfApplication = consumed())

                        WebActionEvent.CLOSE_PAGE ->
                            it.copy(onCloseWebPage = consumed())

                        // ERROR_DIALOG clears the dialog flag, the same as closeErrorDialog.
                        WebActionEvent.ERROR_DIALOG ->
                            it.copy(showErrorDialog = false)

                        else -> it.copy()
                    }
                }
                true
            }


            else -> false
        }
    }

    /**
     * A repeated url is ignored, so calling setUrl("a") twice does not set isLoading back to true
     * the second time.
     */
    open fun setUrl(url: String) {
        if (url != _webViewUiState.value.url) {
            _webViewUiState.update { it.copy(url = url, isLoading = true) }
        }
    }

    override fun getWebView(): CustomWebView? = controller.webView

    override fun onBackPressedInvoked() {
        // no op, override if you want to handle onBackPressedInvoked
    }

    /**
     * If confirmation is requested without an exit description, requireNotNull throws inside the
     * update lambda and the state stays unchanged.
     */
    override fun onWebViewClose(action: WebViewAction) {
        _webViewUiState.update {
            if (action.showCloseConfirmation) {
                it.copy(exitDialogState = ExitDialogState(requireNotNull(action.exitDescription) {
                    "Exit description must not be null when showCloseConfirmation is true"
                }))
            } else {
                it.copy(onCloseWebPage = triggered(WebViewExitAction.UserDismissed))
            }
        }
    }

    /**
     * Must be called before the WebView-facing methods do anything; until then they find no
     * WebView and return.
     */
    fun attachWebView(webView: CustomWebView) {
        controller.attach(webView)
    }

    fun onResume() {
        getWebView()?.onResume()
    }

    fun onPause() {
        getWebView()?.onPause()
    }

    /**
     * Returning true stops the WebView from loading the url. Each case below that returns true has
     * the UI handle the url through a triggered event. isLoading is cleared on every call, even
     * when request is null.
     */
    open fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {

        _webViewUiState.update {
            it.copy(isLoading = false)
        }
        if (request != null && request.url != null) {
            val url: String = request.url.toString()

            // Intercept offer creation back url
            val backUrl = CoreSDK.sdkLifecycleService().getSDKConfiguration()?.offerCreationBackUrl
            // A missing configuration or back url leaves this check false. The match is by prefix,
            // so the back url with a query string added still closes the page.
            if (backUrl?.let { url.startsWith(it) } == true) {
                _webViewUiState.update { it.copy(onCloseWebPage = triggered(WebViewExitAction.CompletedWithResult)) }
                return true
            }

            if (url.startsWith("tel:")) {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    setData(Uri.parse(url))
                }
                // The event carries the whole url, such as tel:123, for the UI to open.
                _webViewUiState.update { it.copy(openPhoneApplication = triggered(url)) }
                return true
            }
            if (url.startsWith("mailto:")) {
                val regex = Regex("mailto:")
                val mailUrl = regex.replaceFirst(url, "").trim { it <= ' ' }
                _webViewUiState.update {
                    it.copy(openMailToApplication = triggered(mailUrl))
                }
                return true
            }
            // Matches a url ending in .pdf or with .pdf before a query, such as doc.pdf?dl=1. The
            // match is case-sensitive, so .PDF does not count.
            if (url.endsWith(".pdf") || url.contains(".pdf?")) {
                _webViewUiState.update {
                    it.copy(openPdfApplication = triggered(url))
                }
                return true
            }

            // Closes the screen with a result but still returns false, so the WebView loads this
            // page too. The path must match exactly.
            if (request.url.path == "/app/returnfromcustomercompletion") {
                _webViewUiState.update { it.copy(onCloseWebPage = triggered(WebViewExitAction.CompletedWithResult)) }
            }
        }

        return false
    }

    fun showErrorDialog() {
        _webViewUiState.update { it.copy(showErrorDialog = true) }
    }

    fun closeErrorDialog() {
        _webViewUiState.update { it.copy(showErrorDialog = false) }
    }

    ///////////////////////////
    //  WebViewInterface
    override fun back() {
        // viewModelScope runs on the main thread, where WebView methods must be called, whatever
        // thread back was called from.
        viewModelScope.launch {
            getWebView()?.let {
                if (it.canGoBack()) it.goBack()
            }
        }
    }


    override fun log(msg: String) {

    }

    override fun dumpWebViewStack() {

    }

    open fun onPageStarted(url: String) {
        // Paired with onPageFinished, which sets isLoading back to false.
        Log.d(tag, "--> onPageStarted : $url")
        _webViewUiState.update {
            it.copy(isLoading = true)
        }

    }

    open fun onPageFinished(
        view: WebView?,
        url: String
    ) {
        // Runs after every page load. For each link whose onclick contains window.close(), it
        // drops the handler and points href at window.Android.back(), so the link goes back in the
        // WebView history through back() above.
        view?.loadUrl(
            "javascript:" +
                    "    links = document.getElementsByTagName('a');" +
                    "    repl=0;" +
                    "    for (i=0; i<links.length; i++) {" +
                    "      if (links[i].getAttribute('onclick')) {" +
                    "         var linkVal = links[i].getAttribute('onclick');" +
                    "         if (linkVal.indexOf('window.close()') > -1) {" +
                    "            links[i].setAttribute('onclick', null);" +
                    "           links[i].setAttribute('href', 'javascript:window.Android.back()');" +
                    "           repl++;" +
                    "         }" +
                    "     }" +
                    "   };"
        )

        _webViewUiState.update {
            it.copy(isLoading = false)
        }

    }

    /**
     * Dismisses the exit confirmation dialog.
     */
    fun onDismissExitDialog() {
        // A null state hides the exit confirmation dialog.
        _webViewUiState.update { it.copy(exitDialogState = null) }
    }

}
