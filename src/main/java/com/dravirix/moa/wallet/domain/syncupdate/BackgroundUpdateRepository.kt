/*
 * Declares control of background update work: the initial job, stopping it, issuing-pass arrival,
 * and TAN job pulling.
 */
package com.dravirix.moa.wallet.domain.syncupdate

import com.dravirix.moa.wallet.api.pass.tanmodels.TANJob

interface BackgroundUpdateRepository {
    suspend fun triggerInitialUpdateJob(isFormLogin: Boolean)
    fun stopBackgroundUpdateJob()
    fun newIssuingPassesArrived()
    suspend fun startPullingTANJob(tanJob: TANJob)
}
