/*
 * Renders a vertical group of tappable link cards that look like one rounded panel, with outer
 * corners rounded only on the first and last card and dividers between entries. Each
 * TimeslotsAdditionalInfoLinkData feeds its onClick to the Card. Its title and description
 * Translatables are resolved through rememberLocalizedTextRes and handed to InfoLinkEntry, which
 * lays out the text beside a chevron icon. Spacing, colours and typography come from composition
 * locals, which the preview supplies by wrapping everything in DravirixAppDesignTheme.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotinfo.additionalinfolinks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dravirix.moa.android.core.connect.l10n.Translatable
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.features.timeslots.R
import com.dravirix.moa.android.features.timeslots.ui.composables.text.DravirixText
import com.dravirix.moa.android.features.timeslots.ui.theme.DravirixAppDesignTheme
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalColors
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalSpacing
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalTypographies

@Composable
fun TimeslotsAdditionalInfoLinksView(
    infos: List<TimeslotsAdditionalInfoLinkData>,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The index is what decides each card's corners and whether it gets a divider. An empty
        // list produces an empty Column with no cards.
        infos.forEachIndexed { index, it ->

            val isFirst = index == 0
            // With a single item, isFirst and isLast are both true, so all four corners get s12
            // and no divider is drawn. With three items, card 0 rounds only its top, card 1 stays
            // square, and card 2 rounds only its bottom.
            val isLast = index == infos.lastIndex

            // The whole card is the click target. Inner corners use the s0 token, so neighbouring
            // cards meet flush and read as one block.
            Card(
                onClick = it.onClick,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(
                    topStart = if (isFirst) LocalSpacing.current.s12 else LocalSpacing.current.s0,
                    topEnd = if (isFirst) LocalSpacing.current.s12 else LocalSpacing.current.s0,
                    bottomEnd = if (isLast) LocalSpacing.current.s12 else LocalSpacing.current.s0,
                    bottomStart = if (isLast) LocalSpacing.current.s12 else LocalSpacing.current.s0,
                ),
                colors = CardDefaults.cardColors(
                    containerColor = LocalColors.current.background.container.mainDefault,
                    contentColor = LocalColors.current.content.container.mainDefault,
                ),
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                ) {
                    InfoLinkEntry(
                        title = it.title.rememberLocalizedTextRes(),
                        description = it.description.rememberLocalizedTextRes(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(LocalSpacing.current.s12),
                    )
                    // The divider is drawn inside the card, below its entry. It is skipped on the
                    // last card, so n items give n-1 dividers, each sitting only between two
                    // entries.
                    if (!isLast) {
                        InfoLinkDivider()
                    }
                }
            }
        }
    }
}

@Composable
private fun InfoLinkEntry(
    title: String,
    description: String,
    modifier: Modifier = Modifier,
) {
    // spacedBy keeps an s12 gap between the text column and the chevron.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(
            space = LocalSpacing.current.s12,
            alignment = Alignment.CenterHorizontally,
        ),
    ) {
        // weight(1f) lets the text column take whatever width remains after the fixed 24dp icon.
        // Long titles or descriptions wrap instead of pushing the chevron out of the row.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
        ) {
            DravirixText(
                text = title,
                style = LocalTypographies.current.heading.xxSmall,
            )
            DravirixText(
                text = description,
                style = LocalTypographies.current.paragraph.small,
            )
        }
        // A null contentDescription marks the chevron as decorative, so accessibility services
        // announce only the title and description text.
        Icon(
            painter = painterResource(id = R.drawable.ic_chevron_right_rounded),
            contentDescription = null,
            modifier = Modifier.size(size = 24.dp),
        )
    }
}

@Composable
private fun InfoLinkDivider() {
    // Thickness uses the s1 spacing token rather than a fixed dp value, so it follows the theme's
    // spacing scale.
    HorizontalDivider(
        thickness = LocalSpacing.current.s1,
        color = LocalColors.current.content.page.mainModerate,
    )
}

/**
 * Sample data with three entries exercises the first, middle and last corner shapes and the two
 * dividers between them.
 */
@Composable
private fun Preview_TimeslotsInfoLinksView() {
    DravirixAppDesignTheme {
        TimeslotsAdditionalInfoLinksView(
            infos = listOf(
                TimeslotsAdditionalInfoLinkData(
                    title = Translatable.StringResource("Event Information"),
                    description = Translatable.StringResource(
                        "Find out more details about Michael Jackson",
                    ),
                    onClick = {},
                ),
                TimeslotsAdditionalInfoLinkData(
                    title = Translatable.StringResource("Place of Event"),
                    description = Translatable.StringResource(
                        "Global Netherlands Peace Palace, The Hague",
                    ),
                    onClick = {},
                ),
                TimeslotsAdditionalInfoLinkData(
                    title = Translatable.StringResource("Event details"),
                    description = Translatable.StringResource(
                        "Find out more details about Michael Jackson",
                    ),
                    onClick = {},
                ),
            ),
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
