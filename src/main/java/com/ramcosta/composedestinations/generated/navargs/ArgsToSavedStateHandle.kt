/*
 * Copies each screen's navigation-argument object into a SavedStateHandle, one entry per property,
 * so a handle holding a destination's arguments can be built straight from the typed object. Each
 * extension function takes an optional handle, which defaults to a new empty one. It writes every
 * property through the nav type that matches that property's type and returns the same handle.
 * Strings, booleans and ints go through the shared primitive nav types, while records and enums
 * use their own nav types imported alongside. Each entry's key equals the property name, and any
 * reader must use that exact key to get the value back.
 */
package com.ramcosta.composedestinations.generated.navargs

import androidx.lifecycle.SavedStateHandle

import com.dravirix.moa.walletui.ui.screens.bottommodal.InfoBottomSheetNavArgs
import com.dravirix.moa.walletui.ui.screens.dialog.error.ErrorDialogNavArgs
import com.dravirix.moa.walletui.ui.screens.eventdetail.EventDetailScreenNavArgs
import com.dravirix.moa.walletui.ui.screens.eventdetail.venueinfo.VenueInfoNavArgs
import com.dravirix.moa.walletui.ui.screens.login.LoginNavArgs
import com.dravirix.moa.walletui.ui.screens.overlay.OverlayDialogScreenNavArgs
import com.dravirix.moa.walletui.ui.screens.overview.OverviewScreenNavArgs
import com.dravirix.moa.walletui.ui.screens.p24only.messagehub.dialog.MessageHubInfoDialogScreenNavArgs
import com.dravirix.moa.walletui.ui.screens.startup.trackingconsent.TrackingConsentScreenNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelforward.CancelForwardTicketNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket.CancelTicketNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.FanSaleNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.FanSalePublishNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.FanSaleSummaryNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.forward.ForwardTicketNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.handback.HandBackTicketNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.TicketPersonalizationScreenNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketselection.TicketPersonalizationTicketSelectionNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.TicketTabNavArgs
import com.dravirix.moa.walletui.ui.screens.ticketreceive.TicketReceiveNavArgs
import com.dravirix.moa.walletui.ui.screens.webview.screens.BasketWebViewScreenNavArgs
import com.dravirix.moa.walletui.ui.screens.webview.screens.WebViewScreenNavArgs
import com.ramcosta.composedestinations.generated.navtype.venueDestinationEnumNavType
import com.ramcosta.composedestinations.generated.navtype.webViewActionEnumNavType
import com.ramcosta.composedestinations.generated.navtype.fanSalePublishedUiNavType
import com.ramcosta.composedestinations.generated.navtype.fanSaleSummaryUiNavType
import com.ramcosta.composedestinations.generated.navtype.overlayNavType
import com.ramcosta.composedestinations.generated.navtype.passIdsNavArgsNavType
import com.ramcosta.composedestinations.generated.navtype.redeemItemNavType
import com.ramcosta.composedestinations.generated.navtype.walletTranslatableNavType
import com.ramcosta.composedestinations.navargs.primitives.booleanNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsEnumNavType
import com.ramcosta.composedestinations.navargs.primitives.intNavType
import com.ramcosta.composedestinations.navargs.primitives.stringNavType

/**
 * Writes four entries: three strings and the deep-link flag. A handle passed in is changed in
 * place and also returned, so the caller may keep its own reference or use the result.
 */
public fun MessageHubInfoDialogScreenNavArgs.toSavedStateHandle(handle: SavedStateHandle =
    SavedStateHandle()): SavedStateHandle {
  stringNavType.put(handle, "messageId", messageId)
  stringNavType.put(handle, "tdlEventId", tdlEventId)
  stringNavType.put(handle, "webEventId", webEventId)
  booleanNavType.put(handle, "isFromDeepLink", isFromDeepLink)
  return handle
}

public fun InfoBottomSheetNavArgs.toSavedStateHandle(handle: SavedStateHandle = SavedStateHandle()):
    SavedStateHandle {
  stringNavType.put(handle, "headerText", headerText)
  stringNavType.put(handle, "bodyText", bodyText)
  return handle
}

/**
 * Keys written here, such as "tdlEventId" and "isFromDeepLink", recur across many destinations in
 * this file, so reusing one handle for two argument objects leaves entries from both in it.
 */
public fun ForwardTicketNavArgs.toSavedStateHandle(handle: SavedStateHandle = SavedStateHandle()):
    SavedStateHandle {
  stringNavType.put(handle, "tdlEventId", tdlEventId)
  booleanNavType.put(handle, "isFromDeepLink", isFromDeepLink)
  stringNavType.put(handle, "tdlTicketId", tdlTicketId)
  return handle
}

public fun HandBackTicketNavArgs.toSavedStateHandle(handle: SavedStateHandle = SavedStateHandle()):
    SavedStateHandle {
  stringNavType.put(handle, "tdlEventId", tdlEventId)
  stringNavType.put(handle, "tdlTicketId", tdlTicketId)
  return handle
}

/**
 * Writes the same two keys as HandBackTicketNavArgs, only in the opposite order. The order of puts
 * does not change what a reader finds, because each key is written once within a function.
 */
public fun CancelForwardTicketNavArgs.toSavedStateHandle(handle: SavedStateHandle =
    SavedStateHandle()): SavedStateHandle {
  stringNavType.put(handle, "tdlTicketId", tdlTicketId)
  stringNavType.put(handle, "tdlEventId", tdlEventId)
  return handle
}

public
    fun TicketPersonalizationTicketSelectionNavArgs.toSavedStateHandle(handle: SavedStateHandle =
    SavedStateHandle()): SavedStateHandle {
  stringNavType.put(handle, "tdlTicketId", tdlTicketId)
  stringNavType.put(handle, "tdlEventId", tdlEventId)
  // maxItems goes in through the int nav type, so a selection limit of 3 is stored under
  // "maxItems" as the integer 3, not as text.
  intNavType.put(handle, "maxItems", maxItems)
  return handle
}

public fun TicketPersonalizationScreenNavArgs.toSavedStateHandle(handle: SavedStateHandle =
    SavedStateHandle()): SavedStateHandle {
  stringNavType.put(handle, "tdlTicketId", tdlTicketId)
  stringNavType.put(handle, "tdlEventId", tdlEventId)
  return handle
}

public fun CancelTicketNavArgs.toSavedStateHandle(handle: SavedStateHandle = SavedStateHandle()):
    SavedStateHandle {
  stringNavType.put(handle, "tdlEventId", tdlEventId)
  // CancelTicketNavArgs and FanSaleNavArgs store the ticket under "initialTicketId" rather than
  // "tdlTicketId", so a reader must pick the key that matches the destination.
  stringNavType.put(handle, "initialTicketId", initialTicketId)
  return handle
}

public fun FanSaleNavArgs.toSavedStateHandle(handle: SavedStateHandle = SavedStateHandle()):
    SavedStateHandle {
  stringNavType.put(handle, "tdlEventId", tdlEventId)
  stringNavType.put(handle, "initialTicketId", initialTicketId)
  return handle
}

public fun FanSalePublishNavArgs.toSavedStateHandle(handle: SavedStateHandle = SavedStateHandle()):
    SavedStateHandle {
  // The whole published-sale record is stored under one key, and fanSalePublishedUiNavType decides
  // how it is put into the handle.
  fanSalePublishedUiNavType.put(handle, "fanSalePublishedUi", fanSalePublishedUi)
  return handle
}

public fun FanSaleSummaryNavArgs.toSavedStateHandle(handle: SavedStateHandle = SavedStateHandle()):
    SavedStateHandle {
  // Writes two entries, each through its own dedicated nav type: the pass ids under
  // "passIdsNavArgs" and the summary record under "summaryUi".
  passIdsNavArgsNavType.put(handle, "passIdsNavArgs", passIdsNavArgs)
  fanSaleSummaryUiNavType.put(handle, "summaryUi", summaryUi)
  return handle
}

public fun TicketTabNavArgs.toSavedStateHandle(handle: SavedStateHandle = SavedStateHandle()):
    SavedStateHandle {
  stringNavType.put(handle, "tdlTicketId", tdlTicketId)
  booleanNavType.put(handle, "isFromDeepLink", isFromDeepLink)
  stringNavType.put(handle, "tdlEventId", tdlEventId)
  return handle
}

public fun ErrorDialogNavArgs.toSavedStateHandle(handle: SavedStateHandle = SavedStateHandle()):
    SavedStateHandle {
  // The error's translatable object goes in whole under "errorWalletTranslatable" through
  // walletTranslatableNavType, not as a plain string.
  walletTranslatableNavType.put(handle, "errorWalletTranslatable", errorWalletTranslatable)
  return handle
}

public fun TrackingConsentScreenNavArgs.toSavedStateHandle(handle: SavedStateHandle =
    SavedStateHandle()): SavedStateHandle {
  // Only one entry is written, the splash-screen flag under "isFromSplashScreen".
  booleanNavType.put(handle, "isFromSplashScreen", isFromSplashScreen)
  return handle
}

public fun TicketReceiveNavArgs.toSavedStateHandle(handle: SavedStateHandle = SavedStateHandle()):
    SavedStateHandle {
  // The redeem item is a single record written by redeemItemNavType under "redeemItem".
  redeemItemNavType.put(handle, "redeemItem", redeemItem)
  return handle
}

public fun EventDetailScreenNavArgs.toSavedStateHandle(handle: SavedStateHandle =
    SavedStateHandle()): SavedStateHandle {
  stringNavType.put(handle, "tdlEventId", tdlEventId)
  booleanNavType.put(handle, "isFromDeepLink", isFromDeepLink)
  return handle
}

public fun VenueInfoNavArgs.toSavedStateHandle(handle: SavedStateHandle = SavedStateHandle()):
    SavedStateHandle {
  stringNavType.put(handle, "venueId", venueId)
  stringNavType.put(handle, "imageUrl", imageUrl)
  stringNavType.put(handle, "text", text)
  // Unlike the three strings before it, the destination enum is written with a nav type specific
  // to its enum class.
  venueDestinationEnumNavType.put(handle, "destination", destination)
  return handle
}

public fun BasketWebViewScreenNavArgs.toSavedStateHandle(handle: SavedStateHandle =
    SavedStateHandle()): SavedStateHandle {
  // The same keys are used here as in WebViewScreenNavArgs, so a reader of either handle can read
  // "webUrl", "title" and "action" the same way.
  stringNavType.put(handle, "webUrl", webUrl)
  stringNavType.put(handle, "title", title)
  webViewActionEnumNavType.put(handle, "action", action)
  return handle
}

public fun WebViewScreenNavArgs.toSavedStateHandle(handle: SavedStateHandle = SavedStateHandle()):
    SavedStateHandle {
  // Mirrors the basket variant key for key, so handles built for either web-view screen have the
  // same shape.
  stringNavType.put(handle, "webUrl", webUrl)
  stringNavType.put(handle, "title", title)
  webViewActionEnumNavType.put(handle, "action", action)
  return handle
}

public fun OverlayDialogScreenNavArgs.toSavedStateHandle(handle: SavedStateHandle =
    SavedStateHandle()): SavedStateHandle {
  // The overlay record and its id are stored as two separate entries, "overlay" through
  // overlayNavType and "overlayId" as a string.
  overlayNavType.put(handle, "overlay", overlay)
  stringNavType.put(handle, "overlayId", overlayId)
  return handle
}

public fun OverviewScreenNavArgs.toSavedStateHandle(handle: SavedStateHandle = SavedStateHandle()):
    SavedStateHandle {
  booleanNavType.put(handle, "isFromDeepLink", isFromDeepLink)
  // Both entries are booleans. For example, an overview opened from a deep link that should also
  // check messages gives "isFromDeepLink" = true and "checkForMessages" = true.
  booleanNavType.put(handle, "checkForMessages", checkForMessages)
  return handle
}

public fun LoginNavArgs.toSavedStateHandle(handle: SavedStateHandle = SavedStateHandle()):
    SavedStateHandle {
  // Writes one flag, keyed by the property's full name "setAppStartupToFinishOnCancel".
  booleanNavType.put(handle, "setAppStartupToFinishOnCancel", setAppStartupToFinishOnCancel)
  return handle
}
