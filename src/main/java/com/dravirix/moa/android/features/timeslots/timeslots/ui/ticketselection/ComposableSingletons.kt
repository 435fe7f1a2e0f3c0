/*
 * Holds reusable composable bodies for a ticket selection screen. One body lays out a two-line
 * hint whose title and text come from localized resources. The others render
 * TimeslotsTicketSelection with preview data in pairs: an inner lambda supplies dummy ticket
 * categories, preselects the first category's id and passes empty click callbacks. An outer lambda
 * then wraps that inner one in a Surface painted with the alternate page background. The three
 * pairs differ only in the fee info they pass (none, COMMISSION or PRICE_HINT) and in which hint
 * title and text values they hand over.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.features.timeslots.timeslots.ui.preview.TimeslotsPreviewDataProvider
import com.dravirix.moa.android.features.timeslots.ui.composables.text.DravirixText
import com.dravirix.moa.android.features.timeslots.ui.theme.localColors
import com.dravirix.moa.android.features.timeslots.ui.theme.localSpacing
import com.dravirix.moa.android.features.timeslots.ui.theme.localTypographies
import com.dravirix.moa.shared.features.timeslots.api.models.eventseries.feeinfo.FeeHint

/**
 * Cached composable content for the ticket selection hint and its previews.
 */
internal object `ComposableSingletons$TimeslotsTicketSelectionKt` {

  /**
   * Hint block that fills the width, padded s12 horizontally and s16 vertically from the spacing
   * theme, with its texts stacked from the top and aligned to the start.
   */
  internal val `lambda$1847436994` = composableLambdaInstance(
    key = 1847436994,
    tracked = false,
  ) @Composable {
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(
          horizontal = localSpacing.current.s12,
          vertical = localSpacing.current.s16,
        ),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // The title uses the xxSmall heading style. Both texts are resolved from TextRes.Timeslots
      // entries through rememberLocalizedTextRes, so the hint follows the active localization.
      DravirixText(
        style = localTypographies.current.heading.xxSmall,
        text = TextRes.Timeslots.CTT_HINT_TITLE.rememberLocalizedTextRes(),
        modifier = Modifier.fillMaxWidth(),
      )

      DravirixText(
        style = localTypographies.current.paragraph.small,
        text = TextRes.Timeslots.CTT_HINT.rememberLocalizedTextRes(),
        modifier = Modifier.fillMaxWidth(),
      )
    }
  }

  /**
   * Case with no fees: feeInfo is null, while the commission text is still supplied.
   */
  internal val `lambda$-749775276` = composableLambdaInstance(
    key = -749775276,
    tracked = false,
  ) @Composable {
    TimeslotsTicketSelection(
      tickets = TimeslotsPreviewDataProvider.provideDummyTicketCategories(),
      selectedCategory = TimeslotsPreviewDataProvider.provideDummyTicketCategories()[0].id,
      onCategoryClick = {},
      hintTitle = ComposableSingletonsTimeslotsTicketSelectionKtClosure3,
      hintText = ComposableSingletonsTimeslotsTicketSelectionKtClosure4,
      feeInfo = null,
      onLinkClick = {},
      commissionInfoText = TimeslotsPreviewDataProvider.provideDummyCommissionText(),
    )
  }

  internal val `lambda$1281739919` = composableLambdaInstance(
    key = 1281739919,
    tracked = false,
  ) @Composable {
    Surface(
      color = localColors.current.background.page.alternate,
    ) {
      // Invokes the inner body with the current composer and 0 for the changed-flags argument, so
      // it draws inside this Surface.
      `lambda$-749775276`(
        currentComposer,
        0,
      )
    }
  }

  internal val `lambda$289189488` = composableLambdaInstance(
    key = 289189488,
    tracked = false,
  ) @Composable {
    TimeslotsTicketSelection(
      tickets = TimeslotsPreviewDataProvider.provideDummyTicketCategories(),
      selectedCategory = TimeslotsPreviewDataProvider.provideDummyTicketCategories()[0].id,
      onCategoryClick = {},
      hintTitle = ComposableSingletonsTimeslotsTicketSelectionKtLambda289189488x1x2x1,
      hintText = ComposableSingletonsTimeslotsTicketSelectionKtLambda289189488x1x3x1,
      feeInfo = TimeslotsPreviewDataProvider.provideDummyFeeInfo().copy(
        hint = FeeHint.COMMISSION,
      ),
      onLinkClick = {},
      commissionInfoText = TimeslotsPreviewDataProvider.provideDummyCommissionText(),
    )
  }

  internal val `lambda$1602412629` = composableLambdaInstance(
    key = 1602412629,
    tracked = false,
  ) @Composable {
    // Same background wrapper, here around the COMMISSION case.
    Surface(
      color = localColors.current.background.page.alternate,
    ) {
      `lambda$289189488`(
        currentComposer,
        0,
      )
    }
  }

  internal val `lambda$-648758059` = composableLambdaInstance(
    key = -648758059,
    tracked = false,
  ) @Composable {
    TimeslotsTicketSelection(
      tickets = TimeslotsPreviewDataProvider.provideDummyTicketCategories(),
      selectedCategory = TimeslotsPreviewDataProvider.provideDummyTicketCategories()[0].id,
      onCategoryClick = {},
      hintTitle = ComposableSingletonsTimeslotsTicketSelectionKtClosure,
      hintText = ComposableSingletonsTimeslotsTicketSelectionKtClosure2,
      feeInfo = TimeslotsPreviewDataProvider.provideDummyFeeInfo().copy(
        hint = FeeHint.PRICE_HINT,
      ),
      onLinkClick = {},
      commissionInfoText = TimeslotsPreviewDataProvider.provideDummyCommissionText(),
    )
  }

  internal val `lambda$1748908624` = composableLambdaInstance(
    key = 1748908624,
    tracked = false,
  ) @Composable {
    // Background wrapper for the PRICE_HINT case, invoked the same way as the other two wrappers.
    Surface(
      color = localColors.current.background.page.alternate,
    ) {
      `lambda$-648758059`(
        currentComposer,
        0,
      )
    }
  }
}
