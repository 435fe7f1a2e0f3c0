/*
 * Reports the user as logged in only when the SDK config supplies a delegate provider with an
 * OAuth delegate whose hasValidLogin returns true. Any missing link gives false.
 */
package com.dravirix.moa.shared.features.onboarding.data.login

import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import com.dravirix.moa.shared.features.onboarding.domain.login.UserLoginChecker

internal class UserLoginCheckerImpl(
    private val sdkConfigRepository: SDKConfigRepository
) : UserLoginChecker {

    override fun isLoggedIn(): Boolean {
        return sdkConfigRepository.delegateProvider?.oAuthDelegate?.hasValidLogin() == true
    }
}
