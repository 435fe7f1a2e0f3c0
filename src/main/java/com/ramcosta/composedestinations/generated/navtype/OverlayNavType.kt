package com.ramcosta.composedestinations.generated.navtype

import com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer

/**
 * Uses Java Serializable rather than kotlinx.serialization for this argument.
 */
internal val overlayNavType: OverlayNavType = OverlayNavType(
    serializer = DefaultSerializableNavTypeSerializer()
)
