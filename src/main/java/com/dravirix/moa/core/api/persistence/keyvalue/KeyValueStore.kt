/*
 * Typed key-value persistence: Boolean, Float, Int, Long and String each get a watch method
 * returning a Flow plus suspending get and put methods. Each read takes a default value, which is
 * false, zero or an empty string unless the caller passes one.
 */
package com.dravirix.moa.core.api.persistence.keyvalue

import kotlinx.coroutines.flow.Flow

interface KeyValueStore {
    /**
     * Watch and get share the same default for each type, so a caller mixing both methods sees
     * consistent fallback values.
     */
    fun watchBoolean(key: String, defaultValue: Boolean=false): Flow<Boolean>
    suspend fun getBoolean(key: String, defaultValue: Boolean=false): Boolean
    suspend fun putBoolean(key: String, value: Boolean)

    fun watchFloat(key: String, defaultValue: Float=0f): Flow<Float>
    suspend fun getFloat(key: String, defaultValue: Float=0f): Float
    suspend fun putFloat(key: String, value: Float)

    fun watchInt(key: String, defaultValue: Int=0): Flow<Int>
    suspend fun getInt(key: String, defaultValue: Int=0) : Int
    suspend fun putInt(key: String, value: Int)

    fun watchLong(key: String, defaultValue: Long=0L): Flow<Long>
    suspend fun getLong(key: String, defaultValue: Long = 0L) : Long
    suspend fun putLong(key: String, value: Long)

    fun watchString(key: String, defaultValue: String= ""): Flow<String>
    suspend fun getString(key: String, defaultValue: String = "") : String
    suspend fun putString(key: String, value: String)

    /**
     * Clear and remove suspend like the writes, so they must be called from a coroutine.
     */
    suspend fun clear()
    suspend fun remove(key: String)
}
