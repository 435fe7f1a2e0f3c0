/*
 * Turns the navigation arguments of the venue info detail pane into screen state. The arguments
 * are read once from the SavedStateHandle when the model is built. init then copies a localized
 * title resource, the image URL and the text into a StateFlow that the screen observes. Until init
 * runs, the flow holds a plain VenueInfoScreenState().
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail.venueinfo

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.ramcosta.composedestinations.generated.destinations.DetailPaneVenueInfoScreenDestination
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class VenueInfoViewModel(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val navArgs: VenueInfoNavArgs =
        DetailPaneVenueInfoScreenDestination.argsFrom(savedStateHandle)

    private val _uiState = MutableStateFlow(VenueInfoScreenState())
    internal val uiState: StateFlow<VenueInfoScreenState> = _uiState.asStateFlow()

    fun init() {
        // update applies the copy atomically, so any fields not set here keep their current
        // values.
        _uiState.update {
            it.copy(
                title = getTitleTextRes(navArgs.destination),
                imageUrl = navArgs.imageUrl,
                text = navArgs.text
            )
        }
    }

    /**
     * The when has no else branch, so a new VenueDestination value stops compilation here until it
     * is given a title resource.
     */
    private fun getTitleTextRes(
        venueDestination: VenueDestination,
    ) = when (venueDestination) {
        VenueDestination.PARKING -> WalletTextRes.detail_venue_parking
        VenueDestination.BARRIER_FREE -> WalletTextRes.detail_venue_barrierfree
        VenueDestination.TRANSPORT -> WalletTextRes.detail_venue_transport
    }
}
