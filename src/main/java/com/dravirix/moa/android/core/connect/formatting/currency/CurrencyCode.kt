/*
 * Inline value class wrapping the symbol string that Price uses.
 */
package com.dravirix.moa.android.core.connect.formatting.currency

import kotlin.jvm.JvmInline

@JvmInline
value class CurrencyCode(val symbol: String)
