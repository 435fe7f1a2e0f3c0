/*
 * Fulfils the generic key-value store contract without keeping anything. Every put, remove and
 * clear returns with no effect. Every get or watch hands back the caller's default, so getInt("x",
 * 5) after putInt("x", 7) still returns 5.
 */
package com.dravirix.moa.core.data.common.persistence.keyvalue

import com.dravirix.moa.core.api.persistence.keyvalue.KeyValueStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class TestInMemoryKeyValueStoreImpl : KeyValueStore {
    override suspend fun putString(key: String, value: String) {}
    override suspend fun getString(key: String, defaultValue: String): String = defaultValue
    /**
     * flowOf emits the given default once and then completes. A collector therefore never sees a
     * later put and is not left waiting for more values.
     */
    override fun watchString(key: String, defaultValue: String): Flow<String> = flowOf(defaultValue)
    override suspend fun putInt(key: String, value: Int) {}
    override suspend fun getInt(key: String, defaultValue: Int): Int = defaultValue
    override fun watchInt(key: String, defaultValue: Int): Flow<Int> = flowOf(defaultValue)
    override suspend fun putBoolean(key: String, value: Boolean) {}
    override suspend fun getBoolean(key: String, defaultValue: Boolean): Boolean = defaultValue
    override fun watchBoolean(key: String, defaultValue: Boolean): Flow<Boolean> = flowOf(defaultValue)
    override suspend fun putLong(key: String, value: Long) {}
    override suspend fun getLong(key: String, defaultValue: Long): Long = defaultValue
    override fun watchLong(key: String, defaultValue: Long): Flow<Long> = flowOf(defaultValue)
    override suspend fun putFloat(key: String, value: Float) {}
    override suspend fun getFloat(key: String, defaultValue: Float): Float = defaultValue
    override fun watchFloat(key: String, defaultValue: Float): Flow<Float> = flowOf(defaultValue)
    override suspend fun remove(key: String) {}
    override suspend fun clear() {}
}
