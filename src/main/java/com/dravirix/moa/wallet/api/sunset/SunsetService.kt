package com.dravirix.moa.wallet.api.sunset

/**
 * Phase checks are synchronous, while updating from remote values suspends.
 */
interface SunsetService {
    /** Returns true while sunset phase one is active. */
    fun isPhaseOneActive(): Boolean

    /** Returns true while sunset phase two is active. */
    fun isPhaseTwoActive(): Boolean

    /** Updates the sunset state from the remotely provided phase values. */
    suspend fun updateFromRemote(phaseOne: String?, phaseTwo: String?)
}
