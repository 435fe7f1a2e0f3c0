/*
 * Builds the content of an onboarding location screen from two stored composable lambdas. The
 * first takes PaddingValues and stacks a title, subtitle and illustration in a full-size,
 * top-aligned, start-aligned column. The second calls PersonalLocationScreen with fixed arguments.
 * Text comes from localized resources, and styles, colors and spacing come from the theme's
 * composition locals.
 */
package com.dravirix.moa.android.features.onboarding.location.personallocation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.core.ui.theme.typography.LocalTextStyles
import com.dravirix.moa.android.features.onboarding.R

/**
 * The column uses only the bottom inset from the incoming PaddingValues. Top and side insets are
 * ignored, so that edge handling must come from elsewhere.
 */
internal object `ComposableSingletons$PersonalLocationScreenKt` {
    /**
     * Held once as a singleton so each recomposition reuses the same lambda instance.
     */
    internal val `lambda$467648268`: @Composable (PaddingValues) -> Unit =
        { paddingValues: PaddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = paddingValues.calculateBottomPadding()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The title is flagged as a heading and has only horizontal md padding, so it sits
                // directly at the top of the column.
                EDSAppText(
                    text = rememberLocalizedTextRes(TextRes.Onboarding.LOCATION_TITLE),
                    style = LocalTextStyles.current.display.emphasize.xxLarge,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalDimens.current.container.padding.md),
                    color = LocalColors.current.content.primary,
                    isHeading = true,
                )

                // The chained padding calls add up: xxs above, xs below and md on each side. This
                // spaces the subtitle away from the title and from the image.
                EDSAppText(
                    text = rememberLocalizedTextRes(TextRes.Onboarding.LOCATION_SUBTITLE),
                    style = LocalTextStyles.current.subtitle.default.medium,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = LocalDimens.current.container.padding.xxs)
                        .padding(bottom = LocalDimens.current.container.padding.xs)
                        .padding(horizontal = LocalDimens.current.container.padding.md),
                    color = LocalColors.current.content.primary,
                )

                // A null contentDescription leaves the illustration unannounced by accessibility
                // services. Its xxs padding comes from page tokens rather than the container
                // tokens that the text uses.
                Image(
                    painter = painterResource(id = R.drawable.image_onboarding_location),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(LocalDimens.current.page.padding.xxs),
                )
            }
        }

    /**
     * This passes false and three no-op lambdas, so none of the screen's callbacks do anything
     * when they are invoked.
     */
    internal val `lambda$817013632`: @Composable () -> Unit =
        {
            PersonalLocationScreen(
                false,
                {},
                {},
                {},
            )
        }
}
