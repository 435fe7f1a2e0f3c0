/*
 * Every field has a default, so VenueInfoScreenState() yields the detail_info_venue title with
 * null image and text.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail.venueinfo

import com.dravirix.moa.walletui.i18n.WalletTextRes

data class VenueInfoScreenState(
    val title: WalletTextRes = WalletTextRes.detail_info_venue,
    val imageUrl: String? = null,
    val text: String? = null,
)
