/*
 * Routes URLs, JavaScript bridge calls and navigation for a basket WebView screen, and publishes
 * the result as one UI state stream. Each handler only rewrites the private MutableStateFlow by
 * copying the current BasketWebViewUiState, and uiState merges that with the base class's
 * webViewUiState. Navigation requests are one-shot events set with triggered and cleared again
 * through onActionEventConsumed, so the UI must report each event it has consumed. URL patterns
 * sent by the page through TriggerAppEvent fill three lists that shouldOverrideUrlLoading checks
 * for later requests.
 */
package com.dravirix.moa.walletui.ui.screens.webview.model

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.lifecycle.viewModelScope
import com.dravirix.moa.addon.api.tracking.TrackingService
import com.dravirix.moa.wallet.api.liveevent.LiveEventLoadService
import com.dravirix.moa.walletui.ui.screens.webview.interfaces.BasketWebViewInterface
import com.dravirix.moa.walletui.ui.screens.webview.interfaces.JavaScriptCustomEvent
import com.dravirix.moa.walletui.ui.screens.webview.interfaces.JavaScriptWebTrackingEvent
import com.dravirix.moa.walletui.ui.screens.webview.interfaces.WebViewInterface
import com.dravirix.moa.walletui.ui.utils.Log
import com.dravirix.moa.walletui.ui.utils.stateInLifecycleAware
import de.palm.composestateevents.consumed
import de.palm.composestateevents.triggered
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull

open class BasketWebViewScreenViewModel(
    private val  trackingService: TrackingService,
    private val liveEventLoadService: LiveEventLoadService,
    ) : WebViewScreenViewModel(), BasketWebViewInterface, WebViewInterface {
    companion object {
        /**
         * Shared by all instances, so each view model gets its own tag suffix: the first one
         * created logs as "_0", the next as "_1".
         */
        val counter = AtomicInteger(0)
    }
    private var isRevenueTracked = false
    /**
     * Guards onPaymentConfirmed so that repeated order-confirmation notifications from the page
     * reload live events only once per view model.
     */
    private var paymentNotificationReceived = false
    internal val tag = "BasketWebViewScreenViewModel_" + counter.getAndIncrement()

    /**
     * Each list holds substring patterns that the page sent. Entries are only appended, duplicates
     * included, and nothing in this class removes them.
     */
    private val openAsPopupList: MutableList<String> = mutableListOf<String>()
    private val openInBrowserList: MutableList<String> = mutableListOf<String>()
    private val openInAppBrowserList: MutableList<String> = mutableListOf<String>()

    private val _uiState = MutableStateFlow(BasketWebViewUiState())
    /**
     * Recomputed on Dispatchers.Default whenever either the local state or the base webViewUiState
     * changes, and it starts from a default BasketWebViewUiState before either has emitted.
     */
    val uiState: StateFlow<BasketWebViewUiState> = combine(
        _uiState.asStateFlow(),
        webViewUiState,
        BasketWebViewScreenViewModelUiStateClosure()
    ).flowOn(Dispatchers.Default).stateInLifecycleAware(viewModelScope, BasketWebViewUiState())
    override fun setUrl(url : String)
    {
        // Setting the same URL again is ignored, so it does not restart the loading indicator or
        // hide the close button.
        if (_uiState.value.url != url)
        {
            _uiState.updateAndGet {
                it.copy(
                    url = url,
                    isLoading = true,
                    showCloseButtonBottomSection = false
                )
            }
        }
    }
    public override fun onActionEventConsumed(action : WebActionEvent): Boolean {
        // The base class gets the first chance to consume the action; only actions it does not
        // handle fall through to this when.
        if (!super.onActionEventConsumed(action))
        {
            when (action) {
                // After being cleared, this branch falls out of the when and reaches the final
                // return true.
                WebActionEvent.WEB_PAGE -> {
                    _uiState.update {
                        it.copy(onNavigateWebPage = consumed())
                    }
                }
                WebActionEvent.EXTERNAL_WEB_PAGE -> {
                    _uiState.update {
                        it.copy(onNavigateExternalWebPage = consumed())
                    }
                    return true
                }
                else -> {
                    Log.w(tag, "--> onActionEventConsumed unhandled action $action")
                    return false
                }
            }
        }
        return true
    }
    /**
     * Returning true stops the WebView from loading the URL itself. The checks run in order and
     * the first match wins, so a URL containing both "ctsaffiliate=" and a stored popup pattern
     * opens externally.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        if (super.shouldOverrideUrlLoading(view, request)){
            return true
        }
        // Any request the base class did not take clears the loading flag and hides the close
        // button before the rules below are applied.
        _uiState.update {
            it.copy(isLoading = false, showCloseButtonBottomSection = false)
        }
        val url = request?.url?.toString()
        url?.let{
            if(url.indexOf("evetrackio") > 0) {
                Log.w(tag, " revenue tracking not implmented yet $isRevenueTracked")
                if (!isRevenueTracked)
                {
                    isRevenueTracked = true
                }
                showCloseButtonBottomSection()
                view?.clearHistory()
                return true
            } else if(url.contains("ctsaffiliate=")) {
                showExternalWebPage(url)
                return true
            } else if(url.contains("doc=popup") || url.contains("lipa=popup")) {
                showWebPage(url)
                return true
            } else if(url.endsWith("error.html")) {
                showWebPage(url)
                return true
            }else if(url.contains("fun=express_ticket") || url.contains("lipa=pdf")) {
                Uri.parse(url).getQueryParameter("ordernummer")
                Log.w(tag, "@@ fun=express_ticket or lipa=pdf,  Not Implemented Yet")
                return true
            }
            else if(isUrlInPopUpList(url)) {
                    showWebPage(url)
                    return true
            }
            else if(isOpenInBrowser(url)){
                    showExternalWebPage(url)
                    return true
            }
            else if(isOpenInAppBrowser(url)){
                    showWebPage(url)
                    return true
            }
            else if(url.endsWith(".pkpass")){// for iPhone's wallet
                    Log.w(tag, "open pkpass (iOS wallet)")
            }
            else if(url.contains("eticket/api/google")){
                    Log.w(tag, "open E-Ticket $url")
                    showExternalWebPage(url)
                return true
            }
        }
        return false
    }

    private fun showWebPage(url:String) {
        _uiState.update {
            it.copy(onNavigateWebPage = triggered(url))
        }
    }
    private fun showExternalWebPage(url:String) {
        _uiState.update {
            it.copy(onNavigateExternalWebPage = triggered(url))
        }
    }

    private fun showCloseButtonBottomSection() {
        _uiState.update {
            it.copy(showCloseButtonBottomSection = true)
        }
    }

    override fun trackOrderConfirmation(rev:Int, orderId:Int, currencyIso:String?) {

        Log.d(tag, "--> trackOrderConfirmation : Not yet implemented : rev : $rev, orderId : $orderId,, currencyIso $currencyIso")
    }
    override fun setJavaScriptCustomEvent(javaScriptCustomEvent : JavaScriptCustomEvent) {
        Log.d(tag, "--> setJavaScriptCustomEvent : $javaScriptCustomEvent")
        when (javaScriptCustomEvent.action) {
            "openAsPopup" -> {
                openAsPopupList.addAll(javaScriptCustomEvent.patternList)
            }
            "openInBrowser" -> {
                openInBrowserList.addAll(javaScriptCustomEvent.patternList)
            }
            "openInAppBrowser" -> {
                openInAppBrowserList.addAll(javaScriptCustomEvent.patternList)
            }
        }
    }
    override fun closeCustomerDataWebView(customEvent: JavaScriptCustomEvent?) {
        Log.d(tag, "--> closeCustomerDataWebView : Not yet implemented : $customEvent")
    }

    override fun handleLogin(customEvent: JavaScriptCustomEvent?) {
        Log.d(tag, "--> handleLogin Not yet implemented : $customEvent")
    }

    override fun handleTicketReturn(customEvent: JavaScriptCustomEvent?) {
        Log.d(tag, "--> handleTicketReturn : Not yet implemented: $customEvent")
    }

    /**
     * When there is no WebView, or it has no earlier page, back closes the basket screen instead
     * of navigating.
     */
    override fun back() {
        viewModelScope.launch {
            val webView = getWebView()

            if (webView != null)
            {
                if (webView.canGoBack())
                    webView.goBack()
                else    // webview has no history anymore -> basket view should be closed!
                    _uiState.update {
                        it.copy(onCloseBasketWebPage = triggered)
                    }
            }
            else
            // webview not available anymore -> basket view should be closed!
                _uiState.update {
                    it.copy(onCloseBasketWebPage = triggered)
                }
        }
    }

    /**
     * Parses the JSON into a JavaScriptCustomEvent and dispatches it by action. A parse failure is
     * logged rather than thrown, and an action not listed here is ignored.
     */
    override fun TriggerAppEvent(jsonStr: String) {
        try {
            val event = Json.decodeFromString<JavaScriptCustomEvent>(jsonStr)
            when (event.action) {
                "openAsPopup",
                "openInBrowser",
                "openInAppBrowser" -> {
                    setJavaScriptCustomEvent(event)
                }

                "pppPrepare" -> {
                    Log.w(tag, "TriggerAppEvent $event not supported !!")
                }
                "userDataChanged",
                "finishAction" -> {
                    closeCustomerDataWebView(event)
                }
                "signOn"-> {
                    handleLogin(event)
                }
                "ticketReturnRequestCreated"-> {
                    handleTicketReturn(event)
                }
            }
        }
        catch(e: Exception)
        {
            Log.e(tag, "parse '$jsonStr'", e)
        }
    }

    override fun CheckoutPaymentEvent(jsonStr: String) {
        // Checkout payment events are not handled.
    }

    /**
     * Only a page type equal to ORDER_CONFIRMATION's pageType is acted on; every other value is
     * logged.
     */
    override fun RootChangeNotification(pageType: String) {
        when (pageType) {
            BasketPaymentStep.ORDER_CONFIRMATION.pageType -> onPaymentConfirmed()
            else -> Log.i(tag, "Unhandled RootChangeNotification event + '$pageType'")
        }
    }

    fun onCloseButtonClicked()  {
        _uiState.update {
            it.copy(onCloseBasketWebPage = triggered)
        }
    }

    private fun onPaymentConfirmed() {
        if (!paymentNotificationReceived) {
            // Launched in GlobalScope, so the reload is not cancelled when viewModelScope is
            // cleared as the screen closes.
            GlobalScope.launch {
                liveEventLoadService.loadAllLiveEventData()
            }
            showCloseButtonBottomSection()
            paymentNotificationReceived = true
        }

    }

    override fun showTrackingDialog() {
        Log.w(tag, "--> showTrackingDialog not implemented yet")
    }

    /**
     * Parses the JSON into a JavaScriptWebTrackingEvent. "setUserProperty" passes a missing value
     * on as an empty string, "logEvent" forwards the params, and any other command or any parse
     * error is only logged.
     */
    override fun TrackingEvent(jsonStr: String) {
        try {
              val event = Json.decodeFromString<JavaScriptWebTrackingEvent>(jsonStr)
            if (event.command == "setUserProperty") {
                setUserProperty(event.name, event.value.orEmpty())
            }else if(event.command == "logEvent") {
                logEvent(event.name, event.params)
            }
            else
            {
                Log.e(tag,"TrackingEvent : Unknown command: ${event.command}")
            }
        }
        catch(e: Exception)
        {
           Log.e(tag, "parse '$jsonStr'", e)
        }
    }

    override fun onPageStarted(url: String) {
        Log.d(tag, "--> onPageStarted : $url")
        _uiState.updateAndGet {
            it.copy(isLoading = true)
        }
    }

    /**
     * The JavaScript is injected again after every finished page, because each new page load needs
     * it again, and this happens before the base class handles the finish.
     */
    override fun onPageFinished( view: WebView?,url: String) {
        view?.let{
            JavaScriptInjectionHelper.addJavaScriptInjection(it)
        }
        _uiState.updateAndGet {
            it.copy(isLoading = false)
        }
        super.onPageFinished(view, url)
    }

    /**
     * The order of checks matters. A quoted "true" stays the String "true", an unquoted 42 becomes
     * Long 42, an unquoted 4.2 fails longOrNull and becomes Double 4.2, and JSON null matches none
     * of them and gives null.
     */
    fun JsonPrimitive.toPrimitiveValue(): Any? =when {
        isString -> content
        booleanOrNull != null -> booleanOrNull
        longOrNull != null -> longOrNull
        doubleOrNull != null -> doubleOrNull
        else -> null
    }
    private fun logEvent( name:String, params:Map<String,Any>){
        // Values that are not JsonPrimitive, such as nested objects or arrays, and primitives that
        // convert to null are dropped. For example {"a":1,"b":{"c":2},"d":null} reaches the
        // tracking service as {a=1L}.
        val convertedParams = params.mapNotNull { (key, value) ->
            (value as? JsonPrimitive)?.toPrimitiveValue()?.let {
                key to it
            }
        }.toMap(HashMap())
        trackingService.logEvent(name, convertedParams)
    }

    private fun setUserProperty(name:String, value:String) {
        trackingService.setUserProperty(name, value)
    }

    /**
     * A URL that matches several lists is handled by whichever check shouldOverrideUrlLoading
     * reaches first: popup, then browser, then in-app browser.
     */
    private fun isUrlInPopUpList(url:String):Boolean{
        // A match means the URL contains some stored pattern as a substring. For example,
        // the pattern "a/b" matches the URL "a/b?x=1".
        return openAsPopupList.any{ url.contains(it) }
    }
    private fun isOpenInBrowser(url:String):Boolean{
        return openInBrowserList.any{ url.contains(it) }
    }
    private fun isOpenInAppBrowser(url:String):Boolean{
        return openInAppBrowserList.any{ url.contains(it) }
    }

}
