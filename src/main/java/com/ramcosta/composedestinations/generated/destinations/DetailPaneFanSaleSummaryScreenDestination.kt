/*
 * Registers a second destination for the same fan sale summary screen and argument type. It
 * differs from the full-width one only in its base route and its use of the default dialog style.
 * Data flows the same way: invoke serializes the pass ids and the summary into path segments, and
 * the arguments list tells the navigation host how to parse them back. The argsFrom overloads
 * rebuild FanSaleSummaryNavArgs, which Content passes to the screen along with the navigator.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.navigation.styles.DefaultDialogStyle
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

public data object DetailPaneFanSaleSummaryScreenDestination : BaseRoute(), TypedDestinationSpec<FanSaleSummaryNavArgs> {
    /**
     * The slash in this value means the full route has four path segments: "detail_pane",
     * "fan_sale_summary_screen", then the two argument values.
     */
    override val baseRoute: String = "detail_pane/fan_sale_summary_screen"

    override val style: DestinationStyle = DefaultDialogStyle

    override val route: String = "$baseRoute/{passIdsNavArgs}/{summaryUi}"


    public override fun invoke(navArgs: FanSaleSummaryNavArgs): Direction = this.invoke(navArgs.passIdsNavArgs, navArgs.summaryUi)

    /**
     * The serialized values become path segments, and their order here must follow the placeholder
     * order in route.
     */
    public operator fun invoke(passIdsNavArgs: PassIdsNavArgs, summaryUi: FanSaleSummaryUi):
            Direction = Direction(route = "$baseRoute/${passIdsNavArgsNavType.serializeValue(passIdsNavArgs)}/${fanSaleSummaryUiNavType.serializeValue(summaryUi)}")


    /**
     * Each entry binds a placeholder name to the nav type that parses its segment.
     */
    override val arguments: List<NamedNavArgument> get() = listOf(navArgument("passIdsNavArgs") {
        type = passIdsNavArgsNavType
    }, navArgument("summaryUi") {
        type = fanSaleSummaryUiNavType
    })

    /**
     * Passes the scope's typed args and navigator straight to the screen. This object holds no
     * state of its own.
     */
    @Composable
    override fun DestinationScope<FanSaleSummaryNavArgs>.Content() {
        FanSaleSummaryScreen(navArgs, destinationsNavigator)
    }

    override fun argsFrom(bundle: Bundle?): FanSaleSummaryNavArgs {
        val passIdsNavArgs = passIdsNavArgsNavType.safeGet(bundle, "passIdsNavArgs") ?:
                throw RuntimeException("'passIdsNavArgs' argument is mandatory, but was not present!")
        val summaryUi = fanSaleSummaryUiNavType.safeGet(bundle, "summaryUi") ?:
                throw RuntimeException("'summaryUi' argument is mandatory, but was not present!")
        return FanSaleSummaryNavArgs(passIdsNavArgs, summaryUi)
    }

    /**
     * Reads through the SavedStateHandle with the same keys as the Bundle overload, and a missing
     * value throws the same way.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): FanSaleSummaryNavArgs {
        val passIdsNavArgs = passIdsNavArgsNavType.get(savedStateHandle, "passIdsNavArgs") ?:
                throw RuntimeException("'passIdsNavArgs' argument is mandatory, but was not present!")
        val summaryUi = fanSaleSummaryUiNavType.get(savedStateHandle, "summaryUi") ?:
                throw RuntimeException("'summaryUi' argument is mandatory, but was not present!")
        return FanSaleSummaryNavArgs(passIdsNavArgs, summaryUi)
    }
}
