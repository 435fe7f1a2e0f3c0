/*
 * Script operation that runs a callback expression only once the user is logged in. Login state
 * comes from a blocking read of the OAuth service's reactive check. If that read throws, it falls
 * back to the refresh-token and authorization flags. When the user is logged out, it asks the
 * context to start a login. It then evaluates the first or the optional second expression when
 * that login finishes.
 */
package de.dravirix.app.operations

import co.touchlab.kermit.Logger

import de.dravirix.app.activities.contexthandler.ComponentContentInterface
import de.dravirix.app.dagger.Injector
import de.dravirix.app.scripting.Environment
import de.dravirix.app.scripting.parser.Expression
import de.dravirix.app.scripting.parser.ScriptingException
import de.dravirix.app.services.oauth.OAuthService

import javax.inject.Inject

@OperationName("ensureLoggedIn")
class EnsureLoggedInOperation : AbstractOperation() {

    @Inject
    lateinit var oAuthService: OAuthService
    private val logger = Logger.withTag(EnsureLoggedInOperation::class.simpleName.toString())

    init {
        Injector.applicationComponent.inject(this)
    }

    @Throws(ScriptingException::class)
    override fun execute(expressions: Array<Expression>, environment: Environment): Any? {
        checkArgs(expressions, 1, 2)
        logger.d("Executing 'ensureLoggedIn' operation")

        // expressions[0] runs when logged in; the optional expressions[1] runs only when a
        // requested login does not succeed.
        val callbackExpression = expressions[0]
        val elseCallbackExpression = expressions.getOrNull(1)
        val isUserLoggedIn = try {
            // blockingGet blocks the calling thread until the service emits, and any error it
            // raises lands in the catch below.
            oAuthService.isLoggedIn().blockingGet().also {
                logger.d("User logged in status: $it")
            }
        } catch (exception: Exception) {
            logger.w("Unable to resolve login state via reactive path, falling back to auth flags", exception)
            fallbackLoginCheck()
        }

        if (isUserLoggedIn) {
            return callbackExpression.evaluate(environment)
        } else {
            val cciContext = getContext(environment)
            val content = if (cciContext is ComponentContentInterface) {
                cciContext
            } else throw TypeError("'ensureLoggedIn' requires a ComponentContentInterface context")
            // Only true counts as success; null or false runs the else expression if one was
            // given.
            content.requestLogin { loggedIn: Boolean? ->
                if (loggedIn == true) {
                    callbackExpression.evaluate(environment)
                } else elseCallbackExpression?.evaluate(environment)
            }
            // Returns false at once, so the callback's result after the login is never returned to
            // the caller.
            return false
        }
    }

    private fun fallbackLoginCheck(): Boolean {
        // runCatching turns a throwing call into false, so the fallback reports logged out instead
        // of failing.
        val hasRefreshToken = runCatching { oAuthService.hasRefreshToken() }.getOrDefault(false)
        val isAuthorized = runCatching { oAuthService.isAuthorized() }.getOrDefault(false)
        val fallback = hasRefreshToken && isAuthorized
        logger.d("Fallback login state evaluated to $fallback (hasRefreshToken=$hasRefreshToken, isAuthorized=$isAuthorized)")
        return fallback
    }
}
