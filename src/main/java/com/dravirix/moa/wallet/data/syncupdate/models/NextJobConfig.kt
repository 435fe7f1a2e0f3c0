package com.dravirix.moa.wallet.data.syncupdate.models

/**
 * cascadeInterval is nullable while initialDelay always carries a value.
 */
data class NextJobConfig(
    val type: NextJobType,
    val cascadeInterval: Int?,
    val initialDelay: Int
)
