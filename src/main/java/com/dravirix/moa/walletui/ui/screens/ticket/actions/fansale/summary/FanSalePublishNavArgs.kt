/*
 * Carries a published fan sale result into the publish success screen.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary

import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.models.FanSalePublishedUi
import kotlinx.serialization.Serializable

/**
 * Serialization requires FanSalePublishedUi to be serializable as well.
 */
@Serializable
data class FanSalePublishNavArgs(
    val fanSalePublishedUi: FanSalePublishedUi,
)
