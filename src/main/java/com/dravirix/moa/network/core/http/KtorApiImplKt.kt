/*
 * Factory that hands callers the KtorApi interface, building a KtorApiImpl from the given
 * provider, repository and logger.
 */
@file:JvmName("KtorApiImplKt")

package com.dravirix.moa.network.core.http

import co.touchlab.kermit.Logger

import com.dravirix.moa.core.api.network.NetworkConfigProvider
import com.dravirix.moa.core.domain.network.NetworkRepository

fun createKtorApi(
    networkConfigProvider: NetworkConfigProvider,
    networkRepository: NetworkRepository,
    logger: Logger,
): KtorApi {
    return KtorApiImpl(networkConfigProvider, networkRepository, logger)
}
