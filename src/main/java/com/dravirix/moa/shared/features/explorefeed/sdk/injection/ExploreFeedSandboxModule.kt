/*
 * Binds fake feed and experience services. They load after the production module only when
 * isSandbox is true, and with overrides allowed these definitions replace the real ones.
 */
package com.dravirix.moa.shared.features.explorefeed.sdk.injection

import com.dravirix.moa.shared.features.explorefeed.api.experience.ExperienceService
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.ExploreFeedService
import com.dravirix.moa.shared.features.explorefeed.test.FakeExperienceService
import com.dravirix.moa.shared.features.explorefeed.test.FakeExploreFeedService
import org.koin.core.module.Module
import org.koin.dsl.module

internal val exploreFeedSandboxModule: Module = module {
    factory<ExploreFeedService> { FakeExploreFeedService() }
    factory<ExperienceService> { FakeExperienceService() }
}
