/*
 * A single hook for running a JavaScript string, such as JavaScriptHelper.createJavaScriptEvent
 * output.
 */
package com.dravirix.moa.walletui.ui.screens.webview.interfaces

interface JavaScriptEvaluateInterface {
    fun evaluateJavascript(javaScript: String)
}
