package com.dravirix.moa.shared.features.profile.data.area

import com.dravirix.moa.core.data.profile.ProfileAreaSQL
import com.dravirix.moa.shared.features.profile.api.models.areas.Area

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Flow that maps each emitted list of SQL areas into domain areas.
class AreasRepositoryImplWatchAreasInlinedMapClosure(
    private val upstream: Flow<List<ProfileAreaSQL>>,
) : Flow<List<Area>> {
    /**
     * Nothing is mapped until this is collected; each collect starts a new upstream collection.
     */
    override suspend fun collect(collector: FlowCollector<List<Area>>) {
        upstream.collect(AreasRepositoryImplWatchAreasMapCollector(collector))
    }
}
