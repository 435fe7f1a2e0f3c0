/*
 * Lets RedeemItem values, or null, travel as navigation arguments through Java serialization. The
 * bundle and saved-state paths store the object directly. The route path serializes it to text and
 * percent-encodes it, writing a sentinel for null that parseValue checks after decoding.
 */
package com.ramcosta.composedestinations.generated.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.dravirix.moa.walletui.ui.screens.ticketreceive.models.RedeemItem
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import java.io.Serializable

/**
 * Created once with the Serializable serializer; the class accepts the broader Serializable type,
 * so parseValue must cast the result back.
 */
internal val redeemItemNavType: RedeemItemNavType = RedeemItemNavType(
    serializer = DefaultSerializableNavTypeSerializer()
)

/**
 * Nav type for a nullable RedeemItem: Java serialization in bundles and state, an encoded string in routes.
 */
internal class RedeemItemNavType(
    private val serializer: DestinationsNavTypeSerializer<Serializable>
) : DestinationsNavType<RedeemItem?>() {
    @Suppress("DEPRECATION")
    override fun get(bundle: Bundle, key: String): RedeemItem? = bundle.getSerializable(key) as RedeemItem?

    override fun put(bundle: Bundle, key: String, value: RedeemItem?) {
        bundle.putSerializable(key, value)
    }

    override fun parseValue(value: String): RedeemItem? =
        if (value == "\u0002null\u0003") null else serializer.fromRouteString(value) as RedeemItem

    override fun serializeValue(value: RedeemItem?): String =
        if (value == null) "%02null%03" else encodeForRoute(serializer.toRouteString(value))

    // SavedStateHandle keeps the object as is, so no byte conversion happens here, unlike the
    // kotlinx-based nav types.
    override fun get(savedStateHandle: SavedStateHandle, key: String): RedeemItem? = savedStateHandle.get<RedeemItem>(key)

    override fun put(savedStateHandle: SavedStateHandle, key: String, value: RedeemItem?) {
        savedStateHandle[key] = value
    }
}
