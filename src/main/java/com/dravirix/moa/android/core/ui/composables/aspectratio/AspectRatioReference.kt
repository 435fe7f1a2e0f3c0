package com.dravirix.moa.android.core.ui.composables.aspectratio

/**
 * Defines the reference point for applying aspect ratio.
 */
enum class AspectRatioReference {
    /**
     * Size is derived from the parent's width.
     */
    PARENT_WIDTH,

    /**
     * Size is derived from the parent's height.
     */
    PARENT_HEIGHT,

    /**
     * Size is derived from the smaller of the parent's width and height.
     */
    MIN_PARENT_WIDTH_PARENT_HEIGHT,

    /**
     * Size is derived from the larger of the parent's width and height.
     */
    MAX_PARENT_WIDTH_PARENT_HEIGHT,
}
