package com.dravirix.moa.android.core.ui.l10n

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import com.dravirix.moa.android.core.connect.l10n.Translator
import org.koin.compose.currentKoinScope

/**
 * Returns a [Translator] for preview, or the one resolved from the current Koin scope.
 * If you think you need this, double check if you need it to convert a [TextRes]
 * or other implementation of [Translatable].
 */
@Composable
fun rememberTranslator(context: Context = LocalContext.current): Translator =
    if (LocalInspectionMode.current) {
        // Returns Translator for preview
        remember {
            // Inspection mode has no Koin graph, so previews build a translator from bundled
            // English strings.
            PreviewTicketAppTranslator(context)
        }
    } else {
        // Returns Translator resolved from the current Koin scope
        val scope = currentKoinScope()
        // Keyed on the scope so a different Koin scope yields its own Translator rather than a
        // stale one.
        remember(scope) {
            scope.get<Translator>()
        }
    }
