package com.dravirix.moa.android.core.ui.composables.button.styles

/**
 * Enum class representing different sizes of a button.
 */
enum class ButtonSize {
    /**
     * Declared smallest to largest, so ordinal and compareTo follow size.
     */
    SMALL,
    MEDIUM,
    LARGE
}
