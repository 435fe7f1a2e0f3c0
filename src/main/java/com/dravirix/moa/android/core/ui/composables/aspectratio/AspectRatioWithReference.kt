package com.dravirix.moa.android.core.ui.composables.aspectratio

import androidx.compose.ui.Modifier

/**
 * A modifier that applies an aspect ratio to an element based on a specified reference.
 *
 * This modifier allows you to define the element's dimensions based on its parent's width or height,
 * ensuring that the specified aspect ratio is maintained.
 *
 * @param ratioWidth The width of the aspect ratio.
 * @param ratioHeight The height of the aspect ratio.
 * @param reference Specifies whether the aspect ratio should be applied relative to the parent's width or height.
 * @return The modifier with the specified aspect ratio applied.
 */
fun Modifier.aspectRatioReference(
    ratioWidth: Float,
    ratioHeight: Float,
    reference: AspectRatioReference = AspectRatioReference.MIN_PARENT_WIDTH_PARENT_HEIGHT,
): Modifier = this.then(
    AspectRatioReferenceModifier(
        aspectRatioWidth = ratioWidth,
        aspectRatioHeight = ratioHeight,
        reference = reference,
        inspectorInfo = {
            name = "aspectRatioReference"
            properties["ratioWidth"] = ratioWidth
            properties["ratioHeight"] = ratioHeight
            properties["reference"] = reference
        },
    ),
)
