/*
 * Lists the three line patterns a divider can be drawn with.
 */
package com.dravirix.moa.android.core.ui.composables.divider

enum class EDSDividerLineType {
    SOLID,
    DOTTED,
    DOT
}
