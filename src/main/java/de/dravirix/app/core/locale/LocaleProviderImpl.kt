/*
 * Keeps the current UI locale as a StateFlow that refreshes whenever the LanguageService's
 * server-language stream emits. UiLocaleFlow maps each emission by reading the locale from the
 * L10N service through the application component. The server language string itself is ignored, so
 * that service must already reflect the change. The state is shared eagerly in a background scope
 * with a SupervisorJob, and uiLocale reads its latest value synchronously.
 */
package de.dravirix.app.core.locale

import android.util.Log
import com.dravirix.moa.android.core.connect.locale.LocaleProvider
import com.dravirix.moa.core.api.language.LanguageService
import de.dravirix.app.dagger.Injector
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class LocaleProviderImpl(
    languageService: LanguageService
) : LocaleProvider {

    private val tag = this::class.simpleName.toString()

    private val scope =
        CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * Eager sharing starts collecting at construction, and readers get de-DE until the first
     * server language arrives.
     */
    private val currentUiLocale: StateFlow<Locale> =
        UiLocaleFlow(languageService.watchServerLanguage())
            .stateIn(
                scope = scope,
                started = SharingStarted.Eagerly,
                initialValue = Locale("de", "DE")
            )

    override fun watchUiLocale(): Flow<Locale> = currentUiLocale

    override val uiLocale: Locale
        get() = currentUiLocale.value

    // Emits the app's current UI locale each time the server language changes.
    private inner class UiLocaleFlow(
        private val flow: Flow<String>
    ): Flow<Locale> {

        override suspend fun collect(collector: FlowCollector<Locale>) {

            // The application component must be reachable by the time the first language arrives,
            // because every emission reads the locale through it.
            flow.collect { language ->
                val locale = Injector.applicationComponent.l10NService().getLocale()
                Log.d(tag, " current UI Locale $locale")
                collector.emit(locale)
            }
        }
    }
}
