/*
 * Fetches an overlay by an optional id; a successful result may still hold no overlay.
 */
package com.dravirix.moa.wallet.domain.overlay

import com.dravirix.moa.wallet.api.overlay.OverlayModel

interface OverlayRepository {
  suspend fun fetchOverlay(id: String?): Result<OverlayModel?>
}
