/*
 * Carries a nullable PassIdsNavArgs between destinations, with one kotlinx serialization wrapper
 * shared by every method. Bundles and saved state get the serialized bytes, while routes get the
 * serialized text, percent-encoded. A fixed sentinel stands for null in routes.
 */
package com.ramcosta.composedestinations.generated.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.PassIdsNavArgs
import com.ramcosta.composedestinations.generated.navargs.ktxserializable.DefaultKtxSerializableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

/**
 * The serializer field is the only state, and the private extension helpers send every byte
 * conversion through it.
 */
internal class PassIdsNavArgsNavType(
    private val serializer: DefaultKtxSerializableNavTypeSerializer<PassIdsNavArgs>
) : DestinationsNavType<PassIdsNavArgs?>() {
    override fun get(bundle: Bundle, key: String): PassIdsNavArgs? {
        return bundle.getByteArray(key)?.fromByteArray()
    }

    override fun put(bundle: Bundle, key: String, value: PassIdsNavArgs?) {
        bundle.putByteArray(key, value?.toByteArray())
    }

    override fun parseValue(value: String): PassIdsNavArgs? {
        // Any string other than the decoded sentinel goes to the serializer, so a value whose
        // route text equalled the sentinel would read back as null.
        return if (value == "\u0002null\u0003") null else serializer.fromRouteString(value)
    }

    override fun serializeValue(value: PassIdsNavArgs?): String {
        return if (value == null) "%02null%03" else encodeForRoute(serializer.toRouteString(value))
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): PassIdsNavArgs? {
        return (savedStateHandle.get<Any?>(key) as ByteArray?)?.fromByteArray()
    }

    override fun put(savedStateHandle: SavedStateHandle, key: String, value: PassIdsNavArgs?) {
        // A null value is stored as a null entry rather than removing the key, and the matching
        // get returns null for it.
        savedStateHandle[key] = value?.toByteArray()
    }

    private fun ByteArray.fromByteArray(): PassIdsNavArgs? = serializer.fromByteArray(this)

    private fun PassIdsNavArgs.toByteArray(): ByteArray = serializer.toByteArray(this)
}

internal val passIdsNavArgsNavType: PassIdsNavArgsNavType = PassIdsNavArgsNavType(
    serializer = DefaultKtxSerializableNavTypeSerializer(
        serializer = PassIdsNavArgs.serializer()
    )
)
