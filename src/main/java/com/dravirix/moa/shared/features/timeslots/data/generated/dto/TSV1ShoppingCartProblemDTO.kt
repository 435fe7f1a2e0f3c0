/*
 * Describes a shopping cart problem as a serializable error class and numeric code. Both are
 * nullable and default to null when missing from the payload.
 */
package com.dravirix.moa.shared.features.timeslots.data.generated.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@kotlinx.serialization.Serializable
data class TSV1ShoppingCartProblemDTO(
    @SerialName(value = "errorClass") val errorClass: ErrorClass? = null,
    @SerialName(value = "errorCode") val errorCode: kotlin.Int? = null,
) {
    /**
     * Values: INCOMPATIBLE_DELIVERY_TYPE,PROMOTION_INVALID,UNCLASSIFIED
     */
    @Serializable
    enum class ErrorClass(val value: kotlin.String) {
        /**
         * Wire values are upper case and equal the constant names. This code does not map an
         * unlisted value to UNCLASSIFIED.
         */
        @SerialName(value = "INCOMPATIBLE_DELIVERY_TYPE")
        INCOMPATIBLE_DELIVERY_TYPE("INCOMPATIBLE_DELIVERY_TYPE"),
        @SerialName(value = "PROMOTION_INVALID")
        PROMOTION_INVALID("PROMOTION_INVALID"),
        @SerialName(value = "UNCLASSIFIED")
        UNCLASSIFIED("UNCLASSIFIED"),
        ;
    }
}
