package com.dravirix.moa.android.core.ui.composables.aspectratio

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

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

/**
 * Layout modifier behind [aspectRatioReference]: takes the parent's width and/or height as given by
 * [reference] and sizes the element to the ratio.
 */
internal class AspectRatioReferenceModifier(
    private val aspectRatioWidth: Float,
    private val aspectRatioHeight: Float,
    private val reference: AspectRatioReference,
    inspectorInfo: InspectorInfo.() -> Unit,
) : LayoutModifier, InspectorValueInfo(inspectorInfo) {
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val ratio = aspectRatioWidth / aspectRatioHeight
        val fromWidth = { IntSize(constraints.maxWidth, (constraints.maxWidth / ratio).roundToInt()) }
        val fromHeight = { IntSize((constraints.maxHeight * ratio).roundToInt(), constraints.maxHeight) }
        val size = when {
            reference == AspectRatioReference.PARENT_WIDTH || !constraints.hasBoundedHeight -> fromWidth()
            reference == AspectRatioReference.PARENT_HEIGHT || !constraints.hasBoundedWidth -> fromHeight()
            reference == AspectRatioReference.MIN_PARENT_WIDTH_PARENT_HEIGHT ->
                fromWidth().takeIf { it.height <= constraints.maxHeight } ?: fromHeight()
            else -> fromWidth().takeIf { it.height >= constraints.maxHeight } ?: fromHeight()
        }
        val placeable = measurable.measure(Constraints.fixed(size.width, size.height))
        return layout(placeable.width, placeable.height) { placeable.placeRelative(0, 0) }
    }
}
