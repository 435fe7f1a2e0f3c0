/*
 * Pairs a list of strings with a last-modified value that may be null.
 */
package com.dravirix.moa.wallet.data.common.network

data class MHSApiDeletedResult(
    val list: List<String>,
    val lastModified: String?

)
