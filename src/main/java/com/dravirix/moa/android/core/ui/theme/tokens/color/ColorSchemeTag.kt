/*
 * Nests three tag schemes, category, meta and promo, into one value that is compared field by
 * field.
 */
package com.dravirix.moa.android.core.ui.theme.tokens.color

import androidx.compose.runtime.Immutable

@Immutable
data class ColorSchemeTag(
    val category: ColorSchemeTagCategory,
    val meta: ColorSchemeTagMeta,
    val promo: ColorSchemeTagPromo,
)
