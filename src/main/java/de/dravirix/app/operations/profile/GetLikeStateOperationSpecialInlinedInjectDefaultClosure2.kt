/*
 * Packages a deferred Koin lookup of WatchLoginStateUseCase as a no-argument function; each call
 * picks a scope and resolves the use case with the stored qualifier and parameter factory.
 */
package de.dravirix.app.operations.profile

import com.dravirix.moa.walletui.domain.usecases.auth.WatchLoginStateUseCase
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

// Resolves the WatchLoginStateUseCase from the component's own scope, or from the root scope.
@OptIn(KoinInternalApi::class)
class `GetLikeStateOperationSpecialInlinedInjectDefaultClosure2`(private val thisInject: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> WatchLoginStateUseCase {
    override fun invoke(): WatchLoginStateUseCase {
        // Components that own a Koin scope look up the use case there; all others fall back to the
        // root scope.
        val scope: Scope = if (thisInject is KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope
        return scope.get(WatchLoginStateUseCase::class, qualifier, parameters)
    }
}
