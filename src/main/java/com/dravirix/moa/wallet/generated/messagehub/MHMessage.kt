/*
 * Holds one message-hub message as a kotlinx.serialization data model, where each property's JSON
 * key is given by its SerialName; decoding needs headline, language, messageId and payloadInfo,
 * and every other key may be absent.
 */
package com.dravirix.moa.wallet.generated.messagehub

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent key takes the property's default, so a missing "type" decodes as
 * MHMessageType.cAMPAIGN, not null; fromDate and toDate stay unparsed strings.
 */
@Serializable
data class MHMessage(
    @SerialName(value = "headline")
    val headline: kotlin.String,
    @SerialName(value = "language")
    val language: kotlin.String,
    @SerialName(value = "messageId")
    val messageId: kotlin.String,
    @SerialName(value = "payloadInfo")
    val payloadInfo: MHPayloadInfo,
    @SerialName(value = "cta")
    val cta: kotlin.String? = null,
    @SerialName(value = "body")
    val body: kotlin.String? = null,
    @SerialName(value = "type")
    val type: MHMessageType? = MHMessageType.cAMPAIGN,
    @SerialName(value = "flags")
    val flags: MHMessageFlags? = null,
    @SerialName(value = "image")
    val image: kotlin.String? = null,
    @SerialName(value = "toDate")
    val toDate: kotlin.String? = null,
    @SerialName(value = "summary")
    val summary: kotlin.String? = null,
    @SerialName(value = "fromDate")
    val fromDate: kotlin.String? = null,
    @SerialName(value = "references")
    val references: kotlin.collections.List<MHExternalObjectRef>? = null,
    @SerialName(value = "customerNumber")
    val customerNumber: kotlin.String? = null,
) {
}
