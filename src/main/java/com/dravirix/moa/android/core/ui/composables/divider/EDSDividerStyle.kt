/*
 * Lists the four visual weights a divider can be given.
 */
package com.dravirix.moa.android.core.ui.composables.divider

enum class EDSDividerStyle {
    DEFAULT,
    LIGHT,
    ULTRA_LIGHT,
    EMPHASIZED,
}
