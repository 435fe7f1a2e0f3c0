/*
 * Contract for loading a CRM overlay by optional id and device token, wrapped in a Result.
 */
package com.dravirix.moa.wallet.data.common.network

import com.dravirix.moa.wallet.generated.crm.OverlayModelDTO

interface CRMRemoteApiInterface {
    suspend fun loadOverlay(
        id: String?,
        deviceToken: String?
    ): Result<OverlayModelDTO?>
}
