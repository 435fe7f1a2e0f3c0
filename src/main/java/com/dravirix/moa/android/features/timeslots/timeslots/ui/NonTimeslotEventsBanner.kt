/*
 * Draws a themed card with a title, a description and a full-width call-to-action button, and
 * passes button taps to the caller through onClick. Shapes, spacing and text styles are read from
 * the theme's locals during composition, alongside the colors.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.dravirix.moa.android.features.timeslots.R
import com.dravirix.moa.android.features.timeslots.ui.composables.button.DravirixPrimaryButton
import com.dravirix.moa.android.features.timeslots.ui.composables.text.DravirixText
import com.dravirix.moa.android.features.timeslots.ui.theme.DravirixAppDesignTheme
import com.dravirix.moa.android.features.timeslots.ui.theme.localColors
import com.dravirix.moa.android.features.timeslots.ui.theme.localShapes
import com.dravirix.moa.android.features.timeslots.ui.theme.localSpacing
import com.dravirix.moa.android.features.timeslots.ui.theme.localTypographies

/**
 * The caller's modifier defaults to an empty Modifier and is given to both the Card and its inner
 * Column.
 */
@Composable
fun NonTimeslotEventsBanner(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    cta: String,
    onClick: () -> Unit
) {

    // Card colors come from the theme's CompositionLocals, so this must be read inside a theme
    // such as DravirixAppDesignTheme, as the preview does.
    val cardColors = CardDefaults.cardColors(
        containerColor = localColors.current.background.container.mainDefault,
        contentColor = localColors.current.content.page.mainDefault
    )

    Card(
        modifier = modifier,
        shape = localShapes.current.three,
        colors = cardColors
    ) {
        // Because this Column gets the same modifier as the Card, any size or padding the caller
        // sets applies to both the card and its content.
        Column(
            modifier = modifier,
        ) {

            // This explicit text color takes the place of the card's default content color for the
            // title.
            DravirixText(
                style = localTypographies.current.heading.xxSmall,
                text = title,
                color = localColors.current.content.container.mainDefault
            )

            Spacer(
                Modifier.height(localSpacing.current.s8)
            )
            // Full width lets a long description wrap inside the card instead of sizing the column
            // to the text.
            DravirixText(
                style = localTypographies.current.paragraph.small,
                text = description,
                modifier = Modifier.fillMaxWidth(),
                color = localColors.current.content.page.alternateModerate
            )

            Spacer(
                Modifier.height(localSpacing.current.s16)
            )
            // The button fills the width less a horizontal inset on each side, and onClick is
            // passed through unchanged.
            DravirixPrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = localSpacing.current.s8),
                onClick = onClick,
                text = cta,
                trailingIcon = painterResource(id = R.drawable.ic_chevron_right)
            )
        }
    }
}

@Preview(
    name = "https://links.example/banner-preview"
)

@Composable
private fun PreviewNonTimeslotEventsBanner(
) {

    // The theme wrapper supplies the locals the banner reads; the sample strings and no-op onClick
    // are for the preview only.
    DravirixAppDesignTheme() {
        NonTimeslotEventsBanner(
            title = "Do you want to browse the whole event program?",
            description = "more description for the entire program tab ever if the user wants to browse.",
            cta = "Check the program",
            onClick = {}
        )
    }
}
