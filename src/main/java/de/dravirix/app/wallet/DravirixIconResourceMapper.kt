/*
 * Maps each icon value of the wallet UI library to a drawable resource id for this app.
 * resourceIdFromEnum does all the work in one when: most values point at fixed ids from the app's
 * or the library's R class, and two are looked up by name through an ImageResource fetched at
 * construction. Any value without a branch falls back to a default drawable after a debug log.
 * painterResourceFromEnum only forwards to the interface's default implementation.
 */
package de.dravirix.app.wallet

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.common.icon.IconResourceMapper
import de.dravirix.app.R
import de.dravirix.app.utils.Log
import de.dravirix.app.wallet.injection.DravirixKoinComponent
import de.dravirix.app.wallet.injection.ImageResource

/**
 * Implements the library's IconResourceMapper interface; an instance holds no state beyond the
 * imageResource below.
 */
class DravirixIconResourceMapper : IconResourceMapper {

    /**
     * Fetched from the Koin component once per mapper instance and used only by the two name-based
     * lookups below.
     */
    private val imageResource: ImageResource = DravirixKoinComponent.imageResource()

    /**
     * Returns an Int tagged as a drawable id; several values share one drawable, e.g.
     * CANCEL_FORWARD, REQUEST_CANCELLATION and TRANSFER_RESET all give ic_cancel_forward.
     */
    @DrawableRes
    override fun resourceIdFromEnum(iconResourceEnum: IconResourceEnum): Int {

        return when (iconResourceEnum) {
            // Branches are only partly alphabetical, so check the whole when for an existing
            // branch before adding one.
            IconResourceEnum.ARROW_OUT_BLACK ->
                R.drawable.ic_arrow_out_black
            IconResourceEnum.CANCEL_FORWARD ->
                R.drawable.ic_cancel_forward
            IconResourceEnum.CAR ->
                R.drawable.ic_car
            // This and the other fully qualified R entries take their drawables from the wallet UI
            // library's resources rather than the imported R.
            IconResourceEnum.CHECKMARK ->
                com.dravirix.moa.walletui.R.drawable.ic_checkmark
            IconResourceEnum.CHECK_BOX_SELECTED ->
                R.drawable.ic_check_box_selected_24dp
            IconResourceEnum.CHECK_BOX_UNSELECTED ->
                R.drawable.ic_check_box_unselected_24dp
            IconResourceEnum.CIRCLE_CHECK_MARK ->
                R.drawable.ic_circle_checkmark
            IconResourceEnum.CLOSE ->
                R.drawable.ic_close_24dp
            IconResourceEnum.DIRECTION_MAPS ->
                R.drawable.ic_directions_maps
            // EVENT_SHARE and SHARE further down both give ic_share.
            IconResourceEnum.EVENT_SHARE ->
                R.drawable.ic_share
            IconResourceEnum.FAN_SALE ->
                R.drawable.ic_order_notification
            // Same drawable as TICKET_HANDBACK below.
            IconResourceEnum.HAND_BACK_HOLDE ->
                R.drawable.ic_handback
            IconResourceEnum.INFO ->
                com.dravirix.moa.walletui.R.drawable.ic_info_icon
            IconResourceEnum.LOCATION ->
                R.drawable.ic_location
            IconResourceEnum.MENU ->
                R.drawable.ic_menu
            IconResourceEnum.NEWS ->
                com.dravirix.moa.walletui.R.drawable.ic_news
            IconResourceEnum.NEWS_HIGHLIGHT ->
                com.dravirix.moa.walletui.R.drawable.ic_news_highlight
            IconResourceEnum.NOTIFY ->
                com.dravirix.moa.walletui.R.drawable.ic_notif_p24
            IconResourceEnum.PHONE ->
                com.dravirix.moa.walletui.R.drawable.ic_phone
            IconResourceEnum.PUSH ->
                com.dravirix.moa.walletui.R.drawable.ic_push
            IconResourceEnum.QR_CODE ->
                R.drawable.ic_qrcode
            IconResourceEnum.EVENT_DETAIL_TICKET ->
                R.drawable.ic_btm_nav_tickets
            IconResourceEnum.REQUEST_CANCELLATION ->
                R.drawable.ic_cancel_forward
            IconResourceEnum.RE_PERSONALIZATION ->
                R.drawable.ic_repersonalization
            IconResourceEnum.SHARE ->
                R.drawable.ic_share
            // Shares ic_ticket_direct with PRINT_TICKET_DIRECT further down.
            IconResourceEnum.SHOW_E_TICKET ->
                R.drawable.ic_ticket_direct
            IconResourceEnum.TICKET_HANDBACK ->
                R.drawable.ic_handback
            IconResourceEnum.TRANSFER_START ->
                R.drawable.ic_forward
            IconResourceEnum.VISIBILITY ->
                R.drawable.ic_visibility_24dp
            IconResourceEnum.VISIBILITY_OFF ->
                R.drawable.ic_visibility_off_24dp
            // Unlike the fixed R ids, these two are resolved on each call by base name through
            // imageResource, so the id comes from that lookup rather than from R.
            IconResourceEnum.AVAILABLE_ITUNES ->
                imageResource.getResourceFromNameWithLocale("available_itunes")
            IconResourceEnum.GOOGLE_WALLET ->
                imageResource.getResourceFromNameWithLocale("google_wallet")
            IconResourceEnum.TICKETS_NO_CONTENT ->
                R.drawable.ic_tickets_no_content
            IconResourceEnum.NEW_RELEASES ->
                R.drawable.ic_new_releases_32dp
            // ARROW_FORWARD and CHEVRON_RIGHT both resolve to ic_chevron_right.
            IconResourceEnum.ARROW_FORWARD ->
                R.drawable.ic_chevron_right
            IconResourceEnum.CALENDAR_SHARE ->
                R.drawable.ic_date_24dp
            IconResourceEnum.CHEVRON_RIGHT ->
                R.drawable.ic_chevron_right
            IconResourceEnum.CIRCLE_EXCLAMATION_MARK ->
                R.drawable.ic_circle_exclamation_mark
            // Shares ic_play_circle_filled with PLAY_OUTLINE_FILLED further down.
            IconResourceEnum.CIRCLE_FILED ->
                R.drawable.ic_play_circle_filled
            IconResourceEnum.CIRCLE_TICKET_HANDBACK ->
                R.drawable.ic_circle_handback
            IconResourceEnum.CIRCLE_TICKET_FORWARD ->
                R.drawable.ic_circle_forward
            // Same header drawable as EVENT_BACKGROUND_IMAGE near the end.
            IconResourceEnum.EVENTS_OVERVIEW_HEADER ->
                R.drawable.my_events_header
            IconResourceEnum.FAQ ->
                R.drawable.ic_questionmark
            IconResourceEnum.LOUPE ->
                com.dravirix.moa.walletui.R.drawable.ic_loupe
            IconResourceEnum.TICKET_CANCEL ->
                R.drawable.ic_ticket_cancel
            IconResourceEnum.NO_CONTENT_EVENT ->
                R.drawable.no_content_event
            IconResourceEnum.PLAY_OUTLINE_FILLED ->
                R.drawable.ic_play_circle_filled
            IconResourceEnum.PRINT_TICKET_DIRECT ->
                R.drawable.ic_ticket_direct
            IconResourceEnum.TICKET_RECEIVE_DUMMY ->
                R.drawable.ic_ticket_pass
            IconResourceEnum.TRANSFER_RESET ->
                R.drawable.ic_cancel_forward
            IconResourceEnum.PAUSE_OUTLINE ->
                R.drawable.ic_pause_circle_outline
            // The three category values each map to their own my_events_empty_ drawable.
            IconResourceEnum.MUSIC ->
                R.drawable.my_events_empty_music
            IconResourceEnum.SPORT ->
                R.drawable.my_events_empty_sport
            IconResourceEnum.THEATRE ->
                R.drawable.my_events_empty_theatre
            IconResourceEnum.EVENT_BACKGROUND_IMAGE ->
                R.drawable.my_events_header
            IconResourceEnum.COPY ->
                com.dravirix.moa.walletui.R.drawable.ic_copy
            IconResourceEnum.CHECK ->
                com.dravirix.moa.walletui.R.drawable.ic_check
            else -> {
                // Reached by any value without a branch above, including values the enum gains
                // later; such a gap shows up only as a debug log and the FAQ drawable, never as an
                // error.
                Log.d("DravirixIconResourceMapper", "No Mapping found for icon: $iconResourceEnum")
                R.drawable.ic_faq
            }
        }
    }

    @Composable
    override fun painterResourceFromEnum(
            iconResourceEnum: IconResourceEnum
    ): Painter {
        return super.painterResourceFromEnum(iconResourceEnum)
    }
}
