/*
 * Reads and writes the database encryption key through the shared EncryptedSharedPrefProvider
 * instance. Both calls tolerate a missing instance.
 */
package com.dravirix.moa.core.data

import com.dravirix.moa.core.data.utils.EncryptedSharedPrefProvider

object EncryptionUtils {
    @Throws(InterruptedException::class)
    fun storeEncryptionKey(data: ByteArray): Boolean {
        val sharedPref = EncryptedSharedPrefProvider.instance
        // With no provider instance, storing reports false instead of throwing.
        return (sharedPref?.storeEncryptionDbKey(data)) ?: (false)
    }

    @Throws(InterruptedException::class)
    fun getEncryptionKey(): ByteArray? {
        val sharedPref = EncryptedSharedPrefProvider.instance
        return sharedPref?.encryptionDbKey
    }
}
