/*
 * Gives Compose previews an IconResourceMapper with a fixed table from IconResourceEnum constants
 * to drawables in this module's R class. rememberIconResourceMapper creates it under inspection
 * mode, and the painter is loaded through resourceIdFromEnum. Several constants share one
 * drawable, so replacing a drawable file changes every constant that points to it.
 */
package com.dravirix.moa.walletui.ui.common.icon

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import com.dravirix.moa.walletui.R

class PreviewIconResourceMapper : IconResourceMapper {
    @Composable
    override fun painterResourceFromEnum(iconResourceEnum: IconResourceEnum): Painter {
        // Behaves like the interface default: painterResource of the id from resourceIdFromEnum,
        // so editing the table below is enough to change what previews draw.
        return super<IconResourceMapper>.painterResourceFromEnum(iconResourceEnum = iconResourceEnum)
    }

    /**
     * Any constant without its own branch hits else and gets ic_faq; PRINT_TICKET_DIRECT and
     * SHOW_E_TICKET also map to ic_faq explicitly, so they render the same as unlisted constants.
     */
    override fun resourceIdFromEnum(iconResourceEnum: IconResourceEnum): Int = when (iconResourceEnum) {
        IconResourceEnum.AVAILABLE_ITUNES -> R.drawable.available_itunes_en
        // ARROW_FORWARD and CHEVRON_RIGHT share ic_chevron_right.
        IconResourceEnum.ARROW_FORWARD -> R.drawable.ic_chevron_right
        IconResourceEnum.ARROW_OUT_BLACK -> R.drawable.ic_arrow_out_black
        IconResourceEnum.CALENDAR_SHARE -> R.drawable.ic_date_24dp
        // CANCEL_FORWARD, REQUEST_CANCELLATION and TRANSFER_RESET all use ic_cancel_forward.
        IconResourceEnum.CANCEL_FORWARD -> R.drawable.ic_cancel_forward
        IconResourceEnum.CAR -> R.drawable.ic_car
        // CHECKMARK uses ic_checkmark, while CHECK, at the end of the table, uses the separate
        // ic_check.
        IconResourceEnum.CHECKMARK -> R.drawable.ic_checkmark
        IconResourceEnum.CHECK_BOX_SELECTED -> R.drawable.ic_check_box_selected_24dp
        IconResourceEnum.CHECK_BOX_UNSELECTED -> R.drawable.ic_check_box_unselected_24dp
        IconResourceEnum.CHEVRON_RIGHT -> R.drawable.ic_chevron_right
        IconResourceEnum.CIRCLE_CHECK_MARK -> R.drawable.ic_circle_icon_checkmark
        IconResourceEnum.CIRCLE_EXCLAMATION_MARK -> R.drawable.ic_circle_exclamation_mark
        // CIRCLE_FILED shares ic_play_circle_filled with PLAY_OUTLINE_FILLED.
        IconResourceEnum.CIRCLE_FILED -> R.drawable.ic_play_circle_filled
        IconResourceEnum.CIRCLE_TICKET_HANDBACK -> R.drawable.ic_circle_icon_ticket_handback
        IconResourceEnum.CIRCLE_TICKET_FORWARD -> R.drawable.ic_circle_icon_ticket_forward
        IconResourceEnum.CLOSE -> R.drawable.ic_close
        IconResourceEnum.DIRECTION_MAPS -> R.drawable.ic_directions_maps
        // EVENT_SHARE and SHARE both resolve to ic_share.
        IconResourceEnum.EVENT_SHARE -> R.drawable.ic_share
        IconResourceEnum.FAN_SALE -> R.drawable.ic_resale
        IconResourceEnum.FAQ -> R.drawable.ic_faq
        // HAND_BACK_HOLDE and TICKET_HANDBACK both use ic_handback.
        IconResourceEnum.HAND_BACK_HOLDE -> R.drawable.ic_handback
        IconResourceEnum.INFO -> R.drawable.ic_info_icon
        IconResourceEnum.LOCATION -> R.drawable.ic_location
        IconResourceEnum.LOUPE -> R.drawable.ic_loupe
        IconResourceEnum.MENU -> R.drawable.ic_menu
        IconResourceEnum.NEWS -> R.drawable.ic_news
        IconResourceEnum.NEWS_HIGHLIGHT -> R.drawable.ic_news_highlight
        IconResourceEnum.NOTIFY -> R.drawable.ic_notif_p24
        IconResourceEnum.PAUSE_OUTLINE -> R.drawable.ic_pause_circle_outline
        IconResourceEnum.PLAY_OUTLINE_FILLED -> R.drawable.ic_play_circle_filled
        IconResourceEnum.PHONE -> R.drawable.ic_phone
        IconResourceEnum.PRINT_TICKET_DIRECT -> R.drawable.ic_faq
        // PUSH and TICKETS_NO_CONTENT share ic_push.
        IconResourceEnum.PUSH -> R.drawable.ic_push
        IconResourceEnum.QR_CODE -> R.drawable.ic_qrcode
        IconResourceEnum.EVENT_DETAIL_TICKET -> R.drawable.ic_btm_nav_tickets
        IconResourceEnum.REQUEST_CANCELLATION -> R.drawable.ic_cancel_forward
        IconResourceEnum.RE_PERSONALIZATION -> R.drawable.ic_repersonalization
        IconResourceEnum.SHARE -> R.drawable.ic_share
        IconResourceEnum.SHOW_E_TICKET -> R.drawable.ic_faq
        IconResourceEnum.TICKET_CANCEL -> R.drawable.ic_circle_icon_ticket_cancel
        IconResourceEnum.TICKET_HANDBACK -> R.drawable.ic_handback
        // TICKET_RECEIVE_DUMMY is the only constant mapped to mico_icon.
        IconResourceEnum.TICKET_RECEIVE_DUMMY -> R.drawable.mico_icon
        IconResourceEnum.TRANSFER_RESET -> R.drawable.ic_cancel_forward
        IconResourceEnum.TRANSFER_START -> R.drawable.ic_forward
        IconResourceEnum.VISIBILITY -> R.drawable.ic_visibility_24dp
        IconResourceEnum.VISIBILITY_OFF -> R.drawable.ic_visibility_off_24dp
        // EVENTS_OVERVIEW_HEADER and EVENT_BACKGROUND_IMAGE share my_events_header_mico, whereas
        // NO_CONTENT_EVENT uses my_events_header.
        IconResourceEnum.EVENTS_OVERVIEW_HEADER -> R.drawable.my_events_header_mico
        IconResourceEnum.TICKETS_NO_CONTENT -> R.drawable.ic_push
        IconResourceEnum.NO_CONTENT_EVENT -> R.drawable.my_events_header
        IconResourceEnum.EVENT_BACKGROUND_IMAGE -> R.drawable.my_events_header_mico
        IconResourceEnum.EVENT_BACKGROUND_PARA -> R.drawable.picto_paraolympic_bg
        IconResourceEnum.ACCESSIBILITY -> R.drawable.ic_accessibility
        IconResourceEnum.COPY -> R.drawable.ic_copy
        IconResourceEnum.CHECK -> R.drawable.ic_check
        else -> R.drawable.ic_faq
    }
}
