/*
 * Shows a dialog that explains a combo deal rule. Each ticket amount in the
 * ComboDealHintParametersItem becomes a localized ticket label, which is paired with its source or
 * target name. These four values fill the rule hint text. The caller closes the dialog through
 * onDismissRequest.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.connect.l10n.asTranslatable
import com.dravirix.moa.android.core.ui.composables.dialog.EDSAppDialogView
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.features.timeslots.ui.theme.DravirixAppDesignTheme
import com.dravirix.moa.shared.features.timeslots.api.cartmanager.models.ComboDealHintParametersItem

@Composable
fun TimeslotsComboDealHintDialog(
    onDismissRequest: () -> Unit,
    comboDealHintParametersItem: ComboDealHintParametersItem
) {
    val sourceName = rememberLocalizedTextRes(TextRes.Timeslots.TICKET, comboDealHintParametersItem.sourceAmount)
    val targetName = rememberLocalizedTextRes(TextRes.Timeslots.TICKET, comboDealHintParametersItem.targetAmount)
    // The list order sets the hint's format arguments: source label, source name, target label,
    // target name. With the preview data, that is the label for 3, Iron Bros, the label for 2, and
    // Woods in Rock. The list is keyed on the item and both labels, so it is rebuilt when any of
    // them changes.
    val hintOptions = remember(comboDealHintParametersItem, targetName, sourceName) {
       listOf(
           sourceName,
           comboDealHintParametersItem.sourceName,
           targetName,
           comboDealHintParametersItem.targetName
       )
    }
    EDSAppDialogView(
        onDismissRequest = onDismissRequest,
        title = TextRes.Timeslots.CTT_RULE_TITLE.asTranslatable(),
        description = TextRes.Timeslots.CTT_RULE_HINT.asTranslatable(*hintOptions.toTypedArray())
    )
}

@Preview
@Composable
private fun PreviewTimeslotsComboDealHintDialog() {
    DravirixAppDesignTheme {
        TimeslotsComboDealHintDialog(
            onDismissRequest = {},
            comboDealHintParametersItem = ComboDealHintParametersItem(
                sourceAmount = 3,
                sourceName = "Iron Bros",
                targetAmount = 2,
                targetName = "Woods in Rock"
            )
        )
    }
}
