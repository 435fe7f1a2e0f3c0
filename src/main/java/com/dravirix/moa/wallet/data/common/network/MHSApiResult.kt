/*
 * Pairs a list of MHMessage items with a nullable last-modified value.
 */
package com.dravirix.moa.wallet.data.common.network

import com.dravirix.moa.wallet.generated.messagehub.MHMessage

data class MHSApiResult(
    val list: List<MHMessage>,
    val lastModified: String?
)
