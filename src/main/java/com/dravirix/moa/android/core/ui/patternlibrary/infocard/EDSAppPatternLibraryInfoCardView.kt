package com.dravirix.moa.android.core.ui.patternlibrary.infocard

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import com.dravirix.moa.android.core.ui.patternlibrary.EDSAppPatternSection
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme

// Bit 0 of defaults marks the modifier as not supplied by the caller
fun EDSAppPatternLibraryInfoCardView(modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
    // Every path must reach endRestartGroup below, including the skip branch.
    val `$composer`: Composer = composer.startRestartGroup(2145220584)
    sourceInformation(
        `$composer`,
        "C(EDSAppPatternLibraryInfoCardView)N(modifier)27@1170L21,26@1105L659:EDSAppPatternLibraryInfoCardView.kt#57mljp"
    )
    var modifier: Modifier? = modifier
    var dirty: Int = changed
    val modifierDefault: Int = defaults and 1
    // Bits 1 to 2 of dirty track the modifier: 6 (static) is used when defaulted, 4 when changed,
    // and 2 when unchanged.
    if (modifierDefault != 0) {
        dirty = dirty or 6
    } else if (changed and 6 == 0) {
        dirty = dirty or if ((`$composer`.changed(modifier))) 4 else 2
    }
    // Skipped only when dirty and 3 equals 2, that is, the modifier is unchanged and nothing is
    // forced.
    if ((`$composer`.shouldExecute((dirty and 3) != 2, (dirty and 1)))) {
        if (modifierDefault != 0) {
            // The default is assigned only on execution, which is why the !! below can't see a
            // null when defaults bit 0 is set.
            modifier = Modifier
        }
        if (isTraceInProgress()) {
            traceEventStart(
                2145220584,
                dirty,
                -1,
                "com.dravirix.moa.android.core.ui.patternlibrary.infocard.EDSAppPatternLibraryInfoCardView (EDSAppPatternLibraryInfoCardView.kt:24)"
            )
        }
        EDSAppPatternSection(
            "InfoCardSection",
            "Info Cards",
            modifier!!.verticalScroll(
                rememberScrollState(
                    0,
                    `$composer`,
                    0,
                    1
                )
            ),
            `ComposableSingletons$EDSAppPatternLibraryInfoCardViewKt`.`lambda$-1660879446`,
            `$composer`,
            3126,
            0
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        `$composer`.skipToGroupEnd()
    }
    val endRestartGroup: ScopeUpdateScope? = `$composer`.endRestartGroup()
    if (endRestartGroup != null) {
        // Captured so a recomposition restart reuses the resolved modifier rather than the raw
        // argument.
        val finalModifier = modifier
        endRestartGroup.updateScope { composer: Composer, _: Int ->
            EDSAppPatternLibraryInfoCardView(finalModifier, composer, updateChangedFlags(changed or 1), defaults)
        }
    }
}

private fun Preview_EDSAppPatternLibraryInfoCardView(composer: Composer, changed: Int) {
    val `$composer`: Composer = composer.startRestartGroup(-1680312166)
    sourceInformation(
        `$composer`,
        "C(Preview_EDSAppPatternLibraryInfoCardView)51@1859L62:EDSAppPatternLibraryInfoCardView.kt#57mljp"
    )
    // The preview has no parameters, so a changed value of 0 means it can be skipped unless
    // recomposition is forced.
    if (`$composer`.shouldExecute(changed != 0, changed and 1)) {
        if (isTraceInProgress()) {
            traceEventStart(
                -1680312166,
                changed,
                -1,
                "com.dravirix.moa.android.core.ui.patternlibrary.infocard.Preview_EDSAppPatternLibraryInfoCardView (EDSAppPatternLibraryInfoCardView.kt:50)"
            )
        }
        // Defaults 7 leave the first three arguments at their own defaults; 3072 marks the content
        // lambda as static.
        EDSAppTheme(
            null,
            false,
            false,
            `ComposableSingletons$EDSAppPatternLibraryInfoCardViewKt`.`lambda$876973000`,
            `$composer`,
            3072,
            7
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        `$composer`.skipToGroupEnd()
    }
    val endRestartGroup: ScopeUpdateScope? = `$composer`.endRestartGroup()
    if ((endRestartGroup != null)) {
        endRestartGroup
            .updateScope { composer: Composer, _: Int ->
                Preview_EDSAppPatternLibraryInfoCardView(
                    composer,
                    updateChangedFlags(changed or 1)
                )
            }
    }
}
