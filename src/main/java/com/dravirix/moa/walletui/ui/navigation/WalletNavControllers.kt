package com.dravirix.moa.walletui.ui.navigation

import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import androidx.navigation.NavHostController

/**
 * The wallet's navigation state handed to the host: the primary (list) pane's and the detail pane's nav controllers
 * and the navigator of the panes themselves.
 */
data class WalletNavControllers(
    val primaryNavController: NavHostController,
    val detailNavController: NavHostController,
    val paneNavigator: ThreePaneScaffoldNavigator<Any?>,
)
