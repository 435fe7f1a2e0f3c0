/*
 * Builds one shared enum nav type for WebViewAction and one for VenueDestination, so the
 * navigation library can carry either enum as a destination argument.
 */
package com.ramcosta.composedestinations.generated.navtype

import com.dravirix.moa.walletui.ui.screens.eventdetail.venueinfo.VenueDestination
import com.dravirix.moa.walletui.ui.screens.webview.util.WebViewAction
import com.ramcosta.composedestinations.navargs.primitives.DestinationsEnumNavType

internal val webViewActionEnumNavType: DestinationsEnumNavType<WebViewAction> = DestinationsEnumNavType(
    WebViewAction::class.java
)

internal val venueDestinationEnumNavType: DestinationsEnumNavType<VenueDestination> = DestinationsEnumNavType(
    VenueDestination::class.java
)
