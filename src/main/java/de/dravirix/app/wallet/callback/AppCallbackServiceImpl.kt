/*
 * Implements the wallet UI's AppCallbackService by routing each callback into the host app through
 * DaggerKoinBridge. Navigation, sharing, calendar and Google Wallet requests are wrapped as
 * WalletToDravirixAppLinkEvent or ActivityExecutionEvent objects and posted with sendBusEvent, so
 * the bus subscribers do the work; audio, cookie refresh and web order or page requests go to the
 * bridge directly. The TAN prompt builds an alert description plus an emitter that reacts to the
 * chosen button, and showWebView starts WebViewActivity through the caller's result launcher.
 */
package de.dravirix.app.wallet.callback

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

import com.dravirix.moa.wallet.api.liveevent.models.CalendarShareData
import com.dravirix.moa.wallet.api.liveevent.models.NativeShareData
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ArtistNews
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ArtistNewsType
import com.dravirix.moa.walletui.callback.AppCallbackService
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.i18n.TextResourceMapper
import com.dravirix.moa.walletui.ui.screens.eventdetail.venueinfo.VenueDestination
import com.dravirix.moa.walletui.ui.screens.subviews.personalization.form.countrydropdown.FormCountry
import com.google.gson.internal.LinkedTreeMap

import de.dravirix.app.activities.WebViewActivity
import de.dravirix.app.bus.ShowAlertEvent
import de.dravirix.app.bus.WalletToDravirixAppLinkEvent
import de.dravirix.app.utils.Log
import de.dravirix.app.utils.spinner.SpinnerUtils
import de.dravirix.app.wallet.injection.DaggerKoinBridge

import io.reactivex.rxjava3.core.Emitter

import java.util.concurrent.atomic.AtomicInteger

import org.koin.core.component.KoinComponent

class AppCallbackServiceImpl(
    private val daggerKoinBridge: DaggerKoinBridge,
    private val textResourceMapper: TextResourceMapper,
    private val context: Context,
) : AppCallbackService, KoinComponent {
    /**
     * Per-instance log tag: the first instance built gets AppCallbackServiceImpl_0, the next _1,
     * and so on, because the counter is shared by every instance.
     */
    var tag = "AppCallbackServiceImpl_" + instanceCounter.getAndIncrement()

    private companion object {
        // AtomicInteger makes getAndIncrement hand out distinct numbers even when instances are
        // created on different threads.
        private val instanceCounter = AtomicInteger(0)
    }

    override fun venueNavigation(venueGroupId: String, venueDestination: VenueDestination) {
        // This only posts an event; the screen change happens in whatever handles
        // WalletToDravirixAppLinkEvent on the bus.
        daggerKoinBridge.sendBusEvent(WalletToDravirixAppLinkEvent.VenueToDravirixAppLink(venueDestination, venueGroupId))
    }

    override fun artistNavigation(artistId: String) {
        daggerKoinBridge.sendBusEvent(WalletToDravirixAppLinkEvent.ArtistToDravirixAppLink(artistId))
    }

    override fun createCalendarEntry(calendarShareData: CalendarShareData) {
        // Calendar, share and Google Wallet requests are posted as ActivityExecutionEvent rather
        // than as app-link events.
        daggerKoinBridge.sendBusEvent(ActivityExecutionEvent.AddEventToCalendar(calendarShareData))
    }

    /**
     * Loads the country list for the app language from the bridge's L10N service, drops entries
     * whose name or code is blank, and maps each remaining one to FormCountry(code, name); an
     * entry with code "" is left out.
     */
    override fun getAvailableCountries(): List<FormCountry> {
        return SpinnerUtils.loadCountryList(
            daggerKoinBridge.provideL10NService().appLanguage, context
        )
            .filter { it.country.isNotBlank() && it.code.isNotBlank() }
            .map { FormCountry(it.code, it.country) }
    }

    override fun playAudio(artistId: Int, index: Int, iTunesTracks: List<String>) {
        daggerKoinBridge.playAudio(artistId, index, iTunesTracks)
    }

    /**
     * onComplete is passed on untouched; when it runs is up to the bridge.
     */
    override fun refreshWebStoreCookies(onComplete: () -> Unit) {
        daggerKoinBridge.refreshWebStoreCookies(onComplete)
    }

    override fun shareEvent(nativeShareData: NativeShareData) {
        daggerKoinBridge.sendBusEvent(ActivityExecutionEvent.ShareEvent(nativeShareData))
    }

    override fun stopAudio() {
        daggerKoinBridge.stopAudio()
    }

    override fun showArtistNews(index: Int, artistId: String, artistNews: ArtistNews) {
        // Only news of type MAG2 with a non-null detailUrl produces an app-link event carrying
        // that URL and the artist id; any other type, or a missing URL, is ignored with no
        // callback.
        if (artistNews.type == ArtistNewsType.MAG2) {
            artistNews.detailUrl
                ?.let { daggerKoinBridge.sendBusEvent(WalletToDravirixAppLinkEvent.ArtistNewsToDravirixAppLink(it, artistId)) }
        }
    }

    override fun showServiceNews(url: String) {
        daggerKoinBridge.sendBusEvent(WalletToDravirixAppLinkEvent.ServiceNewsToDravirixAppLink(url))
    }

    override fun ticket2GoogleWallet(url: String) {
        daggerKoinBridge.sendBusEvent(ActivityExecutionEvent.AddTicketToGoogleWallet(url))
    }

    override fun onOpenWebOrder(url: String) {
        daggerKoinBridge.onOpenWebOrder(url)
    }

    override fun onOpenWebPage(
        url: String,
        chromeTab: Boolean,
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>?
    ) {
        daggerKoinBridge.onOpenWebPage(url, chromeTab, launcher)
    }

    override fun showETicket(eTicketUrl: String) {
        daggerKoinBridge.sendBusEvent(WalletToDravirixAppLinkEvent.ETicketToDravirixAppLink(eTicketUrl))
    }

    override fun showTicketDirectPDF(ticketDirectUrl: String) {
        daggerKoinBridge.sendBusEvent(WalletToDravirixAppLinkEvent.ShowTicketDirect(ticketDirectUrl))
    }

    /**
     * Shows a modal alert whose text includes the phone number, and navigates to TAN validation
     * only if the OK button is chosen.
     */
    override fun tanValidateForPhone(phoneNumber: String) {
        val title = textResourceMapper.mapToText(WalletTextRes.tanvalidation_hint_headline)
        val text = textResourceMapper.mapToText(WalletTextRes.tanvalidation_hint_text, listOf(phoneNumber))
        val actionButtonText = textResourceMapper.mapToText(WalletTextRes.tan_ok_button)
        val cancelButtonText = textResourceMapper.mapToText(WalletTextRes.tan_cancel_button)
        val tanValidation = LinkedTreeMap<String, Any>().apply {
            put("title", title)
            put("text", text)
            // The cancel text comes first, at index 0, and OK second, at index 1; backActionIndex
            // 0 points at the cancel position.
            put("buttonList", arrayListOf(cancelButtonText, actionButtonText))
            put("backActionIndex", 0)
            put("isModal", true)
        }

        // Opens the TAN validation when the alert's OK button is chosen
        val emitter = object : Emitter<Any> {
            var tag = "Emitter"

            override fun onNext(any: Any) {
                Log.d(tag, "--> onNext $any")
                // Compared with equals against the OK text, so only that exact value triggers
                // navigation; the cancel text or any other value is only logged.
                if (actionButtonText == any) {
                    daggerKoinBridge.navigateToTanValidation()
                }
            }

            override fun onError(error: Throwable) {
                Log.d(tag, "--> onError", error)
            }

            override fun onComplete() {
                Log.d(tag, "--> onComplete ")
            }
        }

        // Shows the alert on the main thread after a short delay
        Handler(Looper.getMainLooper()).postDelayed({
            // The event bundles the alert description with the emitter, so the alert's button
            // choice flows back into onNext above.
            daggerKoinBridge.sendBusEvent(
                ShowAlertEvent(
                    tanValidation,
                    emitter,
                    false,
                    true
                )
            )
        }, 100L)
    }

    override fun showWebView(
        url: String,
        toolbarTitle: String,
        packageContext: Context,
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
    ) {
        Log.d(tag, "showWebView, url: $url")
        val intent = Intent(context, WebViewActivity::class.java).apply {
            putExtra("INTENT_WEB_URL", url)
            putExtra("INTENT_TITLE", toolbarTitle)
            putExtra("NoSectionContent", "NoSectionContent")
        }
        // Launching through the caller's ManagedActivityResultLauncher delivers the
        // WebViewActivity result to that caller's callback.
        launcher.launch(intent)
    }
}
