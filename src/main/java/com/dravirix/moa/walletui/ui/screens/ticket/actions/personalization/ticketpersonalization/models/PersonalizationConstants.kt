/*
 * Length limits for the fiscal code, number, phone, free text, country code and zip fields of
 * ticket personalization, kept as compile-time constants.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.models

internal object PersonalizationConstants {
    internal const val FISCAL_CODE_MAX_LENGTH = 14
    internal const val NUMBER_MAX_LENGTH = 20
    internal const val PHONE_MAX_LENGTH = 25
    internal const val TEXT_MAX_LENGTH = 60
    internal const val COUNTRY_CODE_MAX_LENGTH = 5
    internal const val ZIP_MAX_LENGTH = 10
}
