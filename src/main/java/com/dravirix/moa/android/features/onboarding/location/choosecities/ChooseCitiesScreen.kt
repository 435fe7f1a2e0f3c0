/*
 * Draws the onboarding step where the user picks nearby cities or chooses their current location.
 * The composable holds no state of its own: it reads the list, the loading and unavailable flags,
 * and the selected ids from ChooseCitiesUiState and the two Boolean parameters, and it reports
 * every user action through the lambda parameters. The body area shows one of three states, in
 * this order of priority: a spinner, an empty message with a retry button, or the scrollable city
 * list. The Continue button in the scaffold's bottom bar depends on the selection and submitting
 * inputs.
 */
package com.dravirix.moa.android.features.onboarding.location.choosecities

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.ui.composables.button.styles.ButtonSize
import com.dravirix.moa.android.core.ui.composables.button.styles.square.EDSAppSquareButtonHierarchy
import com.dravirix.moa.android.core.ui.composables.button.styles.square.EDSAppSquareButton
import com.dravirix.moa.android.core.ui.composables.chip.EDSAppChip
import com.dravirix.moa.android.core.ui.composables.icon.EDSAppIcon
import com.dravirix.moa.android.core.ui.composables.loading.EDSAppLoadingCircleView
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.core.ui.logging.rememberLoggingService
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.color.encore
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.core.ui.theme.typography.localTextStyles
import com.dravirix.moa.android.features.onboarding.R
import com.dravirix.moa.android.features.onboarding.ui.OnboardingScreenScaffold

@Composable
fun ChooseCitiesScreen(
    uiState: ChooseCitiesUiState,
    isCurrentLocationSelected: Boolean,
    isSubmitting: Boolean,
    onScreenViewed: () -> Unit,
    onUseCurrentLocationClicked: () -> Unit,
    onCityToggled: (String) -> Unit,
    onContinueClicked: () -> Unit,
    onRetryLoadCities: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val currentCityIconRes = painterResource(id = R.drawable.ic_location_nearby)
    val showContinueEnabled = isCurrentLocationSelected || uiState.selectedCityIds.isNotEmpty()
    val logger = rememberLoggingService()

    // Log city ids that occur more than once in the list
    val cities = uiState.cities
    // Keyed on the list, so the check reruns whenever a list that differs from the previous one
    // arrives, not on every recomposition. For ids [a, b, a] the grouping keeps only "a" and logs
    // [a]. It only logs and leaves the list as it is, because the LazyColumn keys below already
    // stay unique when ids repeat.
    LaunchedEffect(cities) {
        uiState.cities
            .map { it.id }
            .groupBy { it }
            .filter { it.value.size > 1 }
            .keys
            .takeIf { it.isNotEmpty() }
            ?.let { duplicates ->
                logger.logMessage("ChooseCitiesScreen, duplicate LazyColumn city key(s) detected: $duplicates")
            }
    }
    // The Unit key fires the callback once each time this screen enters composition, not on
    // recomposition. If the screen leaves the composition and returns, it fires again.
    LaunchedEffect(Unit) {
        onScreenViewed()
    }

    // From the scaffold's innerPadding, only the bottom inset is applied to the content column.
    // That keeps the list clear of the bottom bar's Continue button, which shows its loading state
    // while isSubmitting is true.
    OnboardingScreenScaffold(
        modifier = modifier,
        bottomBar = {
            EDSAppSquareButton(
                hierarchy = EDSAppSquareButtonHierarchy.PRIMARY,
                text = rememberLocalizedTextRes(TextRes.Onboarding.CONTINUE_BUTTON),
                onClick = onContinueClicked,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = localDimens.current.container.padding.md)
                    .padding(horizontal = localDimens.current.page.padding.xxs),
                enabled = showContinueEnabled && !isSubmitting,
                isLoading = isSubmitting,
                size = ButtonSize.LARGE
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = innerPadding.calculateBottomPadding()),
        ) {
            EDSAppText(
                style = localTextStyles.current.display.emphasize.xxLarge,
                text = rememberLocalizedTextRes(TextRes.Onboarding.LOCATION_TITLE),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = localDimens.current.container.padding.md),
                color = localColors.current.content.primary,
                isHeading = true,
            )

            EDSAppText(
                style = localTextStyles.current.subtitle.default.medium,
                text = rememberLocalizedTextRes(TextRes.Onboarding.LOCATION_SUBTITLE),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = localDimens.current.container.padding.xxs)
                    .padding(horizontal = localDimens.current.container.padding.md),
                color = localColors.current.content.secondary,
            )

            // The chip only reflects isCurrentLocationSelected. Switching that flag on or off is
            // left to the owner of onUseCurrentLocationClicked.
            EDSAppChip(
                text = rememberLocalizedTextRes(TextRes.Onboarding.CURRENT_LOCATION_BUTTON_TITLE),
                leadingIcon = {
                    EDSAppIcon(
                        painter = currentCityIconRes,
                    )
                },
                onClick = onUseCurrentLocationClicked,
                isSelected = isCurrentLocationSelected,
                modifier = Modifier
                    .padding(top = localDimens.current.container.padding.md)
                    .padding(horizontal = localDimens.current.container.padding.md)
            )

            // The branches are checked top to bottom, so if isCitiesLoading and
            // isCitiesUnavailable are both true, the spinner wins. The list renders only when
            // neither flag is set, even if the list is empty.
            when {
                uiState.isCitiesLoading -> {
                    // weight(1f) gives this box the column's remaining height below the chip, so
                    // the spinner is centred in that leftover space rather than in the whole
                    // screen.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        contentAlignment = Alignment.Center,
                    ) {
                        EDSAppLoadingCircleView()
                    }
                }

                uiState.isCitiesUnavailable -> {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .padding(localDimens.current.container.padding.md),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        EDSAppText(
                            style = localTextStyles.current.subtitle.default.medium,
                            text = rememberLocalizedTextRes(TextRes.Onboarding.LOCATION_NO_CITIES_NEARBY),
                            color = localColors.current.content.secondary,
                        )
                        // Retry only calls onRetryLoadCities. The message stays until the caller
                        // updates uiState, for example by setting isCitiesLoading.
                        EDSAppSquareButton(
                            hierarchy = EDSAppSquareButtonHierarchy.TERTIARY,
                            text = rememberLocalizedTextRes(TextRes.Onboarding.LOCATION_FAILED_ALERT_RETRY),
                            onClick = onRetryLoadCities,
                            modifier = Modifier.padding(top = localDimens.current.container.padding.md),
                        )
                    }
                }

                else -> {
                    // Like the other two branches, the list takes the remaining height through
                    // weight(1f), so it scrolls inside that area instead of pushing the bottom bar
                    // off screen.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .padding(top = localDimens.current.container.padding.md)
                            .padding(horizontal = localDimens.current.page.padding.xxs),
                        contentPadding = PaddingValues(bottom = localDimens.current.container.padding.sm),
                    ) {
                        // The list is read once here, so the same reference backs both the items
                        // and every ChooseCityItem call.
                        val cities = uiState.cities
                        // The key joins id and index, so duplicate ids still give distinct keys:
                        // ids [a, b, a] become a_0, b_1, a_2. Because the index is part of the
                        // key, an item that moves to a new position gets a new key and is treated
                        // as a new item.
                        itemsIndexed(
                            items = cities,
                            key = { index, uiItem -> "${uiItem.id}_$index" },
                        ) { index, uiItem ->
                            ChooseCityItem(index, uiItem, cities, uiState, onCityToggled)
                        }
                    }
                }
            }

        }
    }
}

@PreviewLightDark
@Composable
private fun Preview_ChooseCitiesScreen() {
    EDSAppTheme(encore) {

    }
}
