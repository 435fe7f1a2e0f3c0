/*
 * Serializable holder of two optional fields that decode to null when absent.
 */
package com.dravirix.moa.wallet.generated.eventcontent

import kotlinx.serialization.Serializable

@Serializable
data class ECSV1ServiceNews (
    val showServiceNews: ECSV1ShowServiceNews? = null,
    val url: String? = null
) {
    companion object
}
