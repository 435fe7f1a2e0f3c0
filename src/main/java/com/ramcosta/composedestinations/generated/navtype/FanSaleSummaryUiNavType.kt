/*
 * Moves a nullable FanSaleSummaryUi through the navigation layer with a kotlinx serialization
 * wrapper: as bytes in bundles and saved state, and as a percent-encoded string in routes. Each
 * read method reverses its matching write method, so bytes written with put must be read back with
 * get, not parseValue.
 */
package com.ramcosta.composedestinations.generated.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.models.FanSaleSummaryUi
import com.ramcosta.composedestinations.generated.navargs.ktxserializable.DefaultKtxSerializableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

internal class FanSaleSummaryUiNavType(
    private val serializer: DefaultKtxSerializableNavTypeSerializer<FanSaleSummaryUi>
) : DestinationsNavType<FanSaleSummaryUi?>() {
    override fun get(bundle: Bundle, key: String): FanSaleSummaryUi? {
        return bundle.getByteArray(key)?.fromByteArray()
    }

    override fun put(bundle: Bundle, key: String, value: FanSaleSummaryUi?) {
        // Null is stored as a null byte array, so get later reads it back as null.
        bundle.putByteArray(key, value?.toByteArray())
    }

    override fun parseValue(value: String): FanSaleSummaryUi? {
        return if (value == "\u0002null\u0003") null else serializer.fromRouteString(value)
    }

    override fun serializeValue(value: FanSaleSummaryUi?): String {
        // A non-null value is route-encoded after serialization so it can sit in a route. Null
        // uses the percent-escaped sentinel, which parseValue recognises once the route is
        // decoded.
        return if (value == null) "%02null%03" else encodeForRoute(serializer.toRouteString(value))
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): FanSaleSummaryUi? {
        return (savedStateHandle.get<Any?>(key) as ByteArray?)?.fromByteArray()
    }

    override fun put(savedStateHandle: SavedStateHandle, key: String, value: FanSaleSummaryUi?) {
        savedStateHandle[key] = value?.toByteArray()
    }

    private fun ByteArray.fromByteArray(): FanSaleSummaryUi? = serializer.fromByteArray(this)

    private fun FanSaleSummaryUi.toByteArray(): ByteArray = serializer.toByteArray(this)
}

internal val fanSaleSummaryUiNavType: FanSaleSummaryUiNavType = FanSaleSummaryUiNavType(
    serializer = DefaultKtxSerializableNavTypeSerializer(
        serializer = FanSaleSummaryUi.serializer()
    )
)
