/*
 * Wraps the held WebView in a new rounded-corner frame painted with the requested background
 * color. The WebView is first detached from any parent it already has.
 */
package net.consentmanager.cm_sdk_android_v3

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout

/**
 * Container for the WebView with proper layout handling
 */
class WebViewContainer(private val webView: WebView) {
    
    /**
     * Create a FrameLayout container for the WebView
     */
    fun createContainer(context: Context, backgroundColor: Int): RoundedCornerFrameLayout {
        return RoundedCornerFrameLayout(context).apply {
            setBackgroundColor(backgroundColor)
            addWebViewSafely(this)
        }
    }
    
    /**
     * Safely add WebView to container
     */
    private fun addWebViewSafely(container: FrameLayout) {
        try {
            // Android throws if a view that already has a parent is added elsewhere. Because of
            // this step, a second createContainer call takes the WebView away from the first
            // container.
            if (webView.parent != null && webView.parent is ViewGroup) {
                (webView.parent as ViewGroup).removeView(webView)
            }
            
            // A transparent WebView lets the container's background color show through.
            webView.setBackgroundColor(Color.TRANSPARENT)
            container.addView(webView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 
                ViewGroup.LayoutParams.MATCH_PARENT
            ))
        } catch (e: Exception) {
            // The exception is not logged, and the container is still returned, possibly without
            // the WebView.
            Log.e("CMP SDK", "Error adding webview")
        }
    }
}
