package com.dravirix.moa.wallet.generated.pass

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The state of the pass.
 *
 * Values: issuing,assigned,blocked,externalPersonalization,resale,pendingClaim,cancellation,cancelled
 */
@Serializable
enum class PSStateDTO(val value: kotlin.String) {

    /**
     * Each SerialName must equal the constructor value so serialization and toString agree.
     */
    @SerialName(value = "issuing")
    ISSUING("issuing"),

    @SerialName(value = "assigned")
    ASSIGNED("assigned"),

    @SerialName(value = "blocked")
    BLOCKED("blocked"),

    @SerialName(value = "externalPersonalization")
    EXTERNAL_PERSONALIZATION("externalPersonalization"),

    @SerialName(value = "resale")
    RESALE("resale"),

    @SerialName(value = "pendingClaim")
    PENDING_CLAIM("pendingClaim"),

    @SerialName(value = "cancellation")
    CANCELLATION("cancellation"),

    @SerialName(value = "cancelled")
    CANCELLED("cancelled");


    /**
     * Override toString() to avoid using the enum variable name as the value, and instead use
     * the actual value defined in the API spec file.
     */
    override fun toString(): kotlin.String = value

    companion object {

    /**
     * Anything that is not a PSStateDTO encodes to null. A match encodes to its wire value, for
     * example "pendingClaim".
     */
    fun encode(data: kotlin.Any?): kotlin.String? = if (data is PSStateDTO)  "$data" else null


    /**
     * Returns a valid [PSStateDTO] for [data], null otherwise.
     */
    fun decode(data: kotlin.Any?): PSStateDTO? = data?.let {
          // Matching ignores case, so "PENDINGCLAIM" and "pendingclaim" both decode to
          // PENDING_CLAIM. Any input is compared through its string form.
          val normalizedData = "$it".lowercase()
          // Returns null when nothing matches or data is null. A PSStateDTO passed in is returned
          // as itself.
          values().firstOrNull { value ->
              it == value || normalizedData == "$value".lowercase()
          }
        }
    }
}
