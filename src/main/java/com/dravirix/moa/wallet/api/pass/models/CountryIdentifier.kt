/*
 * Maps identifier strings to constants; from matches case-sensitively and returns null when no
 * constant's value matches.
 */
package com.dravirix.moa.wallet.api.pass.models

enum class CountryIdentifier(val value: String) {
    CPF("CPF"),
    DNI("DNI"),
    RUT("RUT");

    companion object {
        fun from(value: String): CountryIdentifier? {
            return entries.find { it.value == value }
        }
    }
}
