/*
 * Collector that converts each emitted list of SQL areas into domain areas and passes the
 * converted list downstream.
 */
package com.dravirix.moa.shared.features.profile.data.area

import com.dravirix.moa.core.data.profile.ProfileAreaSQL
import com.dravirix.moa.shared.features.profile.api.models.areas.Area
import com.dravirix.moa.shared.features.profile.data.mapper.areas.toDomainModel

import kotlinx.coroutines.flow.FlowCollector

class AreasRepositoryImplWatchAreasMapCollector(
    private val downstream: FlowCollector<List<Area>>,
) : FlowCollector<List<ProfileAreaSQL>> {
    override suspend fun emit(value: List<ProfileAreaSQL>) {
        downstream.emit(
            value.mapNotNull { sqlArea ->
                sqlArea.toDomainModel()
            },
        )
    }
}
