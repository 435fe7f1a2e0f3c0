/*
 * Registers a no-argument navigation destination that shows TanValidationScreen with
 * FullWidthDialogStyle. Its route is just its base route, so the object itself serves both as the
 * route spec and as the Direction to navigate to.
 */
package com.ramcosta.composedestinations.generated.destinations

import androidx.compose.runtime.Composable
import com.dravirix.moa.walletui.ui.navigation.styles.FullWidthDialogStyle
import com.dravirix.moa.walletui.ui.screens.tan.TanValidationScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

object DetailPaneTanValidationFullWidthScreenDestination : BaseRoute(), DirectionDestinationSpec {

    override val baseRoute =  "DetailPaneTanValidationFullWidthScreen"

    override val route = baseRoute

    override val style: DestinationStyle = FullWidthDialogStyle

    /**
     * Calling the object returns the object itself, so navigating here needs no argument building.
     */
    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
            TanValidationScreen(
                navigator = destinationsNavigator
            )
    }

    override fun toString() = "DetailPaneTanValidationFullWidthScreenDestination"
}
