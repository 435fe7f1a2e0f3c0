/*
 * Shows a dialog telling the user that a given promotion cannot be used for the event, and
 * includes a preview that uses a sample name. The title and description come from localized text
 * resources, with the promotion name filled into the description.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.connect.l10n.asTranslatable
import com.dravirix.moa.android.core.ui.composables.dialog.EDSAppDialogView
import com.dravirix.moa.android.features.timeslots.ui.theme.DravirixAppDesignTheme

@Composable
fun TimeslotsPromotionUnavailableForEventDialog(
    onDismissRequest: () -> Unit,
    unApplicablePromotionName: String
) {
    // Dismissal is reported through onDismissRequest, and the caller decides when to stop showing
    // the dialog.
    EDSAppDialogView(
        onDismissRequest = onDismissRequest,
        title = TextRes.PromoInline.PROMO_UNAVAILABLE_FOR_EVENT_TITLE.asTranslatable(),
        description = TextRes.PromoInline.PROMO_UNAVAILABLE_FOR_EVENT_DESCRIPTION.asTranslatable(
            unApplicablePromotionName
        ),
    )
}

@Composable
@Preview
private fun Preview_TimeslotsPromotionUnavailableForEventDialog() {
    DravirixAppDesignTheme {
        TimeslotsPromotionUnavailableForEventDialog(onDismissRequest = {},
            unApplicablePromotionName = "Promotion name")
    }
}
