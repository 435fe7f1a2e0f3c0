/*
 * PATTERN takes a caller-supplied DecimalFormat pattern; the others choose stock NumberFormat
 * instances.
 */
package com.dravirix.moa.addon.domain.translation

enum class TranslationFormatNumberStyle {
    CURRENCY,
    PERCENT,
    INTEGER,
    NUMBER,
    PATTERN,
}
