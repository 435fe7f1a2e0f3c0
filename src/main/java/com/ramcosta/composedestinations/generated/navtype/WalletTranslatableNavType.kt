/*
 * Provides the nav type for nullable WalletTranslatable arguments using Java serialization. Bundle
 * and SavedStateHandle reads and writes pass the object through unchanged. Routes instead use the
 * serializer's string, percent-encoded, with a control-character-framed "null" sentinel for null.
 */
package com.ramcosta.composedestinations.generated.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.dravirix.moa.walletui.i18n.WalletTranslatable
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import java.io.Serializable

internal val walletTranslatableNavType: WalletTranslatableNavType = WalletTranslatableNavType(
    serializer = DefaultSerializableNavTypeSerializer()
)

/**
 * Nav type for a nullable WalletTranslatable: Java serialization in bundles and state, an encoded string in routes.
 */
internal class WalletTranslatableNavType(
    private val serializer: DestinationsNavTypeSerializer<Serializable>
) : DestinationsNavType<WalletTranslatable?>() {
    // Suppressed because the untyped Bundle.getSerializable is deprecated on newer Android; a
    // stored object of another class makes the cast throw.
    @Suppress("DEPRECATION")
    override fun get(bundle: Bundle, key: String): WalletTranslatable? = bundle.getSerializable(key) as WalletTranslatable?

    override fun put(bundle: Bundle, key: String, value: WalletTranslatable?) {
        bundle.putSerializable(key, value)
    }

    override fun parseValue(value: String): WalletTranslatable? =
        if (value == "\u0002null\u0003") null else serializer.fromRouteString(value) as WalletTranslatable

    override fun serializeValue(value: WalletTranslatable?): String =
        if (value == null) "%02null%03" else encodeForRoute(serializer.toRouteString(value))

    override fun get(savedStateHandle: SavedStateHandle, key: String): WalletTranslatable? = savedStateHandle.get<WalletTranslatable>(key)

    override fun put(savedStateHandle: SavedStateHandle, key: String, value: WalletTranslatable?) {
        savedStateHandle[key] = value
    }
}
