/*
 * Registers a no-argument navigation destination that shows TanValidationScreen with
 * DefaultDialogStyle. Its route equals its base route, so the object itself serves as the
 * Direction passed to the navigator.
 */
package com.ramcosta.composedestinations.generated.destinations

import androidx.compose.runtime.Composable
import com.dravirix.moa.walletui.ui.navigation.styles.DefaultDialogStyle
import com.dravirix.moa.walletui.ui.screens.tan.TanValidationScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

object DetailPaneTanValidationScreenDestination : BaseRoute(), DirectionDestinationSpec {

    /**
     * The slash belongs to a fixed path rather than a placeholder, and with no arguments declared,
     * route copies it unchanged.
     */
    override val baseRoute =  "detail_pane/tan_validation_screen"

    override val route = baseRoute

    override val style: DestinationStyle = DefaultDialogStyle

    /**
     * Returns itself because there are no values to place into the path.
     */
    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
            TanValidationScreen(
                navigator = destinationsNavigator
            )
    }

    override fun toString() = "DetailPaneTanValidationScreenDestination"
}
