/*
 * Routes every Koin lookup made by implementers to the isolated explore-feed container rather than
 * the default global Koin.
 */
package com.dravirix.moa.shared.features.explorefeed.data.explorefeed.injection

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

public interface ExploreFeedSDKDataComponent : KoinComponent {

    override fun getKoin(): Koin = IsolatedExploreFeedSDKDataKoinContext.koin
}
