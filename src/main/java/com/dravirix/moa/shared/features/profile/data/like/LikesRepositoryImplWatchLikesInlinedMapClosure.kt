/*
 * Presents a flow of like rows as a flow of domain likes: collecting it collects the source flow
 * through a MappedLikesCollector, which converts each emitted list.
 */
package com.dravirix.moa.shared.features.profile.data.like

import com.dravirix.moa.core.data.profile.ProfileLikeSQL
import com.dravirix.moa.shared.features.profile.api.models.likes.Like
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LikesRepositoryImplWatchLikesInlinedMapClosure(private val flow: Flow<List<ProfileLikeSQL>>): Flow<List<Like>> {

    override suspend fun collect(collector: FlowCollector<List<Like>>) {

        flow.collect(MappedLikesCollector(collector))
    }

}
