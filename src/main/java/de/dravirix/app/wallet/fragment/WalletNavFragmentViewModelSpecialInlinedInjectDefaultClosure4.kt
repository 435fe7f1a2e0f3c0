/*
 * Resolves a NetworkService from Koin whenever it is invoked. The scope comes from the component
 * itself when the component is a KoinScopeComponent and from its Koin root scope otherwise.
 */
package de.dravirix.app.wallet.fragment

import org.koin.core.annotation.KoinInternalApi
import com.dravirix.moa.core.api.network.NetworkService

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Opt-in is required because the root-scope fallback goes through Koin's internal scopeRegistry.
 */
@OptIn(KoinInternalApi::class)
class WalletNavFragmentViewModelSpecialInlinedInjectDefaultClosure4(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> NetworkService {
    /**
     * Both the qualifier and the parameters may be null, and null means the unqualified default
     * definition with no injected parameters.
     */
    override fun invoke(): NetworkService =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get<NetworkService>(
                qualifier = qualifier,
                parameters = parameters
            )
}
