/*
 * Maps the only known sub type string, "default", to a constant.
 */
package com.dravirix.moa.wallet.generated.eventcontent

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sub type of an event.
 */
@Serializable
public enum class ECSV1EventSubType(
    public val `value`: kotlin.String
) {
    @SerialName(value = "default")
    default("default");

    /**
     * Returns the wire value, which here equals the constant name.
     */
    public override fun toString(): kotlin.String = value
}
