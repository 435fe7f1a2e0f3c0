/*
 * Names the two payment account kinds, each serialized under its own name, with companion helpers
 * that convert between constants and their text.
 */
package com.dravirix.moa.wallet.generated.resalecreation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ROPaymentAccountTypeDTO(val value: kotlin.String) {

    @SerialName(value = "CREDIT_CARD")
    CREDIT_CARD("CREDIT_CARD"),
    @SerialName(value = "BANK_ACCOUNT")
    BANK_ACCOUNT("BANK_ACCOUNT");

    override fun toString(): String = value

    companion object {
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is ROPaymentAccountTypeDTO) {
            data.toString()
        } else { null }

        fun decode(data: kotlin.Any?): ROPaymentAccountTypeDTO? = if (data != null) {
            val stringValue = data.toString().lowercase()
            values().firstOrNull {
                // An enum constant passed in matches by identity; any other input matches when its
                // lowercased text equals a constant's, so "bank_account" yields BANK_ACCOUNT and
                // unknown text yields null.
                data === it || stringValue == it.toString().lowercase()
            }
        } else { null }
    }
}
