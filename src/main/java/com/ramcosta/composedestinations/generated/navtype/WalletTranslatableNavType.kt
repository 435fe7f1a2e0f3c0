package com.ramcosta.composedestinations.generated.navtype

import com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer

/**
 * Uses Java Serializable default serialization for passing this argument through routes and
 * bundles.
 */
internal val walletTranslatableNavType: WalletTranslatableNavType = WalletTranslatableNavType(
    serializer = DefaultSerializableNavTypeSerializer()
)
