package com.dravirix.moa.walletui.ui.screens.overview

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dravirix.moa.walletui.ui.screens.overview.views.DravirixOverviewHeaderView
import com.dravirix.moa.walletui.ui.screens.p24only.P24OverviewHeaderView
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle

private val dravirixMinHeaderHeight = 56.dp
private val dravirixMaxHeaderHeight = 120.dp

@Composable
private fun OverviewHeaderView(
    headerHeight: Dp,
    customerName: String?,
    isCalledFromErrorScreen: Boolean,
    onDismiss: () -> Unit,
    onShowMenu: () -> Unit,
) {
    when {
        LocalAppUIFeatureToggle.current.isMOA() -> {
            DravirixOverviewHeaderView(
                customerName = customerName,
                closeCalledFromErrorScreen = isCalledFromErrorScreen,
                onDismissButtonClicked = onDismiss,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(headerHeight)
                    .semantics(mergeDescendants = false) {
                        heading()
                    },
            )
        }

        else -> {
            // This header ignores headerHeight and keeps its own intrinsic height.
            P24OverviewHeaderView(
                modifier = Modifier.fillMaxWidth()
                    .semantics(mergeDescendants = false) {
                        heading()
                    },
                showMenu = onShowMenu,
            )
        }
    }
}

// Shrinks the header by consuming vertical pre-scroll until it reaches its minimum height.
@Composable
private fun overviewHeaderScrollConnection(): Pair<Dp, NestedScrollConnection> = with(LocalDensity.current) {
    val statusBarAndDisplayCutoutHeight = WindowInsets.statusBars.union(WindowInsets.displayCutout)
        .asPaddingValues().calculateTopPadding()
    // Only half the top inset is added to the expanded height, while the collapsed height adds all
    // of it, so a very tall inset can make min exceed max.
    val maxHeaderHeight = dravirixMaxHeaderHeight + statusBarAndDisplayCutoutHeight / 2
    val minHeaderHeight = dravirixMinHeaderHeight + statusBarAndDisplayCutoutHeight
    val maxHeaderHeightPx = maxHeaderHeight.toPx()
    val minHeaderHeightPx = minHeaderHeight.toPx()
    // Computed in Dp before converting, so it is zero or negative exactly when min reaches max;
    // coerceIn then pins the offset to 0.
    val headerHeightRange = (maxHeaderHeight - minHeaderHeight).toPx()

    val headerHeightOffsetPx = remember { mutableFloatStateOf(0f) }

    val newHeaderHeight =
        (maxHeaderHeightPx + headerHeightOffsetPx.value).coerceIn(minOf(minHeaderHeightPx, maxHeaderHeightPx), maxHeaderHeightPx)
    val animatedHeaderHeight = animateDpAsState(
        targetValue = newHeaderHeight.toDp(),
        animationSpec = spring(),
        label = "headerHeightAnimation",
    )

    // Remembered without keys, so the connection keeps the headerHeightRange from the first
    // composition even if insets change later.
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                val previousHeaderHeightOffsetPx = headerHeightOffsetPx.value
                val newHeaderHeightOffsetPx = previousHeaderHeightOffsetPx + available.y
                // Clamped so the offset stays between -headerHeightRange (fully collapsed) and 0
                // (fully expanded); scroll beyond either end is not consumed.
                headerHeightOffsetPx.value = newHeaderHeightOffsetPx.coerceIn(-headerHeightRange, 0f)
                // Returns only the part of available.y the header absorbed, so the child list
                // scrolls by the remainder. Example: offset -40, range 50, drag -30 gives offset
                // -50 and consumes -10.
                return Offset(0f, headerHeightOffsetPx.value - previousHeaderHeightOffsetPx)
            }
        }
    }
    Pair(animatedHeaderHeight.value, nestedScrollConnection)
}
