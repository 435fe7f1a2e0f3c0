package com.dravirix.moa.network.experienceservice

import kotlinx.coroutines.CoroutineScope

// Reads the UPS profile id from the device data repository of the given API implementation.
internal class ExperienceServiceApiImplGetRecommendationsEvitaExperienceServiceApiEVITAUrlUpsProfileIdClosure1x1x1(
    private val impl: ExperienceServiceApiImpl,
) : suspend (CoroutineScope) -> String? {
    /**
     * Same shape as the device id reader; the scope is ignored and the profile id is fetched from
     * the repository on each call.
     */
    override suspend fun invoke(scope: CoroutineScope): String? =
        impl.deviceDataRepository.getUpsProfileId()
}
