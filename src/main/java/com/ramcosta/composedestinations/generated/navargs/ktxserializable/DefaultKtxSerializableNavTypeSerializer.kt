/*
 * Round-trips one argument value through kotlinx JSON. toByteArray writes the JSON as a
 * length-prefixed UTF string and fromByteArray reads it back. The route methods wrap those same
 * bytes in base64.
 */
package com.ramcosta.composedestinations.generated.navargs.ktxserializable

import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.base64ToByteArray
import com.ramcosta.composedestinations.navargs.utils.toBase64Str
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream

/**
 * Serializes a kotlinx-serializable nav argument: JSON in bytes for bundles, base64 of those bytes in routes.
 */
public class DefaultKtxSerializableNavTypeSerializer<T : Any>(
    private val serializer: KSerializer<T>,
) : DestinationsNavTypeSerializer<T> {

    override fun toRouteString(value: T): String = toByteArray(value).toBase64Str()

    override fun fromRouteString(routeStr: String): T = fromByteArray(routeStr.base64ToByteArray())

    public fun toByteArray(value: T): ByteArray = ByteArrayOutputStream().use {
        // writeUTF puts a two-byte length before the modified UTF-8 text, so JSON longer than
        // 65535 encoded bytes throws UTFDataFormatException.
        DataOutputStream(it).writeUTF(Json.encodeToString(serializer, value))
        it.toByteArray()
    }

    public fun fromByteArray(bytes: ByteArray): T = ByteArrayInputStream(bytes).use {
        // readUTF reads exactly the prefixed length, so bytes not made by toByteArray, or bytes
        // cut short, fail here before JSON decoding.
        Json.decodeFromString(serializer, DataInputStream(it).readUTF())
    }
}
