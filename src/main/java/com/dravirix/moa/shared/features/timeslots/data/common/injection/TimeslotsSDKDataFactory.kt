/*
 * Gives callers outside the module a way to obtain a TimeslotsRepository from the isolated Koin
 * context. The binding is a factory, so each call returns a new instance.
 */
package com.dravirix.moa.shared.features.timeslots.data.common.injection

import com.dravirix.moa.shared.api.timeslots.TimeslotsRepository
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

object TimeslotsSDKDataFactory : TimeslotsSDKDataComponent {

    @OptIn(KoinInternalApi::class)
    fun timeslotsRepository(): TimeslotsRepository {
        val component: KoinComponent = this
        // This object does not implement KoinScopeComponent, so lookup falls to the root scope of
        // the isolated Koin.
        val scope = if(component is KoinScopeComponent) {
            component.scope
        } else component.getKoin().scopeRegistry.rootScope

        return scope.get<TimeslotsRepository>()
    }

}
