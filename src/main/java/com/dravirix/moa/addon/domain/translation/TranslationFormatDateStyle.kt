/*
 * PATTERN takes a caller-supplied pattern; the others map to DateFormat styles.
 */
package com.dravirix.moa.addon.domain.translation

enum class TranslationFormatDateStyle {
    SHORT,
    MEDIUM,
    LONG,
    FULL,
    DEFAULT,
    PATTERN,
}
