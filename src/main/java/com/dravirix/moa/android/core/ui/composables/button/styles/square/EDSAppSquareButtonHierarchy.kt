package com.dravirix.moa.android.core.ui.composables.button.styles.square

/**
 * Button hierarchy for square buttons.
 */
enum class EDSAppSquareButtonHierarchy {
    /**
     * Adding a value here requires a matching branch in EDSAppSquareButton.
     */
    PRIMARY,
    SECONDARY,
    TERTIARY
}
