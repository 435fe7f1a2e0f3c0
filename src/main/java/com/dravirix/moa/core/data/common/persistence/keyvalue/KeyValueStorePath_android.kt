/*
 * Builds the absolute path of the preferences file inside the direct-boot context's files
 * directory.
 */
package com.dravirix.moa.core.data.common.persistence.keyvalue

import splitties.init.directBootCtx

fun keyValueStorePath(): String {
    return directBootCtx.filesDir
        .resolve("datastore/core.preferences_pb")
        .absolutePath
}
