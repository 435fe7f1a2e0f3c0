package com.dravirix.moa.addon.data.common.injection

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * This interface enable all dependencies defined by [repositoryAddonModule]
 * to be injected into any unit that implements it.
 */
interface AddonKoinDataComponent : KoinComponent {
	/**
	 * Resolves from the isolated addon context rather than any global Koin, so host app modules
	 * are never seen here.
	 */
	override fun getKoin(): Koin {
		return IsolatedAddonSDKDataKoinContext.koin
	}
}
