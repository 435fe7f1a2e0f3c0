/*
 * Maps a nullable Overlay to navigation arguments through Java serialization. Unlike the
 * byte-array nav types, bundles and SavedStateHandle keep the Serializable object itself, and only
 * routes go through the string serializer.
 */
package com.ramcosta.composedestinations.generated.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.dravirix.moa.walletui.ui.screens.overlay.model.Overlay
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import java.io.Serializable

/**
 * A single shared instance, built with the Serializable serializer that parseValue and
 * serializeValue rely on.
 */
internal val overlayNavType: OverlayNavType = OverlayNavType(
    serializer = DefaultSerializableNavTypeSerializer()
)

/**
 * Nav type for a nullable Overlay: Java serialization in bundles and state, an encoded string in routes.
 */
internal class OverlayNavType(
    private val serializer: DestinationsNavTypeSerializer<Serializable>
) : DestinationsNavType<Overlay?>() {
    // Bundle.getSerializable(String) is deprecated from API 33, hence the suppression.
    @Suppress("DEPRECATION")
    override fun get(bundle: Bundle, key: String): Overlay? = bundle.getSerializable(key) as Overlay?

    override fun put(bundle: Bundle, key: String, value: Overlay?) {
        bundle.putSerializable(key, value)
    }

    // The serializer returns a plain Serializable, so this cast throws if the route held a
    // different type.
    override fun parseValue(value: String): Overlay? =
        if (value == "\u0002null\u0003") null else serializer.fromRouteString(value) as Overlay

    override fun serializeValue(value: Overlay?): String =
        if (value == null) "%02null%03" else encodeForRoute(serializer.toRouteString(value))

    override fun get(savedStateHandle: SavedStateHandle, key: String): Overlay? = savedStateHandle.get<Overlay>(key)

    override fun put(savedStateHandle: SavedStateHandle, key: String, value: Overlay?) {
        savedStateHandle[key] = value
    }
}
