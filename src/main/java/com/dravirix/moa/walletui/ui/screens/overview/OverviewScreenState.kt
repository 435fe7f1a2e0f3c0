/*
 * Holds the overview screen's display state as one immutable value. Its defaults give an empty
 * starting state: empty tab data and messages, no next event, the first tab, normal mode and the
 * TAN dialog hidden.
 */
package com.dravirix.moa.walletui.ui.screens.overview

import com.dravirix.moa.wallet.api.liveevent.models.NextEventInfo
import com.dravirix.moa.wallet.api.messagehub.Message
import java.util.Locale
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class OverviewScreenState(
    val overviewJumpToTopState: OverviewJumpToTopState = OverviewJumpToTopState(),
    val futureEventsTabData: OverviewTabData = OverviewTabData(),
    val pastEventsTabData: OverviewTabData = OverviewTabData(),
    val messages: ImmutableList<Message> = persistentListOf(),
    val nextEventInfo: NextEventInfo? = null,
    val overviewTabIndex: Int = 0,
    val appLocale: Locale = Locale("de", "GB"),
    val showTanValidationDialog: Boolean = false,
    val tanPhoneNumber: String = "",
    val overviewMode: OverviewMode = OverviewMode.NORMAL,
)
