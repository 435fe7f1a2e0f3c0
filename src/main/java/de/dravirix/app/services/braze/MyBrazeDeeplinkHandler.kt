package de.dravirix.app.services.braze

import android.content.Context

import com.braze.ui.BrazeDeeplinkHandler
import com.braze.ui.actions.UriAction

import de.dravirix.app.AppVisibility

class MyBrazeDeeplinkHandler(
    private val onBrazeUrlClicked: OnBrazeUrlClicked,
) : BrazeDeeplinkHandler() {
    /**
     * Runs the click callback for every channel, and additionally lets Braze open push links when
     * the app is not in the foreground.
     */
    override fun gotoUri(
        context: Context,
        uriAction: UriAction,
    ) {
        // Push links are opened by Braze itself only while the app is in the background
        if (uriAction.channel.name == "PUSH" && !AppVisibility.isInForeground) {
            super.gotoUri(context, uriAction)
        }

        // Called even after super.gotoUri, so background push clicks reach both handlers.
        onBrazeUrlClicked.onUrlClicked(uriAction.uri)
    }
}
