/*
 * Resolves an AppCallbackService from Koin when invoked, using the component's own scope if it is
 * a KoinScopeComponent and otherwise the root scope of its Koin instance.
 */
package de.dravirix.app.wallet

import com.dravirix.moa.walletui.callback.AppCallbackService

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class WalletTicketPageActivitySpecialInlinedInjectDefaultClosure(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<AppCallbackService?> {
    override fun invoke(): AppCallbackService? {
        // The qualifier and parameters are passed straight to the lookup, so a null qualifier
        // selects the unqualified definition.
        return ((component as? KoinScopeComponent)?.scope
            ?: component.getKoin().scopeRegistry.rootScope)
            .get(AppCallbackService::class, qualifier, parameters)
    }
}
