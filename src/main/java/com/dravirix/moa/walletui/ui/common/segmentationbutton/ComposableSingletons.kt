/*
 * Holds ready-made composable lambdas that render a gender segmented selector over every Gender
 * entry, with MALE selected and each value mapped to its localized text. Two lambdas build the
 * same bare selector, and two others each wrap one of them in a Surface. Selection callbacks do
 * nothing, so MALE stays selected.
 */
package com.dravirix.moa.walletui.ui.common.segmentationbutton

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.dravirix.moa.wallet.api.pass.models.Gender
import com.dravirix.moa.walletui.i18n.WalletTextRes

/**
 * Cached composable lambdas showing a gender [SegmentedEnumSelector], bare and inside a [Surface].
 */
internal object ComposableSingletons {
    /**
     * remember keeps the same callback instances across recompositions.
     */
    internal val lambda1244106970 = @Composable {
        SegmentedEnumSelector(
            entries = Gender.entries,
            selected = Gender.MALE,
            onSelected = remember { { _: Gender -> } },
            valueLabel = remember {
                { value: Gender ->
                    when (value) {
                        // The when is an expression, so it must cover every Gender entry, and a
                        // new entry needs a branch here and in the copy below.
                        Gender.MALE -> WalletTextRes.ticket_personalization_gender_male
                        Gender.FEMALE -> WalletTextRes.ticket_personalization_gender_female
                        Gender.DIVERSE -> WalletTextRes.ticket_personalization_gender_diverse
                    }
                }
            },
            label = WalletTextRes.ticket_personalization_gender_label,
            modifier = Modifier.fillMaxWidth()
        )
    }

    internal val lambda1170748271 = @Composable {
        // lambda1594377549 is declared later, but this body only runs when invoked, after the
        // object has initialized all its properties.
        Surface { lambda1594377549() }
    }

    internal val lambda1521018850 = @Composable {
        Surface { lambda1244106970() }
    }

    internal val lambda1594377549 = @Composable {
        SegmentedEnumSelector(
            entries = Gender.entries,
            selected = Gender.MALE,
            onSelected = remember { { _: Gender -> } },
            valueLabel = remember {
                { value: Gender ->
                    when (value) {
                        Gender.MALE -> WalletTextRes.ticket_personalization_gender_male
                        Gender.FEMALE -> WalletTextRes.ticket_personalization_gender_female
                        Gender.DIVERSE -> WalletTextRes.ticket_personalization_gender_diverse
                    }
                }
            },
            label = WalletTextRes.ticket_personalization_gender_label,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
