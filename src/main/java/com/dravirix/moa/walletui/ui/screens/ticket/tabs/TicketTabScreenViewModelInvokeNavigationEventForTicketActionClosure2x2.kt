/*
 * Suspend action that sets the fan-sale loading flag and then fetches the fan-sale info URL in a
 * new coroutine in the view model scope. On success it stores a triggered open event with the URL;
 * on failure it emits an error deep-link event on the navigation bus.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.tabs

import androidx.lifecycle.viewModelScope
import com.dravirix.moa.walletui.i18n.castToWalletTranslatable
import com.dravirix.moa.walletui.ui.navigation.deeplink.WalletDeepLinkEvent
import de.palm.composestateevents.triggered
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class TicketTabScreenViewModelInvokeNavigationEventForTicketActionClosure2x2(
	private val viewModel: TicketTabScreenViewModel,
) : suspend () -> Unit {

	override suspend fun invoke() {
		viewModel._uiState.update { it.copy(isLoadingFanSalePlatformInfoLink = true) }
		// launch returns at once, so invoke ends before the fetch does; the completion handler,
		// not this method, clears the flag.
		viewModel.viewModelScope.launch {
			viewModel.getFanSaleInfoUrlUseCase.call()
				.onSuccess { fanSaleUrl ->
					viewModel._uiState.update { it.copy(onOpenFanSalePlatform = triggered(fanSaleUrl)) }
				}
				.onFailure {
					viewModel.navigationEventBus.emit(
						WalletDeepLinkEvent.Error(
							it.castToWalletTranslatable()
						)
					)
				}
		}.invokeOnCompletion {
			// Hide the progress bar whether the lookup succeeded, failed or was cancelled
			viewModel._uiState.update { it.copy(isLoadingFanSalePlatformInfoLink = false) }
		}
	}
}
