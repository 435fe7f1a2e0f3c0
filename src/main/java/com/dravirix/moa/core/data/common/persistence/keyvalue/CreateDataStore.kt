/*
 * Provides one shared preferences DataStore for the process, creating it on the first call and
 * returning the same instance afterwards.
 */
package com.dravirix.moa.core.data.common.persistence.keyvalue

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences

import okio.Path.Companion.toPath

const val DATA_STORE_FILE_NAME = "core.preferences_pb"

/**
 * Cached store, read and written only under lock, so concurrent first calls create a single store.
 */
private var dataStore: DataStore<Preferences>? = null
private val lock: Any = Any()

fun getDataStore(producePath: () -> String): DataStore<Preferences> {
    synchronized(lock) {
        // Once a store is cached, it is returned as is and the producePath of any later call is
        // ignored.
        dataStore?.let { return it }

        return PreferenceDataStoreFactory.createWithPath(
            produceFile = {
                producePath().toPath()
            },
        ).also { dataStore = it }
    }
}
