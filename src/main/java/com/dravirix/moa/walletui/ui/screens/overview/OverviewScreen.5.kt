/*
 * Defines the data shapes behind the overview screen's tabs and card groups, and draws one session
 * tab chip with its border. SessionTabItem asks the PagerState whether its index is selected. On
 * click it first reports the index through onSetTabIndex, then launches an animated pager scroll
 * in the caller's coroutine scope. initBorder picks the outline from the selection state and the
 * MOA feature toggle. Colors, sizes and typography come from composition locals, so these
 * composables need the app theme providers above them.
 */
package com.dravirix.moa.walletui.ui.screens.overview

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dravirix.moa.walletui.R
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.theme.Dimens
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Keeps tab headers and card groups as two separate lists, one inner list of content items per
 * group.
 */
data class OverviewData(
    val tabs: List<TabInfo>,
    val cardGroups: List<List<ContentItemUiState>>,
)

data class OverviewDataState(
    val manualReorderModeEnabled: Boolean,
    val reorderableTokens: List<Token>,
    val tabsWithCardItems: List<Pair<SessionTabUiState, List<ContentItemUiState>>>,
)

typealias OverviewDataType = Async<OverviewDataState>

/**
 * tabPos decides whether the chip shows a pin icon or text, while title still drives the chip
 * width and the accessibility text.
 */
data class TabInfo(
    val tabPos: TabPosition,
    val title: String,
    val itemsCount: Int,
    val sessionTabUiState: SessionTabUiState?,
)

const val MOA_ID_DEFAULT_WIDTH_MULTIPLIER = 0.8f

@Composable
private fun SessionTabItem(
    tabs: List<TabInfo>,
    pagerState: PagerState,
    clickSelectText: String,
    onSetTabIndex: (tapPos: Int) -> Unit,
    coroutineScope: CoroutineScope,
    index: Int,
    item: TabInfo,
) {
    // Selection is read once, so semantics, fill color, text color, content color and border all
    // agree within one composition.
    val selected = pagerState.isSelected(index)
    // Titles longer than three characters get five default size units of width, others four; with
    // a 16dp unit, "ALL" gets 64dp and "FAVS" 80dp. requiredWidth keeps that width even against
    // narrower parent constraints.
    Surface(
        modifier = Modifier
            .requiredWidth(if (item.title.length > 3) LocalAppSizes.current.default * 5 else LocalAppSizes.current.default * 4)
            .height(LocalAppSizes.current.default * 2.5f)
            .clearAndSetSemantics {
                // clearAndSetSemantics drops the child Icon and Text semantics, so a screen reader
                // hears only this: clickSelectText for the selected tab, the title otherwise.
                contentDescription =
                    if (selected) clickSelectText else item.title
                this.selected = selected
            },
        shape = MaterialTheme.shapes.small,
        color = if (selected) LocalAppColorScheme.current.accent else if (LocalAppUIFeatureToggle.current.isMOA()) LocalAppColorScheme.current.primaryBackground else LocalAppColorScheme.current.cardOutline.copy(
            alpha = 0.40f
        ),
        onClick = {
            onSetTabIndex(index)
            coroutineScope.launch {
                // animateScrollToPage suspends, so it runs in the passed-in scope after
                // onSetTabIndex has already run synchronously.
                pagerState.animateScrollToPage(index)
            }
        },
        content = {
            Box(
                Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // A pinned tab shows only the pin icon, whatever its title says.
                if (item.tabPos is TabPosition.Pinned) {
                    Icon(
                        modifier = Modifier.size(LocalAppSizes.current.default),
                        painter = painterResource(R.drawable.ic_pin),
                        contentDescription = item.title,
                    )
                } else {
                    // One ellipsized line keeps long titles inside the fixed chip width.
                    Text(
                        item.title.uppercase(),
                        maxLines = 1,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = LocalAppTypography.current.labelMediumEmphasized,
                        color = if (selected) LocalAppColorScheme.current.onAccent else LocalAppColorScheme.current.primaryText,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }

        },
        tonalElevation = if (LocalAppUIFeatureToggle.current.isMOA()) 0.dp else 1.dp,
        border = initBorder(selected),
        contentColor = (if (selected) LocalAppColorScheme.current.onAccent else LocalAppColorScheme.current.primaryTextEmphasized)
    )

}

@Composable
private fun initBorder(selected: Boolean): BorderStroke? {
    // Starts as null so the selected case and the non-MOA case both return no border.
    var cardBorder: BorderStroke? = null
    if (selected) return cardBorder
    else {
            // Only unselected tabs under the MOA toggle get an outline, which pairs with their
            // primaryBackground fill in SessionTabItem.
            if (LocalAppUIFeatureToggle.current.isMOA())
                cardBorder =
                    BorderStroke(Dimens.CardStrokeWidth, LocalAppColorScheme.current.cardOutline)
            else null
        }

    return cardBorder
}
