/*
 * Builds an ExperienceServiceApi by handing the Ktor client and the remote config, SDK config and
 * device data repositories to ExperienceServiceApiImpl. Callers see only the interface type.
 */
package com.dravirix.moa.network.experienceservice

import com.dravirix.moa.core.domain.config.RemoteConfigRepository
import com.dravirix.moa.core.domain.devicedata.DeviceDataRepository
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import com.dravirix.moa.network.core.http.KtorApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher defaults to Dispatchers.IO and is passed to the implementation unchanged, along
 * with the other arguments.
 */
fun createExperienceServiceApi(
    ktorApi: KtorApi,
    remoteConfigRepository: RemoteConfigRepository,
    sdkConfigRepository: SDKConfigRepository,
    deviceDataRepository: DeviceDataRepository,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
): ExperienceServiceApi =
    ExperienceServiceApiImpl(ktorApi, remoteConfigRepository, sdkConfigRepository, deviceDataRepository, dispatcher)
