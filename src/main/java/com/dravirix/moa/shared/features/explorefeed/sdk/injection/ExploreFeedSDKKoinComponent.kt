package com.dravirix.moa.shared.features.explorefeed.sdk.injection

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/** [KoinComponent] that resolves dependencies from [IsolatedExploreFeedSDKContext], not the host app's Koin. */
public interface ExploreFeedSDKKoinComponent : KoinComponent {
    /**
     * Every get() on this component goes to the isolated context, which initialises itself in
     * non-sandbox mode if configure was never called.
     */
    override fun getKoin(): Koin = IsolatedExploreFeedSDKContext.getKoin()
}
