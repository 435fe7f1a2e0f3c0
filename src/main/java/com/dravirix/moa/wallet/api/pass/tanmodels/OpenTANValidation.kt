/*
 * Pairs a phone number with a list of event names.
 */
package com.dravirix.moa.wallet.api.pass.tanmodels

data class OpenTANValidation(val phoneNo: String, val eventNames: List<String>)
