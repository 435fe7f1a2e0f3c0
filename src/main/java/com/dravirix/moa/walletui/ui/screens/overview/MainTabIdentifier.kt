/*
 * Names the two overview tabs and ties each one to the localized text resources for its title, its
 * description and its empty-content message.
 */
package com.dravirix.moa.walletui.ui.screens.overview

import com.dravirix.moa.walletui.i18n.WalletTextRes

/**
 * Every constant must supply all three WalletTextRes keys. Declaring FUTURE before PAST fixes
 * their ordinals and their order in entries.
 */
enum class MainTabIdentifier(
    val titleTextRes: WalletTextRes,
    val descriptionTextRes: WalletTextRes,
    val noContentTextRes: WalletTextRes
) {
    FUTURE(
        titleTextRes = WalletTextRes.events_overview_section_title_future,
        descriptionTextRes = WalletTextRes.events_overview_section_description_future,
        noContentTextRes = WalletTextRes.events_overview_section_no_content_future
    ),
    PAST(
        titleTextRes = WalletTextRes.events_overview_section_title_past,
        descriptionTextRes = WalletTextRes.events_overview_section_description_past,
        noContentTextRes = WalletTextRes.events_overview_section_no_content_past
    )
}
