/*
 * A WebView subclass that turns on JavaScript, registers one JavaScriptHelper bridge under the
 * name Android, and also registers it as AppEvent and TrackingEvent when a basket interface is
 * given. It sends page console errors and warnings to Logcat. Other code can push scripts in
 * through evaluateJavascript, which switches to the UI thread of the hosting activity found by
 * unwrapping the context. Pause and resume send AppPause and AppResume events to the page, and the
 * real pause waits 100 ms. Scroll changes go to an optional callback, and destroy clears history,
 * cache and child views first.
 */
package com.dravirix.moa.walletui.ui.screens.webview.views

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.annotation.Nullable

import com.dravirix.moa.walletui.ui.screens.webview.interfaces.BasketWebViewInterface
import com.dravirix.moa.walletui.ui.screens.webview.interfaces.JavaScriptEvaluateInterface
import com.dravirix.moa.walletui.ui.screens.webview.interfaces.JavaScriptHelper
import com.dravirix.moa.walletui.ui.screens.webview.interfaces.WebViewInterface

import java.util.concurrent.atomic.AtomicInteger

@SuppressLint("SetJavaScriptEnabled")
class CustomWebView(context: Context, webViewInterface: WebViewInterface, basketWebViewInterface: BasketWebViewInterface?) : WebView(context),
    JavaScriptEvaluateInterface {

    private var mOnScrollChangedCallback: OnScrollChangedCallback? = null
    /**
     * Each instance takes the next value from the shared counter, giving tags such as
     * CustomWebView_0 and then CustomWebView_1.
     */
    private val classTag = "CustomWebView_${instanceCounter.getAndIncrement()}"

    companion object {
        // make sure we don't have a Name clash
        private val instanceCounter = AtomicInteger(0)
    }

    init {
        // Runs during construction, so the bridges and the chrome client are set before a caller
        // can load any URL.
        initCustomWebView(webViewInterface, basketWebViewInterface)
    }

    @Suppress("DEPRECATION")
    fun initCustomWebView(webViewInterface: WebViewInterface, basketWebViewInterface: BasketWebViewInterface?) {
        scrollBarStyle = SCROLLBARS_OUTSIDE_OVERLAY

        // Skips these settings in the layout editor preview, where isInEditMode is true.
        if (!isInEditMode) {
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.setSupportMultipleWindows(true)
            settings.domStorageEnabled = true
            settings.allowFileAccess = false
        }

        clearHistory()

        try {
            // One helper instance backs every registered name, so calls through any of them reach
            // the same webViewInterface and basketWebViewInterface.
            val jsHelper = JavaScriptHelper(webViewInterface, basketWebViewInterface)
            addJavascriptInterface(
                jsHelper,
                "Android"
            )

            // The extra names are added only when basketWebViewInterface is non-null.
            if (basketWebViewInterface != null) {
                addJavascriptInterface(
                    jsHelper,
                    "AppEvent"
                )
                addJavascriptInterface(
                    jsHelper,
                    "TrackingEvent"
                )
            }
        } catch (e: Exception) {
            // If registration fails, the page may lack some or all bridges, but the view is still
            // built and the chrome client is still set.
            Log.e(classTag, "can't set JavaScriptHelper!", e)
        }

        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                Log.d(classTag, "--> onProgressChanged, progress : $newProgress")
            }

            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                try {
                    val msg = ("onConsoleMessage  :'" + consoleMessage.message() + "' JavaScript '" + consoleMessage.messageLevel().name + "' -- From line "
                            + consoleMessage.lineNumber() + " of "
                            + consoleMessage.sourceId())

                    // Only ERROR and WARNING messages are logged. Other levels are dropped but
                    // still reported as handled.
                    when (consoleMessage.messageLevel()) {
                        ConsoleMessage.MessageLevel.ERROR -> Log.e(classTag, msg)
                        ConsoleMessage.MessageLevel.WARNING -> Log.w(
                            classTag,
                            msg
                        )
                        else -> {}
                    }
                    // Returning true marks the message as handled by this client.
                    return true
                } catch (e: Exception) {
                    Log.e(classTag, "onConsoleMessage $consoleMessage", e)
                    // If building or logging the message throws, the default handling takes over.
                    return super.onConsoleMessage(consoleMessage)
                }
            }
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Called after the base class updates scroll state. l and t are the new horizontal and
        // vertical offsets, and oldl and oldt are the previous ones.
        mOnScrollChangedCallback?.onScroll(l, t, oldl, oldt)
    }

    fun setOnScrollChangedCallback(
            onScrollChangedCallback: OnScrollChangedCallback?) {
        mOnScrollChangedCallback = onScrollChangedCallback
    }

    interface OnScrollChangedCallback {
        fun onScroll(l: Int, t: Int, oldl: Int, oldt: Int)
    }

    @Nullable
    private fun getActivity(): Activity? {
        var context = context
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }

    @Nullable
    private fun getWebViewInterface(): WebViewInterface? {
        var context = context
        while (context is ContextWrapper) {
            if (context is WebViewInterface) {
                return context
            }
            context = context.baseContext
        }
        return null
    }

    /**
     * Calls the platform two-argument overload on the activity's UI thread. runOnUiThread runs it
     * at once if already on that thread and posts it otherwise. If no Activity is found, the
     * script is dropped, and any exception is swallowed.
     */
    override fun evaluateJavascript(javaScript: String) {
        try {
            getActivity()?.runOnUiThread {
                this@CustomWebView.evaluateJavascript(javaScript) { /* no need for results */ }
            }
        } catch (e: Exception) {
            // ignored
        }
    }

    override fun onPause() {
        // first raise Event and continue to onPause after a 100ms delay.
        // so webview can react to onPause event
        evaluateJavascript(JavaScriptHelper.createJavaScriptEvent("AppPause"))
        // The base pause is posted 100 ms later on the main looper, so the AppPause script queued
        // just before it can run while the page is still active.
        Handler(Looper.getMainLooper()).postDelayed({
            // continue pause
            try {
                super@CustomWebView.onPause()
            } catch (e: Exception) {
                Log.e(classTag, "delayed pause", e)
            }
        }, 100)
    }

    override fun onResume() {
        super.onResume()
        // Resumes JavaScript timers, which apply to every WebView in the process, not only this
        // one.
        resumeTimers()
        // raise event Resume
        evaluateJavascript(JavaScriptHelper.createJavaScriptEvent("AppResume"))
    }

    override fun destroy() {
        try {
            // A failure here is logged and does not stop super.destroy from running.
            clearHistory()
            clearCache(true)
            removeAllViews()
        } catch (e: Exception) {
            Log.e(classTag, "clean up webview", e)
        }

        super.destroy()
    }

    /**
     * WebSettings pins defaultFontSize to the range 1 to 72, so a value of 100 acts as 72.
     */
    fun modifyFontSettings(defaultFontSize: Int, fontFamily: String?) {
        settings.defaultFontSize = defaultFontSize
        settings.standardFontFamily = fontFamily
    }
}
