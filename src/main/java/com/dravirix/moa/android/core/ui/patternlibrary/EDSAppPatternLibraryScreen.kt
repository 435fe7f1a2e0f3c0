/*
 * Shows a browsable catalogue of design-system components that can be re-themed while it is open.
 * EDSPatternLibraryScreen owns the chosen colour scheme and wraps the content in EDSAppTheme with
 * it, and the content reports chip taps back up through a callback. Under the top bar sit a row of
 * scheme chips, then a row of pill buttons, then a HorizontalPager. The buttons and the pager
 * share one PagerState, so tapping a button scrolls the pager and scrolling the pager changes
 * which button is highlighted. Each page index is turned into a PatternLibraryComponentType, whose
 * Page extension picks the catalogue view to draw.
 */
package com.dravirix.moa.android.core.ui.patternlibrary

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import com.dravirix.moa.android.core.ui.composables.button.styles.pill.EDSAppPillPrimaryButton
import com.dravirix.moa.android.core.ui.composables.chip.EDSAppChip
import com.dravirix.moa.android.core.ui.patternlibrary.button.EDSAppPatternLibraryButtonsView
import com.dravirix.moa.android.core.ui.patternlibrary.checkbox.EDSAppPatternLibraryCheckboxView
import com.dravirix.moa.android.core.ui.patternlibrary.chip.EDSAppPatternLibraryChipView
import com.dravirix.moa.android.core.ui.patternlibrary.divider.EDSAppPatternLibraryDividerView
import com.dravirix.moa.android.core.ui.patternlibrary.gradient.EDSAppPatternLibraryGradientView
import com.dravirix.moa.android.core.ui.patternlibrary.infocard.EDSAppPatternLibraryInfoCardView
import com.dravirix.moa.android.core.ui.patternlibrary.inputfield.EDSAppPatternLibraryInputFieldView
import com.dravirix.moa.android.core.ui.patternlibrary.progressindicator.EDSAppPatternLibraryProgressIndicator
import com.dravirix.moa.android.core.ui.patternlibrary.radiobutton.EDSAppPatternLibraryRadioButtonView
import com.dravirix.moa.android.core.ui.patternlibrary.selectioncard.EDSAppPatternLibrarySelectionCard
import com.dravirix.moa.android.core.ui.patternlibrary.switch_.EDSAppPatternLibrarySwitchView
import com.dravirix.moa.android.core.ui.patternlibrary.typography.EDSAppPatternLibraryTypographyView
import com.dravirix.moa.android.core.ui.composables.button.styles.pill.EDSAppPillTertiaryButton
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.color.EDSAppColorScheme
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors
import com.dravirix.moa.android.core.ui.theme.tokens.color.encore
import com.dravirix.moa.android.core.ui.theme.tokens.color.dravirixDark
import com.dravirix.moa.android.core.ui.theme.tokens.color.dravirixLight
import com.dravirix.moa.android.core.ui.theme.tokens.color.fnacLight
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.core.ui.theme.typography.localTextStyles

import kotlinx.coroutines.launch

/**
 * Scheme options offered as chips, in display order. Their labels serve as LazyRow item keys
 * below, so each label must be unique, because Compose rejects duplicate keys in a lazy list.
 */
private val patternLibraryColorSchemes = listOf(
    PatternLibraryColorSchemeOption("Brand One Light", dravirixLight),
    PatternLibraryColorSchemeOption("Brand One Dark", dravirixDark),
    PatternLibraryColorSchemeOption("Brand Two Light", fnacLight),
    PatternLibraryColorSchemeOption("Brand Three", encore)
)

@Composable
fun EDSPatternLibraryScreen(
    onFinish: () -> Unit
) {
    // Starts null, so at first the theme is given no forced scheme. The chip callback only ever
    // passes a non-null scheme, so once a chip is tapped there is no path back to null. The choice
    // lasts only while this composable stays in composition.
    var selectedColorScheme by remember { mutableStateOf<EDSAppColorScheme?>(null) }
    EDSAppTheme(
        forceColorScheme = selectedColorScheme
    ) {
        // The content is composed inside EDSAppTheme, so any values the theme provides through
        // localColors and the other locals reach its reads.
        EDSPatternLibraryContent(
            selectedColorScheme = selectedColorScheme,
            onColorSchemeSelected = { selectedScheme -> selectedColorScheme = selectedScheme },
            onFinish = onFinish
        )
    }
}

@Composable
private fun EDSPatternLibraryContent(
    selectedColorScheme: EDSAppColorScheme?,
    onColorSchemeSelected: (EDSAppColorScheme) -> Unit,
    onFinish: () -> Unit
) {
    // The scheme treated as active for chip selection: the forced one if set, otherwise whatever
    // localColors currently supplies. Chips compare against it with ===, so a chip is checked only
    // when its list entry is the very same instance. If localColors supplies an object that is not
    // in patternLibraryColorSchemes, no chip is checked.
    val scheme = selectedColorScheme ?: localColors.current
    // The bar, page background and content colours are read from localColors.current on each
    // composition, so they change whenever a recomposition sees a different scheme there.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text("EDS Pattern Library")
                },
                navigationIcon = {
                    IconButton(
                        onClick = onFinish,
                        content = {
                            Icon(
                                imageVector = Icons.AutoMirrored.Outlined.ArrowBack,
                                contentDescription = null
                            )
                        }
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors().copy(
                    containerColor = localColors.current.page.background.primary,
                    navigationIconContentColor = localColors.current.content.primary,
                    titleContentColor = localColors.current.content.primary,
                    actionIconContentColor = localColors.current.content.primary
                )
            )
        },
        containerColor = localColors.current.page.background.primary,
        contentColor = localColors.current.content.primary
    ) { paddingValues ->
        val pagerState = rememberPagerState(
            initialPage = 0,
            initialPageOffsetFraction = 0f,
            pageCount = { PatternLibraryComponentType.entries.size }
        )
        // Stacks the scheme heading and chips, then the components heading and page buttons, then
        // the pager. The pager fills whatever height is left once the earlier children are
        // measured.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = androidx.compose.ui.Alignment.Start,
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    paddingValues = paddingValues
                )
        ) {
            // Color scheme selection
            EDSAppText(
                style = localTextStyles.current.title.emphasize.medium,
                modifier = Modifier
                    .padding(
                        horizontal = localDimens.current.page.padding.xxs,
                        vertical = localDimens.current.container.gap.md
                    ),
                text = "Selected Color Scheme"
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = androidx.compose.ui.Alignment.Top,
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(
                        vertical = localDimens.current.container.gap.sm
                    )
            ) {
                // Scrolls horizontally, so the chips stay on one line however many schemes are
                // listed.
                LazyRow(
                    contentPadding = PaddingValues(
                        horizontal = localDimens.current.page.padding.xxs
                    )
                ) {
                    // Items are keyed by label, which lets Compose keep each chip's identity if
                    // the list order changes.
                    items(
                        items = patternLibraryColorSchemes,
                        key = { option ->
                            option.label
                        },
                        itemContent = { colorSchemeItem ->
                            EDSAppColorSchemeItem(
                                checked = colorSchemeItem.scheme === scheme,
                                name = colorSchemeItem.label,
                                previewScheme = colorSchemeItem.scheme,
                                onClick = {
                                    onColorSchemeSelected(colorSchemeItem.scheme)
                                }
                            )
                        }
                    )
                }
            }

            // Page by page component details
            EDSAppText(
                style = localTextStyles.current.title.emphasize.medium,
                modifier = Modifier
                    .padding(
                        horizontal = localDimens.current.page.padding.xxs,
                        vertical = localDimens.current.container.gap.md
                    ),
                text = "Components"
            )
            // Wraps the page buttons onto as many lines as the width needs: one button per pager
            // page, in page order.
            FlowRow(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(
                        vertical = localDimens.current.container.gap.md
                    )
            ) {
                // The scope is tied to this composition, so a scroll started by a button tap is
                // cancelled if the screen leaves composition.
                val scope = rememberCoroutineScope()
                // Each tap launches its own scroll. If a second button is tapped while an
                // animation runs, the new scroll cancels the earlier one, because the pager lets
                // only one scroll run at a time.
                val goToPage = { page: Int ->
                    scope.launch {
                        pagerState.animateScrollToPage(page)
                    }
                }
                // Emits one button for each page index from 0 to pageCount - 1. Each index is
                // mapped to its component type the same way the pager maps it, so the button at
                // index i names the page the pager shows at i. AnimatedContent swaps the button
                // style when the current page moves to or away from that index. For example,
                // swiping from page 0 to page 1 turns button 0 tertiary and button 1 primary. Only
                // button 0 gets start padding, which lines it up with the headings.
                repeat(
                    times = pagerState.pageCount,
                    action = { pageNumber ->
                        val componentType = pageNumber.patternLibComponentType()
                        key("Pager-Indicator-${componentType.name}") {}

                        AnimatedContent(
                            targetState = pagerState.currentPage == pageNumber,
                            modifier = Modifier
                                .padding(
                                    start = if (pageNumber == 0) localDimens.current.page.padding.xxs else 0.dp
                                )
                        ) { isVisiblePage ->
                            when (isVisiblePage) {
                                // The current page's button is a primary pill with a no-op click,
                                // since the pager is already showing that page.
                                true -> EDSAppPillPrimaryButton(
                                    text = componentType.label,
                                    onClick = { /* Do nothing */ },
                                    enabled = true
                                )

                                // Every other page's button is a tertiary pill that scrolls the
                                // pager to its own index.
                                false -> EDSAppPillTertiaryButton(
                                    text = componentType.label,
                                    onClick = {
                                        goToPage(pageNumber)
                                    },
                                    enabled = true
                                )
                            }
                        }
                    }
                )
            }
            // Shares pagerState with the buttons above. currentPage changes both when the user
            // swipes and when goToPage animates, and that change is what restyles the buttons.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxSize()
            ) {
                // Uses the same index-to-type lookup as the buttons, so the page and its button
                // always agree.
                val componentType = it.patternLibComponentType()
                componentType.Page()
            }
        }
    }
}

/**
 * One colour scheme chip: selected when it is the scheme in use, with a swatch of the scheme's accent.
 */
@Composable
private fun EDSAppColorSchemeItem(
    checked: Boolean,
    name: String,
    previewScheme: EDSAppColorScheme,
    onClick: () -> Unit,
) {
    // Selection arrives as checked, so the highlight moves only after the parent's scheme state
    // changes and this item recomposes. The swatch is drawn from previewScheme rather than the
    // active theme, so each chip shows its own scheme's accent whatever scheme is in force.
    EDSAppChip(
        text = name,
        onClick = onClick,
        modifier = Modifier.padding(end = localDimens.current.container.gap.sm),
        isSelected = checked,
        leadingIcon = {
            Box(Modifier.size(16.dp).background(previewScheme.container.background.accent, CircleShape))
        },
    )
}

/**
 * The catalogue page of one component type.
 */
@Composable
private fun PatternLibraryComponentType.Page() {
    // A single modifier is passed to every catalogue view: full size, with the same horizontal
    // page padding as the headings.
    val modifier = Modifier
        .fillMaxSize()
        .padding(horizontal = localDimens.current.page.padding.xxs)
    // Each entry maps to exactly one catalogue view, so a new PatternLibraryComponentType entry
    // needs its own branch here.
    when (this) {
        PatternLibraryComponentType.Buttons -> EDSAppPatternLibraryButtonsView(modifier)
        PatternLibraryComponentType.InfoCards -> EDSAppPatternLibraryInfoCardView(modifier)
        PatternLibraryComponentType.Gradients -> EDSAppPatternLibraryGradientView(modifier)
        PatternLibraryComponentType.ProgressIndicator -> EDSAppPatternLibraryProgressIndicator(modifier)
        PatternLibraryComponentType.SelectionCard -> EDSAppPatternLibrarySelectionCard(modifier)
        PatternLibraryComponentType.InputField -> EDSAppPatternLibraryInputFieldView(modifier)
        PatternLibraryComponentType.Typography -> EDSAppPatternLibraryTypographyView(modifier)
        PatternLibraryComponentType.Divider -> EDSAppPatternLibraryDividerView(modifier)
        PatternLibraryComponentType.Checkbox -> EDSAppPatternLibraryCheckboxView(modifier)
        PatternLibraryComponentType.RadioButton -> EDSAppPatternLibraryRadioButtonView(modifier)
        PatternLibraryComponentType.Switch -> EDSAppPatternLibrarySwitchView(modifier)
        PatternLibraryComponentType.Chip -> EDSAppPatternLibraryChipView(modifier)
    }
}

/**
 * Finds the component type whose pageCount property equals this page index; for example, page 3
 * resolves to the entry whose pageCount is 3. The entries' pageCount values must be exactly 0
 * through entries.size - 1, each used once. Any gap makes first throw NoSuchElementException for
 * that index during composition, and a duplicate value necessarily leaves such a gap.
 * remember(this) caches the lookup per index at each call site.
 */
@Composable
private fun Int.patternLibComponentType() = remember(this) {
    PatternLibraryComponentType.entries.first { it.pageCount == this }
}

/**
 * Renders the screen with a no-op back action. Because the selection starts null, no scheme is
 * forced.
 */
@Preview
@Composable
private fun Preview_EDSPatternLibraryScreen() {
    EDSPatternLibraryScreen(
        onFinish = {}
    )
}
