/*
 * Chooses whether a date formatter builds date or time instances.
 */
package com.dravirix.moa.addon.domain.translation

enum class TranslationDateFormatterType {
    TIME,
    DATE,
}
