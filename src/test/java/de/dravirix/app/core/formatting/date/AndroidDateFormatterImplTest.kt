/*
 * Checks that AndroidDateFormatterImpl includes an event series' first and last dates only when
 * asked for them. It is wired to a CustomEventDateFormatter with fixed day.month.year patterns and
 * an Italian UI locale.
 */
package de.dravirix.app.core.formatting.date

import android.app.Application
import com.dravirix.moa.addon.api.util.CustomEventDateFormatter
import com.dravirix.moa.android.core.connect.locale.LocaleProvider
import com.dravirix.moa.core.api.logging.LoggingService
import com.dravirix.moa.core.api.logging.ScreenIdentifier
import java.util.Locale
import kotlin.time.Instant
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AndroidDateFormatterImplTest {

    /**
     * Logging does nothing except rethrow the mapped exception, so a formatting error fails the
     * test instead of being logged.
     */
    private val logging = object : LoggingService {
        override fun logClick(text: String) {}
        override fun logExceptionMapping(source: String, msg: String?, throwable: Throwable) = throw throwable
        override fun logMessage(text: String) {}
        override fun setUserId(userId: String?) {}
        override fun logScreen(identifier: ScreenIdentifier) {}
    }
    /**
     * A fixed locale whose flow emits it once, so formatting never sees a locale change.
     */
    private val locale = object : LocaleProvider {
        override val uiLocale: Locale = Locale.ITALY
        override fun watchUiLocale() = flowOf(uiLocale)
    }
    /**
     * The first pattern is the plain date, dd.MM.yyyy, which is the form the assertion searches
     * the output for.
     */
    private val formatter = AndroidDateFormatterImpl(
        CustomEventDateFormatter("dd.MM.yyyy", "EEEE dd.MM.yyyy", "EEEE dd.MM.yyyy HH:mm", "dd.MM.yyyy HH:mm", "HH:mm", "HH:mm:ss", logging),
        locale
    )

    @Test
    fun seriesShowsItsDatesOnlyWhenDatesAreAskedFor() {
        val first = Instant.parse("2026-05-01T18:00:00Z")
        val last = Instant.parse("2026-05-03T18:00:00Z")

        val text = formatter.formatEventSeries(first, last, "Europe/Rome", showDate = true)
        // The whole text is used as the failure message; both ends of the series must appear in
        // it.
        assertTrue(text, text!!.contains("01.05.2026") && text.contains("03.05.2026"))
        // With showDate off, the same series yields null instead of a text.
        assertNull(formatter.formatEventSeries(first, last, "Europe/Rome", showDate = false))
    }
}
