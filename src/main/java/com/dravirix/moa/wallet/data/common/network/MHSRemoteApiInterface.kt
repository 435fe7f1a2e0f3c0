/*
 * Both calls take an optional changedSince value and return a Result.
 */
package com.dravirix.moa.wallet.data.common.network

interface MHSRemoteApiInterface {
    suspend fun loadMessages(changedSince: String?): Result<MHSApiResult>
    suspend fun fetchDeletedEntries(changedSince: String?): Result<MHSApiDeletedResult>
}
