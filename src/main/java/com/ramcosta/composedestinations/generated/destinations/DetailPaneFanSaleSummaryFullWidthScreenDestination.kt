/*
 * Defines a navigation destination that opens the fan sale summary screen in the full-width dialog
 * style and carries a pass-ids value and a summary model in its route. Callers build a Direction
 * with invoke, which serializes both values into the route path. The navigation host matches that
 * path against the route template using the arguments list. argsFrom then rebuilds
 * FanSaleSummaryNavArgs from a Bundle or SavedStateHandle, and Content hands them to the screen.
 * The same two imported nav types are used to write and to read the values, so both directions
 * stay in step.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.navigation.styles.FullWidthDialogStyle
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.FanSaleSummaryNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.FanSaleSummaryScreen
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.PassIdsNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.models.FanSaleSummaryUi
import com.ramcosta.composedestinations.generated.navtype.fanSaleSummaryUiNavType
import com.ramcosta.composedestinations.generated.navtype.passIdsNavArgsNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

public data object DetailPaneFanSaleSummaryFullWidthScreenDestination : BaseRoute(), TypedDestinationSpec<FanSaleSummaryNavArgs> {
    override val baseRoute: String = "DetailPaneFanSaleSummaryFullWidthScreen"

    override val style: DestinationStyle = FullWidthDialogStyle

    /**
     * The placeholder names must match the navArgument names and the keys read in argsFrom.
     * Renaming only one of them breaks argument lookup.
     */
    override val route: String = "$baseRoute/{passIdsNavArgs}/{summaryUi}"


    /**
     * Unpacks the args object so that both invoke forms produce the same route.
     */
    public override fun invoke(navArgs: FanSaleSummaryNavArgs): Direction = this.invoke(navArgs.passIdsNavArgs, navArgs.summaryUi)

    /**
     * For example, the result is "DetailPaneFanSaleSummaryFullWidthScreen/<serialized
     * ids>/<serialized summary>", with the two placeholders filled in the order the route lists
     * them.
     */
    public operator fun invoke(passIdsNavArgs: PassIdsNavArgs, summaryUi: FanSaleSummaryUi):
            Direction = Direction(route = "$baseRoute/${passIdsNavArgsNavType.serializeValue(passIdsNavArgs)}/${fanSaleSummaryUiNavType.serializeValue(summaryUi)}")


    /**
     * Because this is a getter, each access builds a new list.
     */
    override val arguments: List<NamedNavArgument> get() = listOf(navArgument("passIdsNavArgs") {
        type = passIdsNavArgsNavType
    }, navArgument("summaryUi") {
        type = fanSaleSummaryUiNavType
    })

    @Composable
    override fun DestinationScope<FanSaleSummaryNavArgs>.Content() {
        FanSaleSummaryScreen(navArgs, destinationsNavigator)
    }

    /**
     * Both arguments are required. If a nav type returns null for its key, a RuntimeException
     * names the missing argument, so partial args are never returned.
     */
    override fun argsFrom(bundle: Bundle?): FanSaleSummaryNavArgs {
        val passIdsNavArgs = passIdsNavArgsNavType.safeGet(bundle, "passIdsNavArgs") ?:
                throw RuntimeException("'passIdsNavArgs' argument is mandatory, but was not present!")
        val summaryUi = fanSaleSummaryUiNavType.safeGet(bundle, "summaryUi") ?:
                throw RuntimeException("'summaryUi' argument is mandatory, but was not present!")
        return FanSaleSummaryNavArgs(passIdsNavArgs, summaryUi)
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): FanSaleSummaryNavArgs {
        val passIdsNavArgs = passIdsNavArgsNavType.get(savedStateHandle, "passIdsNavArgs") ?:
                throw RuntimeException("'passIdsNavArgs' argument is mandatory, but was not present!")
        val summaryUi = fanSaleSummaryUiNavType.get(savedStateHandle, "summaryUi") ?:
                throw RuntimeException("'summaryUi' argument is mandatory, but was not present!")
        return FanSaleSummaryNavArgs(passIdsNavArgs, summaryUi)
    }
}
