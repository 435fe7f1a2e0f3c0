/*
 * Exercises the add-on SDK's translation, date-formatting and tracking services under Robolectric,
 * with the application context injected before each test. The translation tests get texts either
 * from a bundled file or through download. download serves a file list and one text file from a
 * local HTTP server and records the request paths. The tracking test installs a TestHost as
 * delegate provider and switches the stored tracking consent. It polls with waitUntil because the
 * effects arrive asynchronously.
 */
package com.dravirix.moa.addon

import android.app.Application
import com.dravirix.moa.addon.domain.translation.TranslationDateFormatterType
import com.dravirix.moa.addon.domain.translation.TranslationFormatDateStyle
import com.dravirix.moa.addon.domain.translation.TranslationsDateFormatter
import com.dravirix.moa.core.CoreSDK
import com.dravirix.moa.core.TestHost
import com.dravirix.moa.core.api.analytics.TrackingConsentOption
import com.dravirix.moa.core.localServer
import com.dravirix.moa.core.waitUntil
import androidx.test.core.app.ApplicationProvider
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import kotlin.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import splitties.init.injectAsAppCtx

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddonSdkJobsTest {

    // as DravirixApplication.onCreate does before it starts the SDKs
    @Before
    fun startApp() = ApplicationProvider.getApplicationContext<Application>().injectAsAppCtx()

    @Test
    fun translationsComeFromTheBundledFileThenFromTheDownload() {
        val translator = AddonSDK.translationService()
        // The bundled Italian file is read first, so the first assertion sees its text before any
        // download.
        runBlocking { translator.fetchLocalTranslationFiles("it", "IT", null) }
        assertEquals("Biglietto", translator.translate("ux_myeventim_ticket_headline_ticket"))

        val requests = mutableListOf<String>()
        // The downloaded file gives the same key a new value, which must replace the bundled one.
        download("it", "ux_myeventim_ticket_headline_ticket=Biglietto d'ingresso", requests)
        // The file list is requested before the Italian file, whose URL the list itself supplies.
        assertEquals(listOf("/texts", "/texts/it"), requests)
        assertEquals("Biglietto d'ingresso", translator.translate("ux_myeventim_ticket_headline_ticket"))
    }

    @Test
    fun aLanguageWithoutBundledFileIsDownloadedAndItsPluralsFormatted() {
        val translator = AddonSDK.translationService()
        download(
            "ru",
            "ux_days_left={0, plural, one {Остался {0} день} few {Осталось {0} дня} many {Осталось {0} дней} other {Осталось {0} дня}}\n" +
                "ux_ticket_title=\\U0001F3AB Билет",
        )
        // Under Russian plural rules 11 selects the many branch and 3 the few branch, so the two
        // calls show the plural pattern is evaluated, not just substituted.
        assertEquals("Осталось 11 дней", translator.translate("ux_days_left", listOf(11)))
        assertEquals("Осталось 3 дня", translator.translate("ux_days_left", listOf(3)))
        // The file holds an eight-digit \U escape; the expected text is that code point written as
        // a UTF-16 surrogate pair.
        assertEquals("\uD83C\uDFAB Билет", translator.translate("ux_ticket_title"))
    }

    @Test
    fun aTimeFormatterPrintsTheTimeAndADateFormatterTheDate() {
        val instant = Instant.parse("2027-06-12T18:30:00Z")
        val date = Date(instant.toEpochMilliseconds())
        val time = TranslationsDateFormatter(TranslationDateFormatterType.TIME, "de").apply { setStyle(TranslationFormatDateStyle.SHORT, null) }
        val day = TranslationsDateFormatter(TranslationDateFormatterType.DATE, "de").apply { setStyle(TranslationFormatDateStyle.MEDIUM, null) }
        // The expected strings come from the JDK's DateFormat for the German locale with the same
        // styles, so no fixed text is hard-coded.
        assertEquals(DateFormat.getTimeInstance(DateFormat.SHORT, Locale("de")).format(date), time.format(instant))
        assertEquals(DateFormat.getDateInstance(DateFormat.MEDIUM, Locale("de")).format(date), day.format(instant))
    }

    @Test
    fun trackingReachesTheHostTrackerOnlyWithFunctionalConsent() {
        val host = TestHost()
        CoreSDK.sdkLifecycleService().setDelegateService(host)
        // consent first: DataStore 1.1.7 can lose a write that races the first read of a new collector
        runBlocking { CoreSDK.permissionService().savePermittedTrackingConsents(listOf(TrackingConsentOption.FUNCTIONAL)) }
        val tracking = AddonSDK.trackingService()
        // Consent is applied asynchronously, so the event is logged again every 20 ms until the
        // host has recorded one, for up to 10 s.
        waitUntil { tracking.logEvent("ticket_open"); host.events.isNotEmpty() }
        assertEquals("event:ticket_open", host.events.first())

        runBlocking { CoreSDK.permissionService().savePermittedTrackingConsents(listOf(TrackingConsentOption.ESSENTIAL)) }
        // Each round empties the list and logs a screen; the loop stops once a screen log leaves
        // the list empty, that is, once essential-only consent blocks it.
        waitUntil { host.events.clear(); tracking.logScreen("overview", null); host.events.isEmpty() }
        // waitUntil returns silently on timeout, so this assertion is what fails when screens keep
        // getting through.
        assertTrue(host.events.isEmpty())
    }

    /** The translation service fetches the list of text files and the one for [language] from a local server. */
    private fun download(language: String, file: String, requests: MutableList<String> = mutableListOf()) {
        // lateinit because the server's answer lambda refers to base before the port is known; the
        // lambda only runs on a request, after base is set below.
        lateinit var base: String
        val server = localServer(requests) { path ->
            when (path) {
                "/texts" -> """[{"language":"$language","url":"$base/texts/$language"}]"""
                "/texts/$language" -> file
                else -> null
            }
        }
        base = "http://127.0.0.1:${server.address.port}"
        // The finally block stops the server even when the fetch throws; stop(0) does not wait for
        // open exchanges.
        try {
            runBlocking { AddonSDK.translationService().fetchAndStoreTranslatorFiles("$base/texts", language, null) }
        } finally {
            server.stop(0)
        }
    }
}
