package com.dravirix.moa.walletui.ui.navigation.navgraphs

import com.ramcosta.composedestinations.annotation.NavHostGraph

/**
 * A NavGraph to define the secondary pane of a (possible) TwoPane layout.
 */
@NavHostGraph
internal annotation class DetailPaneNavGraph
