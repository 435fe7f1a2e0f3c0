/*
 * Kinds of payment account; kotlinx serializes each by its constant name.
 */
package com.dravirix.moa.wallet.api.fansale.models

import kotlinx.serialization.Serializable

@Serializable
public enum class ResalePaymentReferenceType {
    CREDIT_CARD,
    BANK_ACCOUNT
}
