/*
 * Lists the two overview display modes; their ordinals follow declaration order.
 */
package com.dravirix.moa.walletui.ui.screens.overview

enum class OverviewMode {
    NORMAL, SUNSET
}
