/*
 * Lists the keys for plural text resources, covering counted entries such as tickets, items and
 * vouchers.
 */
package com.dravirix.moa.core.api.i18n

enum class PluralResourceEnum {
    no_of_ticket,
    no_of_item,
    no_of_reservation,
    no_of_extra,
    no_of_voucher
}
