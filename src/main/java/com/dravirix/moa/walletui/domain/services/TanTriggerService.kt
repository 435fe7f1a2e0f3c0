/*
 * Asks the pass TAN service for open validations and hands the phone number of the first one to
 * the host app callback. Each trigger runs in the background on its own coroutine and returns at
 * once.
 */
package com.dravirix.moa.walletui.domain.services

import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.wallet.api.pass.TANService
import com.dravirix.moa.walletui.callback.AppCallbackService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Looks for open TAN validations, as the overview does, and asks the host app to validate the phone
 * number of the first one.
 */
class TanTriggerService(
    private val tanService: TANService,
    private val appCallbackService: AppCallbackService,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * SupervisorJob keeps one failed check from cancelling the scope, so later triggers still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)

    fun triggerTanValidation() {
        scope.launch {
            // The open list is fetched only when this check succeeds; any other result ends the
            // run silently.
            if (tanService.checkForOpenValidations(null) is ServiceResult.Success) {
                val result = tanService.getOpenValidations()
                if (result is ServiceResult.Success) {
                    // An empty list sends no callback, and only the first validation is ever
                    // passed on.
                    result.resultObject.firstOrNull()?.let { appCallbackService.tanValidateForPhone(it.phoneNo) }
                }
            }
        }
    }
}
