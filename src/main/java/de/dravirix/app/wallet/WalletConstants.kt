/*
 * Holds the string key naming an internal refresh action.
 */
package de.dravirix.app.wallet

object WalletConstants {
    const val KEY_INTERNAL_ACTION_REFRESH_KMP = "RefreshKMP"
}
