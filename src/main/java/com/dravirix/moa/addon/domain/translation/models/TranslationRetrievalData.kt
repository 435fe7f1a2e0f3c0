/*
 * Pairs a translation payload string with its eTag.
 */
package com.dravirix.moa.addon.domain.translation.models

data class TranslationRetrievalData(
    val values: String,
    val eTag: String
)
