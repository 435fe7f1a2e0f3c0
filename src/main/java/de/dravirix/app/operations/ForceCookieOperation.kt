/*
 * Script operation that forces a web shop cookie refresh unless the cookie service already reports
 * a cookie in the logged-in state. It ignores its expressions and returns whatever the refresh
 * call returns.
 */
package de.dravirix.app.operations

import de.dravirix.app.dagger.Injector
import de.dravirix.app.scripting.Environment
import de.dravirix.app.scripting.parser.Expression
import de.dravirix.app.services.CookieService
import de.dravirix.app.utils.Log

import io.reactivex.rxjava3.core.Flowable

import javax.inject.Inject

@OperationName("forceCookie")
class ForceCookieOperation() : AbstractOperation() {

    @Inject
    lateinit var cookieService: CookieService

    init {
        Injector.applicationComponent.inject(this)
    }

    override fun execute(expressions: Array<Expression>, environment: Environment): Any? {
        return if (!cookieService.hasWebShopCookieWithLoggedInState()) {
            Log.d(TAG, "--> forceWebShopCookieRefresh() required")
            cookieService.forceWebShopCookieRefresh()
        } else {
            Log.d(TAG, "--> user has a webShop cookie, logged in. Skipping forceWebShopCookieRefresh()")
            // An empty Flowable completes without emitting any item.
            Flowable.empty<Any>()
        }
    }
}
