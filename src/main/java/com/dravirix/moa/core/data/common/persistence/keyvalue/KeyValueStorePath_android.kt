package com.dravirix.moa.core.data.common.persistence.keyvalue

import splitties.init.deviceProtectedStorageCtx

/**
 * Uses device-protected storage, so the file lives under that context's files directory.
 */
actual fun keyValueStorePath(): String {
    return deviceProtectedStorageCtx.value.filesDir
        .resolve("datastore/core.preferences_pb")
        .absolutePath
}
