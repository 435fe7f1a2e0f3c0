/*
 * Hands out repositories resolved from the isolated container. Each call asks Koin again, and both
 * bindings are factories, so every call returns a newly built instance.
 */
package com.dravirix.moa.shared.features.explorefeed.data.explorefeed.injection

import com.dravirix.moa.shared.features.explorefeed.domain.experience.ExperienceRepository
import com.dravirix.moa.shared.features.explorefeed.domain.explorefeed.ExploreFeedRepository

import org.koin.core.component.get

public object ExploreFeedSDKDataFactory : ExploreFeedSDKDataComponent {

    public fun exploreFeedRepository(): ExploreFeedRepository {
        return get<ExploreFeedRepository>()
    }

    internal fun experienceRepository(): ExperienceRepository {
        return get<ExperienceRepository>()
    }
}
