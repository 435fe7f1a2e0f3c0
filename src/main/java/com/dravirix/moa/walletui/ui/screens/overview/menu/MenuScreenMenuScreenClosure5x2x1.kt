/*
 * A no-argument callable that tells the view model no browser is available.
 */
package com.dravirix.moa.walletui.ui.screens.overview.menu

internal class MenuScreenMenuScreenClosure5x2x1(
    private val viewModel: MenuScreenViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.onNoBrowserAvailable()
    }
}
