/*
 * Suspending contract that requests an overlay model for an id that may be null.
 */
package com.dravirix.moa.wallet.api.overlay

import com.dravirix.moa.core.api.common.OptionalServiceResult

interface OverlayService {
     suspend fun requestOverlay(id: String?): OptionalServiceResult<OverlayModel>
}
