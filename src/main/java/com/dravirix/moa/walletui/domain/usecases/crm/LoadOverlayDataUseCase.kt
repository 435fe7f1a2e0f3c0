/*
 * Turns the overlay service's optional result into one sealed LoadOverlayResult, so screens branch
 * on a single type. The three cases are an overlay mapped to the app model, no overlay, or an
 * error message ready to show.
 */
package com.dravirix.moa.walletui.domain.usecases.crm

import com.dravirix.moa.core.api.common.OptionalServiceResult
import com.dravirix.moa.core.api.error.SDKErrorMessage
import com.dravirix.moa.core.api.error.VisibleSDKException
import com.dravirix.moa.wallet.api.error.WalletErrorMessage
import com.dravirix.moa.wallet.api.overlay.OverlayService
import com.dravirix.moa.walletui.domain.mapper.toAppModel
import com.dravirix.moa.walletui.ui.screens.overlay.model.Overlay

/** What loading a CRM overlay gave: the overlay, none, or an error to show. */
sealed interface LoadOverlayResult {
    data class OverlayAvailable(val overlay: Overlay) : LoadOverlayResult
    data object NoOverlay : LoadOverlayResult
    data class Error(val errorMessage: SDKErrorMessage) : LoadOverlayResult
}

/**
 * Loads a CRM overlay through the wallet SDK: the one with the given id, or without an id the one
 * the server has for the user now.
 */
class LoadOverlayDataUseCase(
    private val overlayService: OverlayService,
) {
    /**
     * A success with a null object, or one whose app mapping gives null, becomes NoOverlay. On
     * error, only a VisibleSDKException supplies its own message; any other exception falls back
     * to CRM_OVERLAY_NOT_FOUND. The default null id asks the service without an id.
     */
    suspend fun call(overlayId: String? = null): LoadOverlayResult =
        when (val result = overlayService.requestOverlay(overlayId)) {
            is OptionalServiceResult.Success ->
                result.resultObject?.toAppModel()?.let { LoadOverlayResult.OverlayAvailable(it) } ?: LoadOverlayResult.NoOverlay
            is OptionalServiceResult.Error -> LoadOverlayResult.Error(
                (result.sdkException as? VisibleSDKException)?.errorMessage ?: WalletErrorMessage.CRM_OVERLAY_NOT_FOUND
            )
        }
}
