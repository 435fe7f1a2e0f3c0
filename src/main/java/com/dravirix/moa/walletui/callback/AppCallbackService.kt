/*
 * Declares the callbacks the wallet UI calls on its host for actions it does not carry out itself:
 * PDFs and e-tickets, web pages and web views, artist and venue navigation, news, audio playback,
 * sharing, calendar entries, wallet passes, phone validation and cookie refresh. Every member
 * returns nothing except getAvailableCountries, which supplies the country list as FormCountry
 * values.
 */
package com.dravirix.moa.walletui.callback

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.dravirix.moa.wallet.api.liveevent.models.CalendarShareData
import com.dravirix.moa.wallet.api.liveevent.models.NativeShareData
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ArtistNews
import com.dravirix.moa.walletui.ui.screens.eventdetail.venueinfo.VenueDestination
import com.dravirix.moa.walletui.ui.screens.subviews.personalization.form.countrydropdown.FormCountry

interface AppCallbackService {

    fun showTicketDirectPDF(ticketDirectUrl: String)

    fun showServiceNews(url: String)

    fun artistNavigation(artistId: String)

    fun venueNavigation(
        venueGroupId: String,
        venueDestination: VenueDestination
    )

    fun showArtistNews(index: Int, artistId: String, artistNews: ArtistNews)

    /**
     * Callers may omit launcher, which defaults to null, whereas showWebView requires both a
     * launcher and a Context.
     */
    fun onOpenWebPage(
        url: String,
        chromeTab: Boolean,
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>? = null
    )

    fun onOpenWebOrder(url: String)

    fun playAudio(artistId: Int, index: Int, iTunesTracks: List<String>)

    fun stopAudio()

    /**
     * Completion is signalled through onComplete rather than a return value.
     */
    fun refreshWebStoreCookies(onComplete: () -> Unit)

    fun shareEvent(nativeShareData: NativeShareData)

    fun showETicket(eTicketUrl: String)

    fun ticket2GoogleWallet(url: String)

    fun createCalendarEntry(calendarShareData: CalendarShareData)

    fun tanValidateForPhone(phoneNumber: String)

    fun getAvailableCountries(): List<FormCountry>

    fun showWebView(
        url: String,
        toolbarTitle: String,
        packageContext: Context,
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
    )
}
