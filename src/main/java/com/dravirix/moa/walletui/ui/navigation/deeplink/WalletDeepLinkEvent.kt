/*
 * Models each deep-link target in the wallet UI as one case of a sealed, Java-serializable event
 * type, so a `when` over it must handle every case. Most cases carry a PATH constant and, where a
 * query value is read, a PARAM_NAME; Login and Error declare neither.
 */
package com.dravirix.moa.walletui.ui.navigation.deeplink

import com.dravirix.moa.core.api.error.CommonErrorMessage
import com.dravirix.moa.walletui.i18n.WalletTranslatable
import com.dravirix.moa.walletui.i18n.asTranslatable
import com.dravirix.moa.walletui.ui.screens.overlay.model.Overlay
import com.dravirix.moa.walletui.ui.screens.ticketreceive.models.RedeemItem

import java.io.Serializable

sealed interface WalletDeepLinkEvent : Serializable {
    data object EventOverview : WalletDeepLinkEvent {
        const val PATH = "/openoverview"
    }

    /**
     * The event id may be null here, unlike EventDetailsWallet, where it is required.
     */
    data class News(val tdlEventId: String?) : WalletDeepLinkEvent {
        companion object {
            const val PATH = "/opennews"
            const val PARAM_NAME = "tdlEventId"
        }
    }

    data class EventDetailsWallet(val tdlEventId: String) : WalletDeepLinkEvent {
        companion object {
            const val PATH = "/opendetail"
            const val PARAM_NAME = "tdlEventId"
        }
    }

    data class CRMOverlay(val overlay: Overlay? = null, val overlayId: String? = null) : WalletDeepLinkEvent {
        companion object {
            const val PATH = "/openoverlay"
            const val PARAM_NAME = "id"
        }

        /**
         * True when either field is set; with both defaults, CRMOverlay() returns false.
         */
        fun hasData(): Boolean = overlay != null || overlayId != null
    }

    data class ExternalUrl(val url: String) : WalletDeepLinkEvent {
        companion object {
            const val PATH = "/openexternal"
            const val PARAM_NAME = "url"
        }
    }

    /**
     * Declares a PATH but no PARAM_NAME; the event carries a whole RedeemItem.
     */
    data class TicketClaim(val redeemItem: RedeemItem) : WalletDeepLinkEvent {
        companion object {
            const val PATH = "/claim"
        }
    }

    data object TanValidation : WalletDeepLinkEvent {
        const val PATH = "/opentanvalidation"
    }

    data class Login(val updateAppStartupOnCancel: Boolean) : WalletDeepLinkEvent

    /**
     * Without an argument, the message falls back to the common unknown-error text.
     */
    data class Error(
        val errorWalletTranslatable: WalletTranslatable = CommonErrorMessage.UNKNOWN.asTranslatable()
    ) : WalletDeepLinkEvent
}
