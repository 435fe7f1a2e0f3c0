/*
 * Builds and fires Android intents for web content: screens for in-app web views, and outside apps
 * for phone links, mail and PDFs. The web view intents carry the URL, an optional title and the
 * action as string extras. The PDF path tries a PDF viewer first, then a plain view intent, then a
 * toast, and logs each failure through the injected logging service.
 */
package com.dravirix.moa.walletui.ui.screens.webview.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import com.dravirix.moa.core.api.logging.LoggingService
import com.dravirix.moa.walletui.ui.screens.webview.activities.BasketWebViewComposeActivity
import com.dravirix.moa.walletui.ui.screens.webview.activities.WebViewComposeActivity

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object WebViewIntentActions : KoinComponent {

    /**
     * Resolved lazily from Koin on first use, and used only by the PDF paths. A logging binding
     * must therefore exist before a PDF fails to open.
     */
    private val loggingService: LoggingService by inject()

    /**
     * Puts the same extras as getWebViewIntent, but starts the activity right away instead of
     * returning the intent.
     */
    fun startWebViewActivity(
        activity: Activity,
        title: String?,
        url: String,
        action: WebViewAction,
    ) {
        val i = Intent(activity, WebViewComposeActivity::class.java)
        i.putExtra("INTENT_WEB_URL", url)
        if (title != null) {
            i.putExtra("INTENT_TITLE", title)
        }
        // Stores the constant's name string, not the enum itself, so renaming a constant changes
        // the value that is sent.
        i.putExtra("INTENT_WEBVIEW_ACTION", action.name)
        activity.startActivity(i)
    }

    fun getWebViewIntent(
        activity: Activity,
        title: String?,
        url: String,
        action: WebViewAction,
    ): Intent {
        val i = Intent(activity, WebViewComposeActivity::class.java)
        i.putExtra("INTENT_WEB_URL", url)
        if (title != null) {
            i.putExtra("INTENT_TITLE", title)
        }
        i.putExtra("INTENT_WEBVIEW_ACTION", action.name)
        return i
    }

    /**
     * The parameter order differs from the other builders, with url before title. The URL also
     * goes under INTENT_SHOW_URL rather than INTENT_WEB_URL, and the target is the basket
     * activity.
     */
    fun getBasketWebViewIntent(
        activity: Activity,
        url: String,
        title: String?,
        action: WebViewAction,
    ): Intent {
        val i = Intent(activity, BasketWebViewComposeActivity::class.java)
        i.putExtra("INTENT_SHOW_URL", url)
        if (title != null) {
            i.putExtra("INTENT_TITLE", title)
        }
        i.putExtra("INTENT_WEBVIEW_ACTION", action.name)
        return i
    }

    fun startPhoneAction(activity: Activity, phoneNumber: String) {
        // The string is parsed as given, so it must already be a URI such as tel:123. A bare
        // number gives a URI with no scheme.
        val browse = Intent(Intent.ACTION_VIEW, Uri.parse(phoneNumber))
        activity.startActivity(browse)
    }

    fun startMailToAction(activity: Activity, mailTo: String) {
        // Passes the address as the only recipient in EXTRA_EMAIL. Unlike the PDF path, nothing
        // here catches ActivityNotFoundException, so it reaches the caller.
        Intent(Intent.ACTION_SEND)
            .setType("plain/text")
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(mailTo))
            .also(activity::startActivity)
    }

    fun startPdfAction(activity: Activity, url: String) {
        try {
            Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.parse(url), "application/pdf")
                .apply {
                    // NO_HISTORY keeps the viewer out of the back stack once the user leaves it.
                    flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                }
                .also(activity::startActivity)
        } catch (e: ActivityNotFoundException) {
            loggingService.logExceptionMapping(
                "WebViewIntentActions",
                "No app found to handle PDF $url",
                e,
            )
            // If no app accepts the PDF MIME type, the same URL is offered to any handler of a
            // generic view intent, such as a browser.
            openInBrowserFallback(activity, url)
        }
    }

    private fun openInBrowserFallback(activity: Activity, url: String) {
        try {
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).also(activity::startActivity)
        } catch (e: ActivityNotFoundException) {
            loggingService.logExceptionMapping(
                "WebViewIntentActions",
                "No browser available to open PDF $url",
                e,
            )
            // Last resort, used when neither a PDF viewer nor a generic viewer accepted the URL.
            // The message is a fixed English string.
            Toast.makeText(
                activity,
                "Unable to open PDF. Please install a PDF reader or browser.",
                Toast.LENGTH_LONG,
            ).show()
        }
    }
}
