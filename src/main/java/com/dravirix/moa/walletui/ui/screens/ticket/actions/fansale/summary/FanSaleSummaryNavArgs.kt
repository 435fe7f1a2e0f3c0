/*
 * Pairs the pass id arguments with the summary model in one kotlinx-serializable value.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary

import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.models.FanSaleSummaryUi
import kotlinx.serialization.Serializable

/**
 * Both property types need serializers of their own for this annotation to compile.
 */
@Serializable
data class FanSaleSummaryNavArgs(
    val passIdsNavArgs: PassIdsNavArgs,
    val summaryUi: FanSaleSummaryUi,
)
