/*
 * Holds four composable lambdas that draw CancelForwardTicketContent with fixed sample text and
 * empty click handlers. lambda_1599029096 shows the transfer-reset state and lambda_1851779370 the
 * handback-success state. lambda_20347507 and lambda_995649531 wrap those two, in that order, in a
 * Material3 Surface. A wrapper reads its target field only when it runs, after the object has
 * finished initialising. So lambda_995649531 is declared above lambda_1851779370 yet still gets a
 * non-null value.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelforward

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.screens.ticket.actions.models.TicketActionStateDescription

object ComposableSingletonsCancelForwardTicketScreenKt {
  /**
   * Fills every text slot but additionalText, with three bullet points and two button labels; both
   * handlers do nothing, so taps have no effect.
   */
  internal val lambda_1599029096: @Composable () -> Unit = {
      val descriptionInfo = TicketActionStateDescription(
          headline = WalletTextRes.pass_transfer_reset_headline,
          description = WalletTextRes.pass_transfer_reset_description,
          highlightedDescription = WalletTextRes.pass_transfer_reset_highlighted_description,
          iconEnum = IconResourceEnum.TICKET_CANCEL,
          bulletPoints = listOf(
              WalletTextRes.pass_transfer_reset_bullet_point_1,
              WalletTextRes.pass_transfer_reset_bullet_point_2,
              WalletTextRes.pass_transfer_reset_bullet_point_3
          ),
          additionalText = null,
          firstButtonTextResource = WalletTextRes.pass_transfer_reset_cancel_button,
          secondButtonTextResource = WalletTextRes.pass_transfer_reset_button,
      )

      CancelForwardTicketContent(
          descriptionInfo = descriptionInfo,
          onFirstButtonClick = {},
          onSecondButtonClick = {},
      )
  }

  internal val lambda_995649531: @Composable () -> Unit = {
      Surface(content = ComposableSingletonsCancelForwardTicketScreenKt.lambda_1851779370)
  }

  /**
   * Leaves highlightedDescription and bulletPoints to their defaults and sets
   * firstButtonTextResource to null, so only the close label is given; showImage is true here
   * only.
   */
  internal val lambda_1851779370: @Composable () -> Unit = {
      val descriptionInfo = TicketActionStateDescription(
          headline = WalletTextRes.pass_handback_success_headline,
          description = WalletTextRes.pass_handback_success_description,
          iconEnum = IconResourceEnum.CIRCLE_CHECK_MARK,
          additionalText = null,
          firstButtonTextResource = null,
          secondButtonTextResource = WalletTextRes.button_close,
          showImage = true
      )

      CancelForwardTicketContent(
          descriptionInfo = descriptionInfo,
          onFirstButtonClick = {},
          onSecondButtonClick = {},
      )
  }

  internal val lambda_20347507: @Composable () -> Unit = {
      Surface(content = ComposableSingletonsCancelForwardTicketScreenKt.lambda_1599029096)
  }
}
