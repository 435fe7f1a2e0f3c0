/*
 * Shows a serialized Overlay from the launching intent in a Compose view and maps its three
 * callbacks to the ok, secondary and cancel buttons. onCreate checks the extra before anything is
 * tracked or drawn, and every button path ends in onButton, the only place that closes the
 * activity.
 */
package de.dravirix.app.activities.overlay

import android.os.Bundle
import androidx.activity.compose.setContent
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import de.dravirix.app.activities.ComponentContentActivity
import de.dravirix.app.activities.overlay.pojo.Overlay
import de.dravirix.app.activities.overlay.pojo.OverlayButton
import de.dravirix.app.activities.overlay.view.OverlayCampaignView
import de.dravirix.app.bus.InAppLinkEvent
import de.dravirix.app.dagger.Injector

/**
 * A CRM overlay (intent extra "overlay", from OverlayService): its first page with the primary, secondary and close
 * buttons. A button sends its click tracking, opens its in-app link and closes the overlay; the overlay's page
 * tracking is sent when it is shown.
 */
class OverlayCampaignActivity : ComponentContentActivity() {

    override fun getLayoutResourceId(): Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast yields null when the intent has no extra under this key.
        val overlay = intent.getSerializableExtra(EXTRA_OVERLAY) as Overlay?
        if (overlay == null || overlay.pages.isNullOrEmpty()) {
            // With no overlay or no pages there is nothing to show, so the activity closes before
            // the shown callback runs; the return is needed because finish() does not end
            // onCreate.
            finish()
            return
        }
        viewModel.onOverlayShown(overlay)
        setContent {
            EDSAppTheme {
                OverlayCampaignView(
                    overlay = overlay,
                    onPrimaryButtonAction = { onButton(overlay.okButton) },
                    onSecondaryButtonAction = { onButton(overlay.secondaryButton) },
                    onCloseAction = { onButton(overlay.cancelButton) }
                )
            }
        }
    }

    /**
     * A null button, or one with no tracking or link, still closes the overlay; an empty link is
     * skipped rather than posted, and tracking is sent before the link event.
     */
    private fun onButton(button: OverlayButton?) {
        val component = Injector.getApplicationComponent()
        button?.clickTracking?.let { component.getTrackingService().track(it) }
        button?.inAppLink?.takeIf { it.isNotEmpty() }?.let { component.rxBus().post(InAppLinkEvent(it)) }
        finish()
    }

    private companion object {
        /**
         * Senders must put the Overlay under this exact key.
         */
        const val EXTRA_OVERLAY = "overlay"
    }
}
