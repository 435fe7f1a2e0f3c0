/*
 * Makes implementers resolve their dependencies from the addon's isolated Koin container instead
 * of the global one.
 */
package com.dravirix.moa.addon.injection

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface AddonSDKComponent : KoinComponent {
    override fun getKoin(): Koin = IsolatedAddonSDKContext.koin
}
