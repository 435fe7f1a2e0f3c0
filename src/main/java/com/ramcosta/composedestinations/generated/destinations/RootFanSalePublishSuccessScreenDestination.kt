package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.navigation.styles.FullWidthDialogStyle
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.FanSalePublishNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.FanSalePublishSuccessScreen
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.models.FanSalePublishedUi
import com.ramcosta.composedestinations.generated.navtype.fanSalePublishedUiNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

/**
 *
 * ### Default style for this Destination
 * [FullWidthDialogStyle]
 *
 * ### Default route for this Destination
 * `root/fan_sale_publish_success_screen/{fanSalePublishedUi}`
 *
 * ### Mandatory arguments
 * @param fanSalePublishedUi - type: [FanSalePublishedUi] navType: [fanSalePublishedUiNavType]
 *
 */
public object RootFanSalePublishSuccessScreenDestination : BaseRoute(),
        TypedDestinationSpec<FanSalePublishNavArgs> {
    /**
     * @param fanSalePublishedUi - type: [FanSalePublishedUi] navType: [fanSalePublishedUiNavType]
     */
    public operator fun invoke(fanSalePublishedUi: FanSalePublishedUi): Direction =
            Direction(route = "$baseRoute/${fanSalePublishedUiNavType.serializeValue(fanSalePublishedUi)}")

    /**
     * Delegates so both entry points serialize fanSalePublishedUi the same way.
     */
    override fun invoke(navArgs: FanSalePublishNavArgs): Direction =
            invoke(navArgs.fanSalePublishedUi)

    /**
     * The key must equal the "{fanSalePublishedUi}" placeholder in route and the key read by both
     * argsFrom overloads.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("fanSalePublishedUi") {
        // The whole FanSalePublishedUi is serialized by this nav type into one path segment, so
        // its encoded form must survive URL routing.
        type = fanSalePublishedUiNavType
    })

    /**
     * The argument is mandatory and has no default, so its absence is treated as a programming
     * error.
     */
    override fun argsFrom(bundle: Bundle?): FanSalePublishNavArgs =
            FanSalePublishNavArgs(
                    fanSalePublishedUiNavType.safeGet(bundle, "fanSalePublishedUi") ?:
                            throw RuntimeException("'fanSalePublishedUi' argument is mandatory, but was not present!")
                    )

    /**
     * Same key and failure rule as the Bundle overload, for reads through SavedStateHandle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): FanSalePublishNavArgs =
            FanSalePublishNavArgs(
                    fanSalePublishedUiNavType.get(savedStateHandle, "fanSalePublishedUi") ?:
                            throw RuntimeException("'fanSalePublishedUi' argument is mandatory, but was not present!")
                    )

    override val baseRoute: String = "root/fan_sale_publish_success_screen"

    override val route: String =
            "$baseRoute/{fanSalePublishedUi}"

    /**
     * Shown as a dialog style, so the screen sits over the previous destination rather than
     * replacing it.
     */
    override val style: DestinationStyle = FullWidthDialogStyle

    @Composable
    override fun DestinationScope<FanSalePublishNavArgs>.Content() =
            FanSalePublishSuccessScreen(
                    navArgs = navArgs,
                    navigator = destinationsNavigator,
                    )

    public override fun toString(): String =
            "RootFanSalePublishSuccessScreenDestination"
}
