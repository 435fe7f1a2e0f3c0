package com.dravirix.moa.android.core.ui.locale

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalInspectionMode
import com.dravirix.moa.android.core.connect.locale.LocaleProvider
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.compose.currentKoinScope

/**
 * Gibt den [LocaleProvider] aus dem aktuellen Koin-Scope zurück.
 *
 * Im Preview-Modus wird stattdessen ein fester Provider mit englischer Locale geliefert.
 *
 * @return Die über Koin aufgelöste [LocaleProvider]-Instanz oder der Fallback im Preview-Modus.
 */
@Composable
fun rememberLocaleProvider() : LocaleProvider {
    // Previews have no Koin context, so resolving through Koin here would fail; the branch is
    // decided per composition and skips remember.
    if (LocalInspectionMode.current) {
        return object : LocaleProvider {
            /**
             * The flow never emits a new value, so watchers see only this one locale.
             */
            private val _locale = MutableStateFlow(Locale("en", "EN"))

            override val uiLocale: Locale get() = _locale.value

            override fun watchUiLocale(): Flow<Locale> = _locale
        }
    }
    val scope = currentKoinScope()
    // Keyed on the scope, so a different Koin scope resolves a fresh provider instead of reusing
    // the old one.
    return remember(scope) {
        scope.get<LocaleProvider>()
    }
}
