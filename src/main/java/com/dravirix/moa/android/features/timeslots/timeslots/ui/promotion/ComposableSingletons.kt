/*
 * Holds three composable lambdas for the timeslot promotion options view as object properties, so
 * each is created once on first access. One shows TimeslotPromotionOptionsView with dummy
 * promotions and a no-op selection callback. Another wraps that same lambda in a full-width
 * Surface that sets background and content colours. The third is a lazy-list item with a localized
 * headline followed by a vertical gap.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.ui.composables.spacer.VerticalSpacer
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.features.timeslots.timeslots.ui.preview.TimeslotsPreviewDataProvider
import com.dravirix.moa.android.features.timeslots.ui.composables.text.DravirixText
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalColors
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalSpacing
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalTypographies

@Suppress("RedundantModalityModifier")
internal object `ComposableSingletons$TimeslotPromotionOptionsViewKt` {

    /**
     * Uses TimeslotsPreviewDataProvider dummy promotions, and the empty onPromotionSelected means
     * selecting a promotion has no effect.
     */
    internal val `lambda$-1917202197`: @Composable () -> Unit = {
        TimeslotPromotionOptionsView(
            promotions = TimeslotsPreviewDataProvider.provideDummyPromotions(),
            onPromotionSelected = {},
            modifier = Modifier.fillMaxWidth()
        )
    }

    /**
     * The text colour is set explicitly here rather than inherited from an enclosing Surface, and
     * the s8 spacer separates the headline from whatever follows.
     */
    internal val `lambda$1880822502`: @Composable LazyItemScope.() -> Unit = {
        DravirixText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalSpacing.current.s12),
            text = rememberLocalizedTextRes(textRes = TextRes.PromoInline.HEADLINE),
            style = LocalTypographies.current.paragraphHighlight.medium,
            color = LocalColors.current.content.container.alternateDefault
        )
        VerticalSpacer(spacing = LocalSpacing.current.s8)
    }

    /**
     * Object properties initialize in declaration order, so the lambda passed as content must stay
     * declared above this property.
     */
    internal val `lambda$453747814`: @Composable () -> Unit = {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = LocalColors.current.background.container.alternateListingDefault,
            contentColor = LocalColors.current.content.container.alternateDefault,
            content = `lambda$-1917202197`
        )
    }
}
