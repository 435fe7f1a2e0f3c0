package com.dravirix.moa.android.core.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalInspectionMode
import com.dravirix.moa.android.core.connect.flavor.FlavorProvider
import com.dravirix.moa.android.core.connect.flavor.FlavorType
import org.koin.compose.koinInject

/**
 * Static local: changing the provided value recomposes the whole subtree, not only readers.
 * DRAVIRIX is the default when nothing provides one.
 */
val LocalFlavorType: ProvidableCompositionLocal<FlavorType> = staticCompositionLocalOf { FlavorType.DRAVIRIX }

@Composable
fun rememberFlavorProvider(): FlavorProvider {
    val inspectionMode = LocalInspectionMode.current
    return if (inspectionMode) {
        // Previews have no Koin graph, so fall back to a fixed flavor
        object : FlavorProvider {
            override val flavorType: FlavorType
                get() = FlavorType.DRAVIRIX
        }
    } else {
        // Outside previews a FlavorProvider must be registered in Koin, otherwise this throws.
        koinInject<FlavorProvider>()
    }
}
