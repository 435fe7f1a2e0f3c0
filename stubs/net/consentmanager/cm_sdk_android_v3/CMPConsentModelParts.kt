// Stand-in for the parts of the consentmanager CMP SDK v3 consent model that the in-tree copy
// (net.consentmanager.cm_sdk_android_v3) lacks: vendor, purpose and metadata entries, the GPP block and the consent-mode
// map serializer ({"analytics_storage": "granted", ...}).
package net.consentmanager.cm_sdk_android_v3

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonPrimitive

/** A vendor or purpose id, sent by the CMP either as a number or as a string. */
@Serializable(with = CmpId.Serializer::class)
class CmpId(val stringValue: String) {
    internal object Serializer : KSerializer<CmpId> {
        override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("CmpId", PrimitiveKind.STRING)

        override fun deserialize(decoder: Decoder): CmpId =
            CmpId((decoder as? JsonDecoder)?.decodeJsonElement()?.jsonPrimitive?.content ?: decoder.decodeString())

        override fun serialize(encoder: Encoder, value: CmpId) = encoder.encodeString(value.stringValue)
    }
}

@Serializable
data class Vendor(val id: CmpId)

@Serializable
data class Purpose(val id: CmpId)

@Serializable
data class CmpMetadata(val name: String? = null, val type: String? = null, val value: String? = null)

@Serializable
class GPPData

internal object ConsentModeMapSerializer : KSerializer<Map<ConsentType, ConsentModeStatus>> {
    private val raw = MapSerializer(String.serializer(), String.serializer())
    override val descriptor: SerialDescriptor = raw.descriptor

    override fun deserialize(decoder: Decoder): Map<ConsentType, ConsentModeStatus> =
        decoder.decodeSerializableValue(raw).mapNotNull { (key, value) ->
            val type = ConsentType.entries.find { it.name.equals(key, ignoreCase = true) } ?: return@mapNotNull null
            type to if (value.equals("granted", ignoreCase = true)) ConsentModeStatus.GRANTED else ConsentModeStatus.DENIED
        }.toMap()

    override fun serialize(encoder: Encoder, value: Map<ConsentType, ConsentModeStatus>) =
        encoder.encodeSerializableValue(raw, value.entries.associate { (type, status) -> type.name.lowercase() to status.name.lowercase() })
}
