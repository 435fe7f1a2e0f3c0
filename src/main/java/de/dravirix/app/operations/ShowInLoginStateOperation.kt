package de.dravirix.app.operations

import de.dravirix.app.dagger.Injector
import de.dravirix.app.scripting.Environment
import de.dravirix.app.scripting.parser.Expression
import de.dravirix.app.scripting.parser.ScriptingException
import de.dravirix.app.services.oauth.OAuthService

import javax.inject.Inject

@OperationName("showInLoginState")
class ShowInLoginStateOperation : AbstractOperation() {

    @Inject
    lateinit var oAuthService: OAuthService

    init {
        Injector.applicationComponent.inject(this)
    }

    @Throws(ScriptingException::class)
    override fun execute(expressions: Array<Expression>, environment: Environment): Any? {
        checkArgs(expressions,1)
        var visibilityState = true

        // toInt truncates toward zero, so 1.9 selects mode 1 and -0.5 selects mode 0.
        val evaluationType = toDouble(expressions[0].evaluate(environment)).toInt()
        when (evaluationType) {
            SHOW_ALWAYS -> visibilityState = true
            SHOW_WITH_VALID_REFRESH_TOKEN -> {
                val oAuthState = oAuthService.loginState.blockingGet()
                // Shown only with a refresh token and a login that is not broken.
                visibilityState = oAuthState.hasRefreshToken && !oAuthState.isLoginBroken
            }
            SHOW_WITHOUT_REFRESH_TOKEN -> {
                val oAuthStateWithoutRefreshToken = oAuthService.loginState.blockingGet()
                // Exact negation of mode 1, so for any login state exactly one of modes 1 and 2
                // shows.
                visibilityState = !oAuthStateWithoutRefreshToken.hasRefreshToken || oAuthStateWithoutRefreshToken.isLoginBroken
            }
            else -> throw ScriptingException(
                ShowInLoginStateOperation::class.simpleName.toString() + ": Invalid evaluation type input param: '" + evaluationType + "'"
            )
        }

        return visibilityState
    }

    private companion object {
        const val SHOW_ALWAYS = 0
        const val SHOW_WITH_VALID_REFRESH_TOKEN = 1
        const val SHOW_WITHOUT_REFRESH_TOKEN = 2
    }
}
