/*
 * Names the plural text resources, one per countable kind of wallet content.
 */
package com.dravirix.moa.walletui.i18n

public enum class WalletPluralTextRes {
  no_of_ticket,
  no_of_item,
  no_of_reservation,
  no_of_extra,
  no_of_voucher,
  no_of_days,
}
