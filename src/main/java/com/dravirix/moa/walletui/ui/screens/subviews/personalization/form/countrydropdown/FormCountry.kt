/*
 * Pairs an iso2Code with the country name the dropdown displays.
 */
package com.dravirix.moa.walletui.ui.screens.subviews.personalization.form.countrydropdown

public data class FormCountry(
    val iso2Code: String,
    val country: String,
)
