/*
 * A no-argument callable that passes each call on to the view model's account administration
 * handler.
 */
package com.dravirix.moa.walletui.ui.screens.overview.menu

internal class MenuScreenMenuScreenClosure5x1x1(
    private val viewModel: MenuScreenViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.onOpenAccountAdministrationOverviewInvoked()
    }
}
