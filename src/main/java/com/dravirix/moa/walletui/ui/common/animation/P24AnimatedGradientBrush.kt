/*
 * Builds a linear-gradient Brush for a square of the given size whose colours and endpoints both
 * animate in endless cycles. The entry function picks one of two colour lists from the feature
 * toggle and builds four start/end pairs in pixels. Two helpers each keep a remembered index into
 * their list and animate toward the entry after it. The colour helper advances on a fixed timer,
 * while the offset helper advances only once both endpoints land on their targets.
 */
package com.dravirix.moa.walletui.ui.common.animation

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateOffsetAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle
import kotlinx.coroutines.delay

@Composable
fun p24AnimatedGradientBrush(size: Dp): Brush {
    val isDravirix = LocalAppUIFeatureToggle.current.isMOA
    val colorList = if (isDravirix) dravirixColors() else p24Colors()
    val density = LocalDensity.current
    val sizePx = with(density) { size.toPx() }
    val halfSize = remember(sizePx) { sizePx / 2 } // Precompute halfSize
    // Keyed on sizePx, so the pairs are rebuilt only when the size or density changes; for 100px
    // the first pair runs from (50,100) to (50,0).
    val offsetList = remember(sizePx) {
        val leftToRightOffset =
            GradientOffset(
                Offset(halfSize, sizePx), // bottom center
                Offset(halfSize, 0f) // top center
            )
        val topToBottomOffset =
            GradientOffset(
                Offset(0f, halfSize), // left center
                Offset(sizePx, halfSize) // right center
            )
        val startLeftEndTopOffset =
            GradientOffset(
                Offset(halfSize, sizePx), // bottom center
                Offset(0f, 0f) // top left corner
            )
        // The first pair appears twice, so one cycle has four targets; at index i the target is
        // entry (i+1) mod 4.
        listOf(
            leftToRightOffset,
            topToBottomOffset,
            leftToRightOffset,
            startLeftEndTopOffset
        )
    }
    val gradientOffset = animatedGradientOffsets(offsetList)
    val animatedColorList = animateColorListForGradientBrush(colorList)
    return Brush.linearGradient(
        colors = animatedColorList,
        start = gradientOffset.start,
        end = gradientOffset.end
    )
}

@Composable
private fun dravirixColors(): List<Color> {
    val red: List<Color> = listOf(
        Color(0xFF2BC0E4),
        Color(0xFFEAECC6)
    )

    val blue: List<Color> = listOf(
        Color(0xFF003973),
        Color(0xFFC7E5BE)
    )

    val orange: List<Color> = listOf(
        Color(0xFF833AB4),
        Color(0xFFFD1D1D),
        Color(0xFFFCB045)
    )

    val teal: List<Color> = listOf(
        Color(0xFF003973),
        Color(0xFFC7E5BE)
    )

    val purple: List<Color> = listOf(
        Color(0xFF166602),
        Color(0xFFFF4C4C)
    )

    // Concatenates to eleven colours, which the colour helper walks pairwise, wrapping from the
    // last back to the first.
    return red + blue + orange + teal + purple
}

@Composable
private fun p24Colors(): List<Color> {
    val colors: List<Color> = listOf(
        Color(0xFF009CE0),  // Bright Blue
        Color(0xFF022366),  // Dark Blue
        Color(0xFF61CFFF),  // Light Blue
    )
    val brighterOrange: List<Color> = listOf(
        Color(0xFFFF5757),  // Coral
        Color(0xFF570047),  // Plum
    )
    val teal: List<Color> = listOf(
        Color(0xFF003853), // Dark Teal
        Color(0xFF17B7B0), // Teal
        Color(0xFF7BCFCF), // Light Teal
    )
    val pink: List<Color> = listOf(
        Color(0xFFFBA9CB), // Pink
        Color(0xFF7084C2), // Periwinkle
        Color(0xFFFBA9CB), // Pink
    )

    return colors + brighterOrange + teal + pink
}

@Suppress("ComposableNaming")
@Composable
fun animateColorListForGradientBrush(
    colors: List<Color>
): List<Color> {
    // Lists with fewer than two colours are rejected before any indexing, because the brush needs
    // a current and a next entry.
    if (colors.size < 2) {
        throw IllegalStateException("AnimatedGradientBrush needs at least 3 elements")
    }
    // The remembered index survives recomposition, and writing it both recomposes and restarts the
    // keyed effect below.
    val listOfWorkingIndexes = remember { mutableIntStateOf(0) }
    // Wraps around, so index 10 of eleven colours gives 0.
    val secondIndex = (listOfWorkingIndexes.intValue + 1) % colors.size
    val animationSpec = tween<Color>(durationMillis = 3000, easing = EaseIn)
    val animatedFirstColor by animateColorAsState(
        colors[listOfWorkingIndexes.intValue],
        animationSpec,
        label = "currentColor"
    )
    val animatedSecondColor by animateColorAsState(
        colors[secondIndex],
        animationSpec,
        label = "nextColorAnimation"
    )

    // Advance to the next color once the current transition has had time to finish
    LaunchedEffect(listOfWorkingIndexes.intValue) {
        // Waits one full 3000 ms tween before moving the index; since the effect is keyed on the
        // index, each advance launches the next wait.
        delay(animationSpec.durationMillis.toLong())
        listOfWorkingIndexes.intValue = secondIndex
    }
    // The brush always blends just two stops, and both slide one place along the list at each
    // step.
    val animatedColor = listOf(animatedFirstColor, animatedSecondColor)
    return animatedColor
}

@Composable
private fun animatedGradientOffsets(offsets: List<GradientOffset>): GradientOffset {
    val listOfWorkingIndexes = remember { mutableIntStateOf(0) }
    val secondIndex = (listOfWorkingIndexes.intValue + 1) % offsets.size
    val startTarget = offsets[secondIndex].start
    val endTarget = offsets[secondIndex].end

    val animationSpec = tween<Offset>(durationMillis = 3500, easing = LinearEasing)
    val startOffsetAnim = animateOffsetAsState(
        targetValue = startTarget,
        animationSpec = animationSpec,
        label = "animStartOffset"
    )
    val endOffsetAnim = animateOffsetAsState(
        targetValue = endTarget,
        animationSpec = animationSpec,
        label = "animEndOffset"
    )

    // Move on to the next offset pair once both animations reached their targets
    LaunchedEffect(startOffsetAnim.value, endOffsetAnim.value) {
        // The effect restarts on every animated frame, and the index moves only when both
        // endpoints equal their targets exactly. On first composition the animations start at
        // their targets, so the index jumps from 0 to 1 at once.
        if (startOffsetAnim.value == startTarget && endOffsetAnim.value == endTarget) {
            listOfWorkingIndexes.intValue = secondIndex
        }
    }
    // Returns the in-flight positions rather than the targets, which is what makes the gradient
    // sweep.
    return GradientOffset(
        start = startOffsetAnim.value,
        end = endOffsetAnim.value
    )
}
