/*
 * Shows a string in a box styled like a text field but not editable, with an optional trailing
 * icon and an optional error line underneath. A Column stacks a Card and the error text. Whether
 * errorMessage is null drives two things: the Card's animated border color and whether the error
 * line appears. Two private previews render the field inside DravirixAppDesignTheme, one without
 * an error and one with.
 */
package com.dravirix.moa.android.features.timeslots.ui.composables.inputfield

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import com.dravirix.moa.android.core.ui.composables.spacer.HorizontalSpacer
import com.dravirix.moa.android.core.ui.composables.spacer.VerticalSpacer
import com.dravirix.moa.android.features.timeslots.ui.composables.text.DravirixText
import com.dravirix.moa.android.features.timeslots.ui.theme.DravirixAppDesignTheme
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalColors
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalShapes
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalSpacing
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalTypographies

@Deprecated("Replace With DRAVIRIX.Arc implementation")
@Composable
fun DravirixReadOnlyTextField(
    text: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    errorMessage: String? = null,
) {
    // Only null counts as "no error", so an empty errorMessage still switches the border to the
    // danger color and adds a blank error line.
    val borderColor = if (errorMessage != null) {
        LocalColors.current.content.container.danger
    } else {
        LocalColors.current.border.container.alternateDefault
    }.let {
        // animateColorAsState returns a State, and the border reads its value, so switching
        // between error and normal fades the color across frames instead of jumping.
        animateColorAsState(targetValue = it, label = "borderColorAnimation")
    }

    // The outer Column gets a fresh Modifier; the caller's modifier is applied to the Card below,
    // so caller sizing and padding affect only the box, not the error line.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
    ) {
        // Fixing the height to TextFieldDefaults.MinHeight gives the box the height of a Material
        // text field, and zero elevation in every interaction state keeps it flat.
        Card(
            modifier = modifier
                .fillMaxWidth()
                .height(TextFieldDefaults.MinHeight),
            shape = LocalShapes.current.one,
            colors = CardDefaults.cardColors(
                containerColor = LocalColors.current.background.container.alternateListingDefault,
                contentColor = LocalColors.current.content.page.alternateDefault
            ),
            border = BorderStroke(
                width = LocalSpacing.current.s1,
                color = borderColor.value
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                hoveredElevation = 0.dp,
                focusedElevation = 0.dp,
                draggedElevation = 0.dp,
                disabledElevation = 0.dp,
            )
        ) {
            // SpaceBetween with vertical centering keeps the text at the start and the icon, when
            // present, at the end, both inside the s8 inner padding.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(all = LocalSpacing.current.s8),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the text whatever width the icon group leaves, so a long string
                // is squeezed instead of pushing the icon out of the box.
                DravirixText(
                    text = text,
                    style = LocalTypographies.current.paragraph.medium,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                )

                // The icon group exists only when a painter is given; its leading s16 spacer keeps
                // the icon away from the text.
                if (painter != null) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        HorizontalSpacer(spacing = LocalSpacing.current.s16)
                        // With contentDescription null, accessibility services treat the icon as
                        // decoration.
                        Icon(
                            painter = painter,
                            contentDescription = null,
                        )
                    }
                }
            }
        }

        // The error line sits s4 below the box in the same danger color as the border, so the two
        // read as one error state.
        if (errorMessage != null) {
            VerticalSpacer(spacing = LocalSpacing.current.s4)
            DravirixText(
                text = errorMessage,
                style = LocalTypographies.current.label.xSmall,
                color = LocalColors.current.content.container.danger
            )
        }
    }
}

/**
 * Preview of the default state: no icon, no error, normal border color.
 */
@Composable
private fun Preview_ReadOnlyTextField() {
    DravirixAppDesignTheme {
        DravirixReadOnlyTextField(text = "Read-Only TextField")
    }
}

/**
 * Preview with an error message, showing the danger border and the error line below the box.
 */
@Composable
private fun Preview_ReadOnlyTextField_error() {
    DravirixAppDesignTheme {
        DravirixReadOnlyTextField(
            text = "Read-Only TextField with Error",
            errorMessage = "Error message"
        )
    }
}
