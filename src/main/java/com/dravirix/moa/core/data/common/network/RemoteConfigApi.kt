/*
 * Contract for loading remote configuration as a Result, together with a version identifier
 * string.
 */
package com.dravirix.moa.core.data.common.network

import com.dravirix.moa.core.generated.configservice.RemoteConfigDTO

internal interface RemoteConfigApi {

    val versionId: String
    suspend fun loadRemoteConfig(): Result<RemoteConfigDTO>
}
