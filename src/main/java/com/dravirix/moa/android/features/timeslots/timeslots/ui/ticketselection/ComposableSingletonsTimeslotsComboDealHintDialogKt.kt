/*
 * Holds one composable lambda that renders TimeslotsComboDealHintDialog with fixed sample
 * ComboDealHintParametersItem values. The empty dismiss handler is wrapped in remember, so the
 * same lambda instance is passed on every recomposition. Dismissing therefore changes nothing and
 * the dialog stays on screen.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.dravirix.moa.shared.features.timeslots.api.cartmanager.models.ComboDealHintParametersItem

@Suppress("UndocumentedPublicClass")
object ComposableSingletonsTimeslotsComboDealHintDialogKt {

    // Preview content: the combo deal hint dialog with sample parameters and a no-op dismiss handler
    @Suppress("UndocumentedPublicClass")
    internal val comboDealHintLambda: @Composable () -> Unit = {
        TimeslotsComboDealHintDialog(
            onDismissRequest = remember {
                {
                }
            },
            comboDealHintParametersItem = ComboDealHintParametersItem(
                6617,
                "Alex Example",
                2964,
                "Sam Sample"
            ),
        )
    }
}
