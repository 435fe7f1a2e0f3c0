/*
 * Five plain constants with no string value, so there is no from lookup.
 */
package com.dravirix.moa.wallet.api.liveevent.models.event

enum class LiveEventMainAndSubTypeMapping {
    TICKET,
    ITEM,
    RESERVATION,
    EXTRA,
    VOUCHER,
}
