/*
 * Defines the navigation destination that opens the overlay dialog screen, with two optional
 * arguments, overlay and overlayId. A caller gets a Direction either from an
 * OverlayDialogScreenNavArgs object or from the two values directly, and invoke encodes each value
 * into the route's query string. On the receiving side, argsFrom decodes the same keys from a
 * Bundle or a SavedStateHandle, using the types declared in arguments. The keys "overlay" and
 * "overlayId" must match across route, invoke, arguments and both argsFrom methods, or a value is
 * silently lost.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.navigation.styles.DefaultDialogStyle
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

public object DetailPaneOverlayDialogScreenDestination : BaseRoute(),
    TypedDestinationSpec<OverlayDialogScreenNavArgs> {
  override val baseRoute: String = "detail_pane/overlay_dialog_screen"

  /**
   * Because both arguments are query parameters rather than path segments, a route without either
   * one still matches this destination.
   */
  override val route: String = "${baseRoute}?overlay={overlay}&overlayId={overlayId}"

  override val style: DestinationStyle = DefaultDialogStyle

  /**
   * Forwards to the value-based invoke so that encoding happens in one place.
   */
  override fun invoke(navArgs: OverlayDialogScreenNavArgs): Direction = invoke(
    overlay = navArgs.overlay,
    overlayId = navArgs.overlayId
  )

  /**
   * Each value goes through the same nav type that argsFrom later uses to decode it, so the two
   * stay consistent.
   */
  public operator fun invoke(overlay: Overlay? = null, overlayId: String? = null): Direction =
      Direction(
    ("$baseRoute?overlay=${overlayNavType.serializeValue(overlay)}&overlayId=${stringNavType.serializeValue("overlayId",
        overlayId)}")
  )

  override val arguments: List<NamedNavArgument>
    get() = kotlin.collections.listOf(
    navArgument("overlay") {
      type = overlayNavType
      // With nullable set and a null default, navigation succeeds when the argument is omitted,
      // which matches invoke's null defaults.
      nullable = true
      this.defaultValue = null
    },
    navArgument("overlayId") {
      type = stringNavType
      nullable = true
      this.defaultValue = null
    })

  @Composable
  override fun DestinationScope<OverlayDialogScreenNavArgs>.Content() {
    // Only the navigator is handed to the screen, and the decoded arguments are not passed from
    // here.
    OverlayDialogScreen(navigator = destinationsNavigator)
  }

  /**
   * Neither field is checked for null, so a missing key gives a null field instead of an
   * exception.
   */
  override fun argsFrom(bundle: Bundle?): OverlayDialogScreenNavArgs = OverlayDialogScreenNavArgs(
      overlay = overlayNavType.safeGet(bundle, "overlay"),
  overlayId = stringNavType.safeGet(bundle, "overlayId"),
  )

  override fun argsFrom(savedStateHandle: SavedStateHandle): OverlayDialogScreenNavArgs =
      OverlayDialogScreenNavArgs(
      overlay = overlayNavType.get(savedStateHandle, "overlay"),
  overlayId = stringNavType.get(savedStateHandle, "overlayId"),
  )

  override fun toString(): String =
      "DetailPaneOverlayDialogScreenDestination"
}
