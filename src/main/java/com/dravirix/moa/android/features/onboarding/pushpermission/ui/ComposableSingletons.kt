/*
 * Holds the push-permission screen's body and a sample rendering of its content as shared
 * composable values. The body stacks the title, a description, a fixed gap and a full-width
 * notification illustration in one column. All spacing, colors and text styles come from the
 * theme's composition locals. The column pads only the bottom, by the scaffold's bottom inset, so
 * no top inset is applied here. The second value calls PushPermissionContent with a fixed English
 * label and an empty action.
 */
package com.dravirix.moa.android.features.onboarding.pushpermission.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.ui.composables.spacer.VerticalSpacer
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.core.ui.theme.typography.LocalTextStyles
import com.dravirix.moa.android.features.onboarding.R

internal object `ComposableSingletons$PushPermissionScreenKt` {
    // Screen body: title, description and notification illustration above the bottom inset
    internal val `lambda$-1619591093`: @Composable (PaddingValues) -> Unit = { paddingValues ->
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(bottom = paddingValues.calculateBottomPadding()),
        ) {
            // The title is marked as a heading, unlike the description below.
            EDSAppText(
                style = LocalTextStyles.current.display.emphasize.xxLarge,
                text =
                    rememberLocalizedTextRes(
                        textRes = TextRes.Onboarding.PUSH_TITLE,
                    ),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalDimens.current.container.padding.md),
                color = LocalColors.current.content.primary,
                isHeading = true,
            )
            // The description uses the secondary content color and stacks three paddings: xxs
            // above, xs below and md on both sides. Its side padding matches the title's, so the
            // two texts share the same left and right edges.
            EDSAppText(
                style = LocalTextStyles.current.subtitle.default.medium,
                text =
                    rememberLocalizedTextRes(
                        textRes = TextRes.Onboarding.PUSH_TEXT,
                    ),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(top = LocalDimens.current.container.padding.xxs)
                        .padding(bottom = LocalDimens.current.container.padding.xs)
                        .padding(horizontal = LocalDimens.current.container.padding.md),
                color = LocalColors.current.content.secondary,
            )
            VerticalSpacer(LocalDimens.current.container.padding.xl)
            // A null content description marks the image as decorative, so accessibility services
            // skip it. Its side padding comes from the page tokens, not from the container tokens
            // that the texts use, so its edges need not line up with theirs.
            Image(
                painter = painterResource(id = R.drawable.image_onboarding_notifications),
                contentDescription = null,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalDimens.current.page.padding.xxs),
            )
        }
    }

    /**
     * The empty lambda passed as the action means a tap does nothing in this rendering.
     */
    internal val `lambda$1743353158`: @Composable () -> Unit = {
        PushPermissionContent("Turn on Alerts", {})
    }
}
