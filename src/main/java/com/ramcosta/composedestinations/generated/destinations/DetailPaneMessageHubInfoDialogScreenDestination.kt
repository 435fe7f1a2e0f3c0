/*
 * Registers the message hub info dialog as a navigation destination shown in dialog style. It
 * carries three optional string identifiers and a deep-link flag. Callers build a Direction either
 * from a MessageHubInfoDialogScreenNavArgs or from the individual values, and both paths serialize
 * the values into the query part of the route. The arguments list tells the navigation library
 * each argument's type and default. The two argsFrom overloads read the same four values back into
 * the nav-args class from a Bundle or from a SavedStateHandle.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.ui.navigation.styles.DefaultDialogStyle
import com.dravirix.moa.walletui.ui.screens.p24only.messagehub.dialog.MessageHubInfoDialogScreen
import com.dravirix.moa.walletui.ui.screens.p24only.messagehub.dialog.MessageHubInfoDialogScreenNavArgs
import com.ramcosta.composedestinations.navargs.primitives.booleanNavType
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

public object DetailPaneMessageHubInfoDialogScreenDestination :
  BaseRoute(),
  TypedDestinationSpec<MessageHubInfoDialogScreenNavArgs> {
  override val baseRoute: String = "detail_pane/message_hub_info_dialog_screen"

  /**
   * Each query placeholder name must match an entry in arguments and the key that argsFrom reads.
   */
  override val route: String =
      baseRoute+"?messageId={messageId}&tdlEventId={tdlEventId}&webEventId={webEventId}&isFromDeepLink={isFromDeepLink}"

  override val style: DestinationStyle = DefaultDialogStyle

  /**
   * Builds the [Direction] for this destination from the given
   * [MessageHubInfoDialogScreenNavArgs].
   */
  override operator fun invoke(navArgs: MessageHubInfoDialogScreenNavArgs): Direction =
      invoke(messageId = navArgs.messageId, tdlEventId = navArgs.tdlEventId, webEventId =
      navArgs.webEventId, isFromDeepLink = navArgs.isFromDeepLink)

  /**
   * Every parameter is written into the query string, defaults included. How null or special
   * characters are encoded is left to stringNavType.serializeValue.
   */
  public operator fun invoke(
    messageId: String? = null,
    tdlEventId: String? = null,
    webEventId: String? = null,
    isFromDeepLink: Boolean = false,
  ): Direction = Direction("$baseRoute?messageId=${stringNavType.serializeValue("messageId",
      messageId)}&tdlEventId=${stringNavType.serializeValue("tdlEventId",
      tdlEventId)}&webEventId=${stringNavType.serializeValue("webEventId",
      webEventId)}&isFromDeepLink=${booleanNavType.serializeValue(isFromDeepLink)}")

  /**
   * This list is built anew on each read. The three string ids are nullable with a null default.
   * isFromDeepLink is non-nullable and defaults to false, so navigating without it still supplies
   * a value.
   */
  override val arguments: List<NamedNavArgument>
    get() = listOf(navArgument("messageId") {
      type = stringNavType
      nullable = true
      defaultValue=null
  }, navArgument("tdlEventId") {
      type = stringNavType
      nullable = true
      defaultValue=null
  }, navArgument("webEventId") {
      type = stringNavType
      nullable = true
      defaultValue=null
  }, navArgument("isFromDeepLink") {
      type = booleanNavType
      defaultValue=false
  })

  @Composable
  override fun DestinationScope<MessageHubInfoDialogScreenNavArgs>.Content() {
    MessageHubInfoDialogScreen(
      navigator = destinationsNavigator,
    )
  }

  /**
   * Reads each argument from the bundle by name. The string ids may come back null, which matches
   * their nullable declaration.
   */
  override fun argsFrom(bundle: Bundle?): MessageHubInfoDialogScreenNavArgs {
    val messageId = stringNavType.safeGet(bundle, "messageId")
    val tdlEventId = stringNavType.safeGet(bundle, "tdlEventId")
    val webEventId = stringNavType.safeGet(bundle, "webEventId")
    // A missing flag is not replaced with false here. The default declared in arguments is
    // expected to have filled it in, and if it has not, this throws.
    val isFromDeepLink = booleanNavType.safeGet(bundle, "isFromDeepLink") ?:
        throw RuntimeException("'isFromDeepLink' argument is not mandatory and not nullable but was not present!")
    return MessageHubInfoDialogScreenNavArgs(messageId = messageId, tdlEventId = tdlEventId,
        webEventId = webEventId, isFromDeepLink = isFromDeepLink)
  }

  /**
   * Performs the same four reads and the same throw for a missing flag, but from a
   * SavedStateHandle, so the arguments can be rebuilt where only saved state is available.
   */
  override fun argsFrom(savedStateHandle: SavedStateHandle): MessageHubInfoDialogScreenNavArgs {
    val messageId = stringNavType.get(savedStateHandle, "messageId")
    val tdlEventId = stringNavType.get(savedStateHandle, "tdlEventId")
    val webEventId = stringNavType.get(savedStateHandle, "webEventId")
    val isFromDeepLink = booleanNavType.get(savedStateHandle, "isFromDeepLink") ?:
        throw RuntimeException("'isFromDeepLink' argument is not mandatory and not nullable but was not present!")
    return MessageHubInfoDialogScreenNavArgs(messageId = messageId, tdlEventId = tdlEventId,
        webEventId = webEventId, isFromDeepLink = isFromDeepLink)
  }

  override fun toString(): String = "DetailPaneMessageHubInfoDialogScreenDestination"
}
