/*
 * Shows either a small loading spinner or a centred row made of an optional leading icon, a label
 * and an optional trailing icon. AnimatedContent switches between the two when isLoading changes.
 * Colours, spacing and text style come from composition locals, so the surrounding theme decides
 * them. There is no click handling or container here.
 */
package com.dravirix.moa.android.features.timeslots.ui.composables.button

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.features.timeslots.ui.composables.text.DravirixText
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalTypographies
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalColors
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalSpacing

@Deprecated(message = "Replace With DRAVIRIX.Arc implementation")
@Composable
fun DravirixBaseButton(
    text: String,
    leadingIcon: Painter? = null,
    trailingIcon: Painter? = null,
    isLoading: Boolean = false,
) {
    // The branch reads the lambda's animatedState, not isLoading, so each side of a transition
    // keeps rendering its own state while it animates in or out.
    AnimatedContent(targetState = isLoading) { animatedState: Boolean ->
        if (animatedState) {
            // The 100.dp minimum width keeps the spinner-only row from shrinking to the 20.dp
            // indicator. It is not tied to the label row's width, so the size can still change on
            // toggle.
            Row(
                modifier = Modifier.widthIn(min = 100.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    trackColor = LocalColors.current.content.accent.neutralLight,
                    color = LocalColors.current.background.accent.themeStrong,
                    strokeWidth = LocalSpacing.current.s2,
                )
            }
        } else {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon and its spacer appear only when an icon is passed. With null, the label
                // starts at the row edge with no gap.
                leadingIcon?.let {
                    // A null contentDescription marks the icon as decorative, so accessibility
                    // services announce only the label.
                    Icon(
                        painter = leadingIcon,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                    )
                    Spacer(modifier = Modifier.width(LocalSpacing.current.s8))
                }

                DravirixText(
                    text = text,
                    style = LocalTypographies.current.label.small,
                )

                trailingIcon?.let {
                    // This gap comes from LocalDimens, while the leading gap uses LocalSpacing.s8,
                    // so the spacing on the two sides can differ.
                    Spacer(modifier = Modifier.width(LocalDimens.current.container.gap.xxxs))
                    Icon(
                        painter = trailingIcon,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                    )
                }
            }
        }
    }
}
