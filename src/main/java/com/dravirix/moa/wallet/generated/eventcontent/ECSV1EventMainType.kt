/*
 * Maps the main type strings of the event content service to constants, one per wire value.
 */
package com.dravirix.moa.wallet.generated.eventcontent

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Main type of an event.
 */
@Serializable
public enum class ECSV1EventMainType(
    public val `value`: kotlin.String
) {
    @SerialName(value = "other")
    other("other"),
    @SerialName(value = "ticket")
    ticket("ticket"),
    @SerialName(value = "memberclub")
    memberclub("memberclub"),
    @SerialName(value = "link_event")
    linkEvent("link_event"),
    @SerialName(value = "voucher")
    voucher("voucher"),
    /**
     * Read and written as "package", but code must name this constant package__2.
     */
    @SerialName(value = "package")
    package__2("package"),
    @SerialName(value = "product")
    product("product");

    /**
     * Returns the wire value, so a template shows "link_event", not linkEvent.
     */
    public override fun toString(): kotlin.String = value
}
