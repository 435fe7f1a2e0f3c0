/*
 * Converts a nullable FanSalePublishedUi between its navigation forms through one kotlinx
 * serialization wrapper. Bundles and SavedStateHandle hold the value as a byte array, while routes
 * hold it as a percent-encoded string. In routes, null becomes a sentinel string; in bundles and
 * saved state, null is kept as a null byte array.
 */
package com.ramcosta.composedestinations.generated.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.models.FanSalePublishedUi
import com.ramcosta.composedestinations.generated.navargs.ktxserializable.DefaultKtxSerializableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

internal class FanSalePublishedUiNavType(
    private val serializer: DefaultKtxSerializableNavTypeSerializer<FanSalePublishedUi>
) : DestinationsNavType<FanSalePublishedUi?>() {
    override fun get(bundle: Bundle, key: String): FanSalePublishedUi? {
        // A missing key or null entry yields null, because the safe call skips decoding.
        return bundle.getByteArray(key)?.fromByteArray()
    }

    override fun put(bundle: Bundle, key: String, value: FanSalePublishedUi?) {
        bundle.putByteArray(key, value?.toByteArray())
    }

    override fun parseValue(value: String): FanSalePublishedUi? {
        // The comparison is against the decoded sentinel: serializeValue writes "%02null%03", and
        // percent-decoding turns that into "null" framed by the U+0002 and U+0003 control
        // characters.
        return if (value == "\u0002null\u0003") null else serializer.fromRouteString(value)
    }

    override fun serializeValue(value: FanSalePublishedUi?): String {
        return if (value == null) "%02null%03" else encodeForRoute(serializer.toRouteString(value))
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): FanSalePublishedUi? {
        // The stored entry must be a ByteArray written by put; an entry of any other type makes
        // this cast throw.
        return (savedStateHandle.get<Any?>(key) as ByteArray?)?.fromByteArray()
    }

    override fun put(savedStateHandle: SavedStateHandle, key: String, value: FanSalePublishedUi?) {
        savedStateHandle[key] = value?.toByteArray()
    }

    private fun ByteArray.fromByteArray(): FanSalePublishedUi? = serializer.fromByteArray(this)

    private fun FanSalePublishedUi.toByteArray(): ByteArray = serializer.toByteArray(this)
}

internal val fanSalePublishedUiNavType: FanSalePublishedUiNavType = FanSalePublishedUiNavType(
    serializer = DefaultKtxSerializableNavTypeSerializer(
        serializer = FanSalePublishedUi.serializer()
    )
)
