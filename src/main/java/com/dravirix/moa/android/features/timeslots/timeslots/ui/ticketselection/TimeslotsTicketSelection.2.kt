package com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dravirix.moa.android.core.ui.extensions.fromHex
import com.dravirix.moa.android.features.timeslots.R
import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventseries.models.TimeslotMarketingLabelUiModel
import com.dravirix.moa.android.features.timeslots.ui.composables.text.DravirixText
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalShapes
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalSpacing
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalTypographies

// Marketing label composables of the ticket selection screen,
// which render category and single labels.
@Composable
private fun CategoryMarketingLabels(
    marketingLabels: List<TimeslotMarketingLabelUiModel>,
    modifier: Modifier = Modifier,
) {
    // Labels wrap onto new rows when the width runs out, with the same s8 gap between items and
    // between rows.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.s8, Alignment.Start),
        verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.s8),
    ) {
        // An empty list draws nothing, and labels appear in list order.
        marketingLabels.forEach {
            MarketingLabel(it)
        }
    }
}

@Composable
private fun SimpleMarketingLabel(
    model: TimeslotMarketingLabelUiModel,
    modifier: Modifier = Modifier,
) {
    // The icon shows only the background colour as its tint; the text colour and label text are
    // not drawn here.
    val color = Color.fromHex(model.backgroundColorHex)

    Icon(
        modifier = modifier.size(19.dp),
        painter = painterResource(R.drawable.ic_pricetag),
        contentDescription = null,
        tint = color,
    )
}

@Composable
private fun MarketingLabel(
    model: TimeslotMarketingLabelUiModel,
    modifier: Modifier = Modifier,
) {
    val textColor = Color.fromHex(model.textColorHex)
    val backgroundColor = Color.fromHex(model.backgroundColorHex)

    Card(
        modifier = modifier,
        shape = LocalShapes.current.round,
        colors = CardDefaults.cardColors().copy(containerColor = backgroundColor),
    ) {
        DravirixText(
            style = LocalTypographies.current.label.xxSmall,
            text = model.text,
            modifier =
                Modifier
                    .padding(
                        horizontal = LocalSpacing.current.s8,
                        vertical = LocalSpacing.current.s4,
                    ),
            color = textColor,
        )
    }
}
