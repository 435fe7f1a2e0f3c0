/*
 * Holds four composable lambdas as properties of one object, so each is built once and the same
 * instance can be handed to list or preview code. Two are item bodies for a lazy list that insert
 * a vertical gap of the theme's default size. The other two are identical and draw the cancel
 * ticket selection dialog with fixed sample data and callbacks that do nothing.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.dividers.VerticalSpacer
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.screens.subviews.seatview.SeatingInfo
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket.models.CancelTicketInfo
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket.models.CancelTicketSelectionInfo
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes

/**
 * Both dialog lambdas pass one group keyed "123" that holds a single ticket with ids "_ticket_id"
 * and "_order_id_", seat Sector 7, Area 51, row A and both flags true. They also pass the event
 * name "Basketball" and a fixed date string. The argument after the group map is true and the last
 * one is false, so the two lambdas render the same state.
 */
object ComposableSingletonsCancelTicketScreenKt {
   /**
    * The gap size is read from LocalAppSizes at composition time, so it follows whatever sizes the
    * surrounding theme provides; only the height is set, so the width stays zero.
    */
   internal val `lambda$1584931054`: @Composable LazyItemScope.() -> Unit = {
      Spacer(Modifier.height(LocalAppSizes.current.default))
   }

   /**
    * Gives the same default gap as the lambda above, but hands the size to VerticalSpacer instead
    * of sizing a Spacer here.
    */
   internal val `lambda$-1066536019`: @Composable LazyItemScope.() -> Unit = {
      VerticalSpacer(LocalAppSizes.current.default)
   }

   // Preview content of the cancel ticket selection dialog
   internal val `lambda$1968022993`: @Composable () -> Unit = {
      val modifier = Modifier.fillMaxSize()
      val title = rememberLocalizedTextRes(WalletTextRes.selection_cancel_ticket_title)
      val description = rememberLocalizedTextRes(WalletTextRes.selection_cancel_ticket_description)
      val sendButtonText = rememberLocalizedTextRes(WalletTextRes.selection_cancel_ticket_send_button)
      val ticketGroups: Map<String?, List<CancelTicketSelectionInfo>> = mapOf(
         "123" to listOf(
            CancelTicketSelectionInfo(
               CancelTicketInfo("_ticket_id", "_order_id_"),
               SeatingInfo.default().copy(sector = "Sector 7", area = "Area 51", row = "A"),
               true,
               true
            )
         )
      )
      val onClickClose = {}
      val onSelect: (CancelTicketInfo) -> Unit = { _ -> }
      CancelTicketSelectionDialogContent(
         title,
         onClickClose,
         "Basketball",
         "01.08.2024 15:00 Uhr",
         description,
         onSelect,
         sendButtonText,
         ticketGroups,
         true,
         {},
         modifier,
         false
      )
   }

   // Preview content of the cancel ticket selection dialog
   internal val `lambda$-931548764`: @Composable () -> Unit = {
      val modifier = Modifier.fillMaxSize()
      val title = rememberLocalizedTextRes(WalletTextRes.selection_cancel_ticket_title)
      val description = rememberLocalizedTextRes(WalletTextRes.selection_cancel_ticket_description)
      val sendButtonText = rememberLocalizedTextRes(WalletTextRes.selection_cancel_ticket_send_button)
      val ticketGroups: Map<String?, List<CancelTicketSelectionInfo>> = mapOf(
         "123" to listOf(
            CancelTicketSelectionInfo(
               CancelTicketInfo("_ticket_id", "_order_id_"),
               SeatingInfo.default().copy(sector = "Sector 7", area = "Area 51", row = "A"),
               true,
               true
            )
         )
      )
      val onClickClose = {}
      val onSelect: (CancelTicketInfo) -> Unit = { _ -> }
      CancelTicketSelectionDialogContent(
         title,
         onClickClose,
         "Basketball",
         "01.08.2024 15:00 Uhr",
         description,
         onSelect,
         sendButtonText,
         ticketGroups,
         true,
         {},
         modifier,
         false
      )
   }
}
