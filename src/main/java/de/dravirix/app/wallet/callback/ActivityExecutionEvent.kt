/*
 * Defines three bus event types, for adding a ticket to Google Wallet, sharing, and adding a
 * calendar entry, each carrying the data for that action.
 */
package de.dravirix.app.wallet.callback

import com.dravirix.moa.wallet.api.liveevent.models.CalendarShareData
import com.dravirix.moa.wallet.api.liveevent.models.NativeShareData

import de.dravirix.app.bus.RxBus

interface ActivityExecutionEvent : RxBus.Event {
    data class AddTicketToGoogleWallet(val walletUrl: String) : ActivityExecutionEvent {
        /**
         * Event info is the data class toString, so it includes the payload, for example
         * AddTicketToGoogleWallet(walletUrl=...).
         */
        override fun getEventInfo(): String = toString()
    }

    data class ShareEvent(val nativeShareData: NativeShareData) : ActivityExecutionEvent {
        override fun getEventInfo(): String = toString()
    }

    data class AddEventToCalendar(val calendarShareData: CalendarShareData) : ActivityExecutionEvent {
        override fun getEventInfo(): String = toString()
    }
}
