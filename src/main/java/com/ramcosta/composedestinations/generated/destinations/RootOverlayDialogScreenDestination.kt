/*
 * Registers the overlay dialog as a navigation destination with two optional query arguments: an
 * Overlay value, handled by the generated overlayNavType, and a string overlayId. invoke
 * serializes these into a Direction. The argsFrom overloads read them back into
 * OverlayDialogScreenNavArgs from a Bundle or a SavedStateHandle. arguments declares both as
 * nullable with a null default, so the dialog can be opened with either, both or neither. The key
 * names must match across every one of these members.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.navigation.styles.EdgeToEdgeDialogStyle
import com.dravirix.moa.walletui.ui.screens.overlay.OverlayDialogScreen
import com.dravirix.moa.walletui.ui.screens.overlay.OverlayDialogScreenNavArgs
import com.dravirix.moa.walletui.ui.screens.overlay.model.Overlay
import com.ramcosta.composedestinations.generated.navtype.overlayNavType
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

object RootOverlayDialogScreenDestination : BaseRoute(), TypedDestinationSpec<OverlayDialogScreenNavArgs> {
    override val baseRoute: String = "root/overlay_dialog_screen"

    /**
     * Both placeholders are query parameters, so the route still matches when either value is
     * omitted.
     */
    override val route: String =
            baseRoute + "?overlay={overlay}&overlayId={overlayId}"
                

    override val style: DestinationStyle = EdgeToEdgeDialogStyle

    operator fun invoke(
        overlay: Overlay? = null,
        overlayId: String? = null,
    ): Direction {
        // overlayNavType.serializeValue takes only the value, while the string type also takes the
        // key name. Both keys are always written, even when their value is null.
        return Direction(
                    baseRoute + "?overlay=" + overlayNavType.serializeValue(overlay) +
"&overlayId=" + stringNavType.serializeValue("overlayId", overlayId)
                )
    }
     /**
      * Delegates to the positional invoke so both entry points build the same route.
      */
     override operator fun invoke(navArgs: OverlayDialogScreenNavArgs): Direction {
                return invoke(navArgs.overlay, navArgs.overlayId)
            }
        

    @Composable
    override fun DestinationScope<OverlayDialogScreenNavArgs>.Content() {
        OverlayDialogScreen(
            destinationsNavigator
        )
    }

    /**
     * Neither field throws when it is missing. Both are nullable, so an absent key, or a null
     * bundle, just yields null.
     */
    override fun argsFrom(bundle: Bundle?): OverlayDialogScreenNavArgs {
        return OverlayDialogScreenNavArgs(
            overlay = overlayNavType.safeGet(bundle, "overlay"),
            overlayId = stringNavType.safeGet(bundle, "overlayId"))
    }

    /**
     * Performs the same mapping from a SavedStateHandle, with the same null-on-absence behaviour.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): OverlayDialogScreenNavArgs {
        return OverlayDialogScreenNavArgs(
            overlay = overlayNavType.get(savedStateHandle, "overlay"),
            overlayId = stringNavType.get(savedStateHandle, "overlayId"))
    }

    /**
     * Each argument's type must be the same nav type that invoke and argsFrom use for that key.
     * Otherwise the value serialized into the route would not parse back here.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
    navArgument("overlay") {
                type = overlayNavType
                nullable = true
                defaultValue = null
            }
,
    navArgument("overlayId") {
                type = stringNavType
                nullable = true
                defaultValue = null
            }
    )

    override fun toString(): String = "RootOverlayDialogScreenDestination"
}
