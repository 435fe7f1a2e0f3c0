/*
 * Exposes the current UI locale and a Flow for observing it.
 */
package com.dravirix.moa.android.core.connect.locale

import java.util.Locale

import kotlinx.coroutines.flow.Flow

interface LocaleProvider {
    val uiLocale: Locale
    fun watchUiLocale() : Flow<Locale>
}
