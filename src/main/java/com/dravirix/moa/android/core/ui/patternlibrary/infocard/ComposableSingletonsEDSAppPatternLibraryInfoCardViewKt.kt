package com.dravirix.moa.android.core.ui.patternlibrary.infocard

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.cache
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.dravirix.moa.android.core.ui.composables.helpers.PreviewHelper
import com.dravirix.moa.android.core.ui.composables.infocard.EDSAppInfoCard
import com.dravirix.moa.android.core.ui.composables.infocard.InfoCardType
import com.dravirix.moa.android.core.ui.composables.spacer.VerticalSpacer_8Feqmps
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.EDSAppDimension
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens

internal object `ComposableSingletons$EDSAppPatternLibraryInfoCardViewKt` {
    val `lambda$-1660879446`: Function3<ColumnScope, Composer, Int, Unit> = composableLambdaInstance(
        -1660879446, false,
        { sectionScope: ColumnScope, composer: Composer, restartGroup: Int ->
            sourceInformation(composer, "C:EDSAppPatternLibraryInfoCardView.kt#57mljp")
            // The mask is 17 rather than 3 because bits 1 to 3 belong to the ColumnScope
            // parameter; the value 16 means nothing changed and nothing is forced.
            if (composer.shouldExecute(restartGroup and 17 != 16, restartGroup and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1660879446,
                        restartGroup,
                        -1,
                        "com.dravirix.moa.android.core.ui.patternlibrary.infocard.ComposableSingletons\$EDSAppPatternLibraryInfoCardViewKt.lambda\$-1660879446.<anonymous> (EDSAppPatternLibraryInfoCardView.kt:31)"
                    )
                }
                // One card per type, keyed by the type name
                for (infoCardType: InfoCardType in InfoCardType.entries) {
                    // Keying by the type name keeps each card's remembered state attached to its
                    // type if the entries are ever reordered.
                    composer.startMovableGroup(
                        797653523,
                        infoCardType.name
                    )
                    sourceInformation(composer, "34@1416L49,36@1483L181,42@1709L7,42@1682L52")
                    sourceInformationMarkerStart(
                        composer,
                        797655410,
                        "CC(remember):EDSAppPatternLibraryInfoCardView.kt#9igjgp"
                    )
                    // The cached text is generated once per group and survives recomposition;
                    // without it every pass would produce fresh lorem text.
                    val cardText: String =
                        composer.cache(false) { PreviewHelper.generateLoremIpsum(10) }
                    sourceInformationMarkerEnd(composer)
                    val cardType: InfoCardType = infoCardType
                    // Changed flags 48 mark the text parameter as static; defaults 4 leave the
                    // third argument, passed as null, to its default.
                    EDSAppInfoCard(
                        "Card Type " + cardType.name,
                        cardText,
                        null,
                        cardType,
                        composer,
                        48,
                        4
                    )
                    val localDimens: CompositionLocal<EDSAppDimension> = LocalDimens
                    sourceInformationMarkerStart(
                        composer,
                        2023513938,
                        "CC(<get-current>):CompositionLocal.kt#9igjgp"
                    )
                    // Read inside the loop, so each spacer follows the current LocalDimens value
                    // under this theme.
                    val dimension: EDSAppDimension = composer.consume(localDimens)
                    sourceInformationMarkerEnd(composer)
                    VerticalSpacer_8Feqmps(
                        dimension.page.padding.xxs,
                        composer,
                        0
                    )
                    // Must pair with startMovableGroup on every iteration, otherwise the slot
                    // table goes out of balance.
                    composer.endMovableGroup()
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    ) as Function3<ColumnScope, Composer, Int, Unit>

    /**
     * Preview content; it only delegates to the view with the modifier left at its default.
     */
    val `lambda$876973000`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            876973000,
            false,
            { composer: Composer, restartGroup: Int ->
                sourceInformation(composer, "C52@1881L34:EDSAppPatternLibraryInfoCardView.kt#57mljp")
                // With 3 masking the low bits, 2 means unchanged and nothing is forced, so the
                // body can be skipped.
                if (composer.shouldExecute(restartGroup and 3 != 2, restartGroup and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            876973000,
                            restartGroup,
                            -1,
                            "com.dravirix.moa.android.core.ui.patternlibrary.infocard.ComposableSingletons\$EDSAppPatternLibraryInfoCardViewKt.lambda\$876973000.<anonymous> (EDSAppPatternLibraryInfoCardView.kt:52)"
                        )
                    }
                    EDSAppPatternLibraryInfoCardView(null, composer, 0, 1)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        ) as Function2<Composer, Int, Unit>

}
