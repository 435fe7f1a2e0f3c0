/*
 * Builds a SearchRemoteApi by handing the HTTP client, core database repository and dispatcher to
 * SearchRemoteApiImpl.
 */
package com.dravirix.moa.network.search

import com.dravirix.moa.core.data.common.persistence.db.CoreDBRepository
import com.dravirix.moa.network.core.http.KtorApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher defaults to Dispatchers.IO, and callers may pass another.
 */
fun createSearchRemoteApi(
    ktorApi: KtorApi,
    coreDBRepository: CoreDBRepository,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
): SearchRemoteApi = SearchRemoteApiImpl(ktorApi, coreDBRepository, dispatcher)
