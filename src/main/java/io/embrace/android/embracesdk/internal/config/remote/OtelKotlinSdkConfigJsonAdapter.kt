/*
 * Converts OtelKotlinSdkConfig to and from a JSON object with a single optional float field,
 * "pct_enabled", using Moshi. fromJson records in a bitmask whether that field was read. If it
 * was, fromJson calls the ordinary constructor. If not, it looks up a constructor that takes the
 * mask, caches it and uses it so the class's own default applies.
 */
package io.embrace.android.embracesdk.internal.config.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OtelKotlinSdkConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OtelKotlinSdkConfig>() {
    /**
     * selectName returns 0 for "pct_enabled" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pct_enabled")

    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(
            Float::class.javaObjectType,
            emptySet(),
            "pctEnabled",
        )

    /**
     * Volatile lets one thread see a constructor cached by another; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<OtelKotlinSdkConfig>? = null

    override fun toString(): String = "GeneratedJsonAdapter(OtelKotlinSdkConfig)"

    override fun fromJson(reader: JsonReader): OtelKotlinSdkConfig {
        var pctEnabled: Float? = null
        // Bit 0 is cleared once "pct_enabled" has been read
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pctEnabled = nullableFloatAdapter.fromJson(reader)
                    // The mask starts at -1, with all bits set, and becomes 0xfffffffe once bit 0
                    // is cleared.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // fail parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This matches only when the field was present, so no default is needed.
        return if (mask0 == 0xfffffffe.toInt()) {
            OtelKotlinSdkConfig(
                pctEnabled,
            )
        } else {
            // Missing fields fall back to the Kotlin defaults via the synthetic constructor
            val localConstructor = constructorRef ?: OtelKotlinSdkConfig::class.java.getDeclaredConstructor(
                Float::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            // Bit 0 still set in mask0 tells this constructor to use the default for pctEnabled;
            // the trailing null fills the marker parameter.
            localConstructor.newInstance(
                pctEnabled,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: OtelKotlinSdkConfig?,
    ) {
        // A null value is rejected here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pct_enabled")
        nullableFloatAdapter.toJson(
            writer,
            value_.pctEnabled,
        )
        writer.endObject()
    }
}
