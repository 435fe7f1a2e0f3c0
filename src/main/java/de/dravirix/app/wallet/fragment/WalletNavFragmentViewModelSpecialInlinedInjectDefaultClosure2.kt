/*
 * Resolves a DaggerKoinBridge from Koin on every call. A KoinScopeComponent supplies its own
 * scope, and any other component falls back to the root scope of its Koin instance.
 */
package de.dravirix.app.wallet.fragment

import org.koin.core.annotation.KoinInternalApi
import de.dravirix.app.wallet.injection.DaggerKoinBridge

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class WalletNavFragmentViewModelSpecialInlinedInjectDefaultClosure2(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> DaggerKoinBridge {
    /**
     * A null qualifier and null parameters select the default definition, and when no definition
     * matches, get throws instead of returning null.
     */
    override fun invoke(): DaggerKoinBridge =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get<DaggerKoinBridge>(qualifier = qualifier, parameters = parameters)
}
