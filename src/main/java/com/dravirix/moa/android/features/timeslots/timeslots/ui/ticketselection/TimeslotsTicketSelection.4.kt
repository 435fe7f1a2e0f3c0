package com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.features.timeslots.ui.composables.text.DravirixText
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalTypographies
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalColors
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalShapes
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalSpacing

@Composable
private fun CommissionsInfo(onShowCommissions: (String?) -> Unit, commissionText: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // for displayed prices and fees
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            DravirixText(
                text = TextRes.Other.DISPLAYED_PRICES_TEXT.rememberLocalizedTextRes(),
                style = LocalTypographies.current.paragraph.small,
                color = LocalColors.current.content.page.mainModerate
            )
            // Leading space separates this link from the preceding sentence, since the two texts
            // sit side by side in one Row. A click always reports null, so the receiver gets no
            // link target from this entry point.
            DravirixText(
                text = " " + TextRes.Other.FEES_BUTTON_TEXT.rememberLocalizedTextRes(),
                style = LocalTypographies.current.paragraph.small,
                modifier = Modifier.clickable { onShowCommissions(null) },
                color = LocalColors.current.content.accent.themeDefault
            )
        }

        // Vertical gap separating the hint line from the card.
        Spacer(modifier = Modifier.height(LocalSpacing.current.s24))

        InfoCard(
            title = TextRes.Other.FEE_BOX_TITLE.rememberLocalizedTextRes(),
            infoText = commissionText,
            onLinkClicked = onShowCommissions,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Composable
private fun InfoCard(
    title: String,
    infoText: String,
    @Suppress("UNUSED_PARAMETER") onLinkClicked: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Surface sets contentColor for children, and the texts below still set the same colour
    // explicitly.
    Surface(
        modifier = modifier,
        shape = LocalShapes.current.three,
        color = LocalColors.current.background.container.info,
        contentColor = LocalColors.current.content.page.mainDefault,
    ) {
        Column(
            modifier = Modifier.padding(LocalSpacing.current.s16),
            verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.s8)
        ) {
            // Header with title
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.s8)
            ) {
                DravirixText(
                    text = title,
                    color = LocalColors.current.content.page.mainDefault,
                    style = LocalTypographies.current.paragraph.small.copy(fontWeight = FontWeight.Bold)
                )
            }

            DravirixText(
                text = infoText,
                style = LocalTypographies.current.paragraph.small,
                color = LocalColors.current.content.page.mainDefault
            )
        }
    }
}
