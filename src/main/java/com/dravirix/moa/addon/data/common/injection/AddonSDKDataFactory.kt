/*
 * Gives callers outside Koin the addon's translator repository, resolved through the isolated
 * addon Koin context.
 */
package com.dravirix.moa.addon.data.common.injection

import com.dravirix.moa.addon.domain.translation.TranslatorDataRepository
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinScopeComponent

object AddonSDKDataFactory : AddonKoinDataComponent {
    override fun getKoin(): Koin = super<AddonKoinDataComponent>.getKoin()

    @OptIn(KoinInternalApi::class)
    fun translatorDataRepository(): TranslatorDataRepository =
        (this as? KoinScopeComponent)?.scope?.let {
            it.get<TranslatorDataRepository>()
        } ?: getKoin().scopeRegistry.rootScope.get<TranslatorDataRepository>()
}
