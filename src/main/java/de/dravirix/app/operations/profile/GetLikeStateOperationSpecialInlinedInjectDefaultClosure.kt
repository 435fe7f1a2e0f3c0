/*
 * Wraps a Koin lookup of UserProfileService as a no-argument function, resolving it only when
 * invoked and passing the stored qualifier and parameter factory through unchanged.
 */
package de.dravirix.app.operations.profile

import com.dravirix.moa.shared.features.profile.api.UserProfileService
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

// Resolves the UserProfileService from the component's own scope, or from the root scope.
@OptIn(KoinInternalApi::class)
class `GetLikeStateOperationSpecialInlinedInjectDefaultClosure`(private val thisInject: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> UserProfileService {
    override fun invoke(): UserProfileService {
        // A scope component resolves inside its own scope, so scoped definitions are visible; any
        // other KoinComponent uses the global root scope.
        val scope: Scope = if (thisInject is KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope
        return scope.get(UserProfileService::class, qualifier, parameters)
    }
}
