/*
 * Resolves a ConnectionGuard from Koin on each invocation. It takes the scope of a
 * KoinScopeComponent or, for a plain KoinComponent, its Koin root scope, and it passes the
 * qualifier and parameters through unchanged.
 */
package de.dravirix.app.wallet.fragment

import org.koin.core.annotation.KoinInternalApi
import com.dravirix.moa.walletui.domain.usecases.networkservice.ConnectionGuard

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class WalletNavFragmentViewModelSpecialInlinedInjectDefaultClosure5(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ConnectionGuard {
    /**
     * If no ConnectionGuard definition matches the qualifier, get throws rather than returning
     * null, so the failure appears when the lambda is invoked.
     */
    override fun invoke(): ConnectionGuard =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get<ConnectionGuard>(
                qualifier = qualifier,
                parameters = parameters
            )
}
