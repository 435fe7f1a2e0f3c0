package com.dravirix.moa.shared.features.profile.data.like

import com.dravirix.moa.core.data.profile.ProfileLikeSQL
import com.dravirix.moa.shared.features.profile.api.models.likes.Like
import com.dravirix.moa.shared.features.profile.data.mapper.likes.toDomainModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Adapts a downstream collector so that database rows arrive as domain likes.
 */
internal class MappedLikesCollector(
    private val collector: FlowCollector<List<Like>>,
): FlowCollector<List<ProfileLikeSQL>> {

    /**
     * The list is mapped element by element in order, so an empty row list is passed on as an
     * empty list.
     */
    override suspend fun emit(value: List<ProfileLikeSQL>) {

        collector.emit(value.map { it.toDomainModel() })
    }
}
