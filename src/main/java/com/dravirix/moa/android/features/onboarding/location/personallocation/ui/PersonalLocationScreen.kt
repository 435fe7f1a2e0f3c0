/*
 * Renders an onboarding step that offers two ways to set a location: use the current location, or
 * choose a city. The caller owns all state and passes in only isLoading and three callbacks. The
 * screen reports its first composition through onScreenViewed and forwards button taps unchanged.
 * While isLoading is true, both buttons are disabled and the primary one shows its loading state,
 * so a second request cannot start during a submission.
 */
package com.dravirix.moa.android.features.onboarding.location.personallocation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.ui.composables.button.styles.ButtonSize
import com.dravirix.moa.android.core.ui.composables.button.styles.square.EDSAppSquareButton
import com.dravirix.moa.android.core.ui.composables.button.styles.square.EDSAppSquareButtonHierarchy
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.color.encore
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.features.onboarding.ui.OnboardingScreenScaffold

@Composable
fun PersonalLocationScreen(
    isLoading: Boolean,
    onScreenViewed: () -> Unit,
    onUseLocationClicked: () -> Unit,
    onChooseCity: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Because it is keyed on Unit, the effect runs once when the screen enters composition and is
    // not relaunched on recomposition, so onScreenViewed fires once per entry rather than on every
    // isLoading change.
    LaunchedEffect(key1 = Unit) {
        onScreenViewed()
    }

    // The buttons fill the bottom bar; the content (title, subtitle and image) is the singleton
    // lambda.
    OnboardingScreenScaffold(
        modifier = modifier,
        bottomBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = LocalDimens.current.container.padding.md)
                    .padding(horizontal = LocalDimens.current.page.padding.xxs),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // This is the primary action, and of the two buttons it alone receives isLoading,
                // so it alone shows a progress indicator.
                EDSAppSquareButton(
                    text = rememberLocalizedTextRes(textRes = TextRes.Onboarding.CURRENT_LOCATION_BUTTON_TITLE),
                    onClick = onUseLocationClicked,
                    hierarchy = EDSAppSquareButtonHierarchy.PRIMARY,
                    modifier = Modifier
                        .fillMaxWidth(),
                    enabled = !isLoading,
                    isLoading = isLoading,
                    size = ButtonSize.LARGE,
                )

                // The tertiary action has a small top padding to separate it from the primary
                // button; it is disabled while loading but shows no indicator.
                EDSAppSquareButton(
                    text = rememberLocalizedTextRes(textRes = TextRes.Onboarding.CHOOSE_CITIES_BUTTON_TITLE),
                    onClick = onChooseCity,
                    hierarchy = EDSAppSquareButtonHierarchy.TERTIARY,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = LocalDimens.current.container.padding.sm),
                    enabled = !isLoading,
                )
            }
        },
        content = `ComposableSingletons$PersonalLocationScreenKt`.`lambda$467648268`,
    )
}

/**
 * The preview wraps the screen content in EDSAppTheme using the encore color tokens.
 */
@Preview
@Composable
private fun Preview_PersonalLocationScreen() {
    EDSAppTheme(encore, content = `ComposableSingletons$PersonalLocationScreenKt`.`lambda$817013632`)
}
