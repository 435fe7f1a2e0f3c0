package com.ramcosta.composedestinations.generated.navtype

import com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer

/**
 * Backed by the Java Serializable default serializer, not kotlinx.serialization.
 */
internal val redeemItemNavType: RedeemItemNavType = RedeemItemNavType(
    serializer = DefaultSerializableNavTypeSerializer()
)
