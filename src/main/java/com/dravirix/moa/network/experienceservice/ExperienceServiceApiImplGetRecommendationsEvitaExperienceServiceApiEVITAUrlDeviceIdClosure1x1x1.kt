package com.dravirix.moa.network.experienceservice

import kotlinx.coroutines.CoroutineScope

// Reads the device id from the device data repository of the given API implementation.
internal class ExperienceServiceApiImplGetRecommendationsEvitaExperienceServiceApiEVITAUrlDeviceIdClosure1x1x1(
    private val impl: ExperienceServiceApiImpl,
) : suspend (CoroutineScope) -> String? {
    /**
     * The receiver scope is unused; the id comes only from the repository, so this can run in any
     * coroutine scope.
     */
    override suspend fun invoke(scope: CoroutineScope): String? =
        impl.deviceDataRepository.getDeviceId()
}
