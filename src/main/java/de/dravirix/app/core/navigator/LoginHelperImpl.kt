/*
 * Implements LoginHelper by running OAuth login through OAuthService's OAuthServiceKotlinBridge
 * extensions, with every method switched onto the injected dispatcher (IO by default).
 * handleLoginResult records the authorization state and customer number before processing the
 * result. It compares them afterwards to decide whether to run the user service's login handling
 * and request attaching the user to UPS. Failures from the login result or those follow-up calls
 * come back as a Result.
 */
package de.dravirix.app.core.navigator

import android.content.Intent
import com.dravirix.moa.android.core.connect.auth.LoginHelper
import com.dravirix.moa.core.api.user.UserService
import de.dravirix.app.services.oauth.OAuthService
import de.dravirix.app.services.oauth.OAuthServiceKotlinBridge
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

class LoginHelperImpl(
    private val oAuthService: OAuthService,
    private val userService: UserService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : LoginHelper {

    override suspend fun provideLoginIntent(): Intent? {
        return withContext(dispatcher) {
            with(OAuthServiceKotlinBridge) { oAuthService.provideLoginIntent() }
        }
    }

    override suspend fun handleLoginResult(data: Intent): Result<Unit> {
        return withContext(dispatcher) {
            // Both values must be read before the bridge call, because handling the result can
            // change them; read afterwards, the comparison below would only ever see the new
            // state.
            val wasAuthorized = oAuthService.isAuthorized
            val previousCustomerNumber = oAuthService.customerNumber
            val result = with(OAuthServiceKotlinBridge) { oAuthService.handleLoginResult(data) }

            if (result.isFailure) {
                return@withContext result
            }

            // Run the post-login handling only for a fresh sign-in or when the
            // signed-in customer changed, not when the same customer stays authorized.
            val customerNumberAfterLogin = oAuthService.customerNumber
            // Example: previous "A" and after "B" gives true, while after null or blank gives
            // false, so a missing number never counts as a change.
            val customerNumberChanged =
                !customerNumberAfterLogin.isNullOrBlank() &&
                    customerNumberAfterLogin != previousCustomerNumber

            if (oAuthService.isAuthorized && (!wasAuthorized || customerNumberChanged)) {
                // An exception from either call becomes a failed Result; map drops the return
                // value so success is Unit.
                runCatching {
                    userService.handleLogin()
                    oAuthService.updateShouldAttachUserToUPSAsync(true)
                }.map { }
            } else {
                Result.success(Unit)
            }
        }
    }

    override suspend fun isUserAuthenticated(): Boolean {
        return withContext(dispatcher) {
            // Awaits the Rx loginState value from within the coroutine, then checks it for a valid
            // OAuth login.
            oAuthService.loginState.await().hasValidOAuthLogin()
        }
    }
}
