/*
 * Turns the repository's Result for an overlay into the SDK's optional service result. A success
 * becomes Success even when the overlay is null. A failure keeps its exception when it is an
 * SDKException; any other exception is replaced by an unknown general error.
 */
package com.dravirix.moa.wallet.domain.overlay

import com.dravirix.moa.core.api.common.OptionalServiceResult
import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.wallet.api.overlay.OverlayModel
import com.dravirix.moa.wallet.api.overlay.OverlayService

class OverlayServiceImpl(private val overlayRepository: OverlayRepository) : OverlayService {
  override suspend fun requestOverlay(id: String?): OptionalServiceResult<OverlayModel> =
      overlayRepository.fetchOverlay(id).fold(
          onSuccess = { OptionalServiceResult.Success(it) },
          onFailure = { OptionalServiceResult.Error(it as? SDKException ?: GeneralError.Unknown()) },
      )
}
