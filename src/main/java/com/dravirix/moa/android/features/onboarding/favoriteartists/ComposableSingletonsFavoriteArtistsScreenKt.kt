/*
 * Holds four composable lambdas, each built once as a field of this object and handed out for
 * reuse. The first draws the search icon from the icon set supplied through LocalIcons. The other
 * three draw FavoriteArtistsContent in a fixed sample state: preview artists, an empty query and
 * callbacks that do nothing. Each lambda runs the same sequence: record source information, ask
 * the composer whether the body must run, open a trace section if tracing is on, do its work,
 * close the section, or else skip to the end of its group. The fields share no state; the
 * callbacks each content lambda keeps live in the composer that calls it.
 */
package com.dravirix.moa.android.features.onboarding.favoriteartists

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

import com.dravirix.moa.android.core.ui.theme.tokens.icons.EDSAppIcons
import com.dravirix.moa.android.core.ui.theme.tokens.icons.LocalIcons
import com.dravirix.moa.android.features.onboarding.favoriteartists.models.Artist

import kotlinx.collections.immutable.toImmutableList

/**
 * Composable lambdas of the favorite artists screen, created once and reused.
 */
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$FavoriteArtistsScreenKt` {

    /**
     * Search icon.
     */
    internal var `lambda$704950428`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        704950428,
        false,
    ) { composer: Composer, changed: Int ->
        sourceInformation(composer, "C289@12830L7,289@12804L75:FavoriteArtistsScreen.kt#lgm5er")
        // Runs the body unless the composer is allowed to skip it.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // The matching traceEventEnd below sits under the same check, so a section opened here
            // is closed once the icon has been emitted.
            if (isTraceInProgress()) {
                traceEventStart(
                    704950428,
                    changed,
                    -1,
                    "com.dravirix.moa.android.features.onboarding.favoriteartists.ComposableSingletons\$FavoriteArtistsScreenKt.lambda\$704950428.<anonymous> (FavoriteArtistsScreen.kt:289)",
                )
            }

            // Reading LocalIcons through the composer ties this group to the nearest provider
            // above the call site, so the search glyph follows whatever EDSAppIcons value that
            // provider supplies.
            val localIcons: CompositionLocal<EDSAppIcons> = LocalIcons
            // This marker start and the end after consume must stay paired around the read; moving
            // either one leaves the source grouping unbalanced.
            sourceInformationMarkerStart(composer, 2023513938, "CC(<get-current>):CompositionLocal.kt#9igjgp")
            val icons = composer.consume(localIcons)
            sourceInformationMarkerEnd(composer)

            // The content description is null, so the Material3 Icon is treated as decorative and
            // gives accessibility services no label.
            Icon(
                icons.action.search,
                (null as String?),
                (null as Modifier?),
                0L,
                composer,
                Painter.`$stable` or 0x30,
                12,
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // On a skip, the composer keeps what this group emitted last time instead of running
            // the body again.
            composer.skipToGroupEnd()
        }
        // The block ends with Unit to match its declared Function2<Composer, Int, Unit> type.
        Unit
    } as Function2<Composer, Int, Unit>
        /**
         * Code outside this object can read the lambda but not replace it, so every reader gets
         * the instance built when the object was initialised.
         */
        private set

    /**
     * Renders FavoriteArtistsContent with preview artists, an empty query, the first flag true and
     * the next four false, and no-op callbacks. Apart from its keys, the body matches the two
     * fields below, so a change to the sample state here is not seen by them.
     */
    internal var `lambda$-1142767148`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1142767148,
        false,
    ) { composer: Composer, changed: Int ->
        sourceInformation(
            composer,
            "C308@13344L2,318@13886L2,319@13928L2,320@13974L2,321@14012L2,322@14054L2,323@14089L2,324@14124L2,307@13294L842:FavoriteArtistsScreen.kt#lgm5er",
        )
        // A worked case: changed = 2 gives 2 and 3 = 2, so the first argument is false and the
        // composer may skip. With changed = 0 or 1 the masked value is 0 or 1, which differs from
        // 2, so the body runs.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1142767148,
                    changed,
                    -1,
                    "com.dravirix.moa.android.features.onboarding.favoriteartists.ComposableSingletons\$FavoriteArtistsScreenKt.lambda\$-1142767148.<anonymous> (FavoriteArtistsScreen.kt:307)",
                )
            }

            // On first composition the slot holds Composer.Empty, so a no-op lambda is created and
            // stored. Later passes get that same instance back, so the callback argument does not
            // change between recompositions.
            sourceInformationMarkerStart(composer, 1312400470, "CC(remember):FavoriteArtistsScreen.kt#9igjgp")
            var firstAction = composer.rememberedValue()
            if (firstAction == Composer.Empty) {
                firstAction = {}
                composer.updateRememberedValue(firstAction)
            }
            sourceInformationMarkerEnd(composer)

            // Remembered slots are matched by call order. These eight blocks must keep this
            // sequence and none may become conditional, or a variable would receive the value
            // stored for a different callback.
            sourceInformationMarkerStart(composer, 1312417814, "CC(remember):FavoriteArtistsScreen.kt#9igjgp")
            var queryChange = composer.rememberedValue()
            if (queryChange == Composer.Empty) {
                // Any String passed to this callback is dropped.
                queryChange = { _: String -> }
                composer.updateRememberedValue(queryChange)
            }
            sourceInformationMarkerEnd(composer)

            sourceInformationMarkerStart(composer, 1312419158, "CC(remember):FavoriteArtistsScreen.kt#9igjgp")
            var selectionChange = composer.rememberedValue()
            if (selectionChange == Composer.Empty) {
                // This callback takes Any?, so any value, null included, is accepted and ignored.
                selectionChange = { _: Any? -> }
                composer.updateRememberedValue(selectionChange)
            }
            sourceInformationMarkerEnd(composer)

            sourceInformationMarkerStart(composer, 1312420630, "CC(remember):FavoriteArtistsScreen.kt#9igjgp")
            var artistAction = composer.rememberedValue()
            if (artistAction == Composer.Empty) {
                // This and the next remembered callback both take an Artist and ignore it. They
                // are kept in separate slots, so each is a distinct instance.
                artistAction = { _: Artist -> }
                composer.updateRememberedValue(artistAction)
            }
            sourceInformationMarkerEnd(composer)

            sourceInformationMarkerStart(composer, 1312421846, "CC(remember):FavoriteArtistsScreen.kt#9igjgp")
            var otherArtistAction = composer.rememberedValue()
            if (otherArtistAction == Composer.Empty) {
                otherArtistAction = { _: Artist -> }
                composer.updateRememberedValue(otherArtistAction)
            }
            sourceInformationMarkerEnd(composer)

            sourceInformationMarkerStart(composer, 1312423190, "CC(remember):FavoriteArtistsScreen.kt#9igjgp")
            var secondAction = composer.rememberedValue()
            if (secondAction == Composer.Empty) {
                secondAction = {}
                composer.updateRememberedValue(secondAction)
            }
            sourceInformationMarkerEnd(composer)

            sourceInformationMarkerStart(composer, 1312424310, "CC(remember):FavoriteArtistsScreen.kt#9igjgp")
            var thirdAction = composer.rememberedValue()
            if (thirdAction == Composer.Empty) {
                thirdAction = {}
                composer.updateRememberedValue(thirdAction)
            }
            sourceInformationMarkerEnd(composer)

            sourceInformationMarkerStart(composer, 1312425430, "CC(remember):FavoriteArtistsScreen.kt#9igjgp")
            var fourthAction = composer.rememberedValue()
            if (fourthAction == Composer.Empty) {
                fourthAction = {}
                composer.updateRememberedValue(fourthAction)
            }
            sourceInformationMarkerEnd(composer)

            // rememberedValue returns Any?, so each callback is cast back to its function type.
            // Parameter types are erased, so the cast checks only the number of parameters; a
            // wrong value would fail when called, not here.
            FavoriteArtistsContent(
                firstAction as () -> Unit,
                ArtistPreviewProvider.providePreviewArtists(),
                ArtistPreviewProvider.providePreviewArtists().toImmutableList(),
                ArtistPreviewProvider.providePreviewArtists().filter {
                    // Only artists whose isSelected is true are kept, in their original order. For
                    // example, if the provider returns four artists and two are marked selected,
                    // this list holds those two; with none selected it is empty.
                    it.isSelected
                }.toImmutableList(),
                "",
                true,
                false,
                false,
                false,
                false,
                queryChange as (String) -> Unit,
                selectionChange as (Any?) -> Unit,
                artistAction as (Artist) -> Unit,
                otherArtistAction as (Artist) -> Unit,
                secondAction as () -> Unit,
                thirdAction as () -> Unit,
                fourthAction as () -> Unit,
                (null as Modifier?),
                composer,
                920346630,
                1797558,
                131072,
            )

            // This closes the section opened at the start of the body. It is guarded by the same
            // check, so no end is emitted when nothing was started.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When the composer allows a skip, the previous content output for this group stands
            // and none of the remembered blocks above are read.
            composer.skipToGroupEnd()
        }
        Unit
    } as Function2<Composer, Int, Unit>
        /**
         * Outside code can read but not reassign this field.
         */
        private set

    /**
     * This is the second copy of the sample content, identical to the field above except for the
     * key given to composableLambdaInstance and the marker keys.
     */
    internal var `lambda$-593189350`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -593189350,
        false,
    ) { composer: Composer, changed: Int ->
        sourceInformation(
            composer,
            "C334@14324L2,344@14866L2,345@14908L2,346@14954L2,347@14992L2,348@15034L2,349@15069L2,350@15104L2,333@14274L842:FavoriteArtistsScreen.kt#lgm5er",
        )
        // The same skip rule applies: when the low two bits of changed equal 2, the composer may
        // reuse its earlier output.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -593189350,
                    changed,
                    -1,
                    "com.dravirix.moa.android.features.onboarding.favoriteartists.ComposableSingletons\$FavoriteArtistsScreenKt.lambda\$-593189350.<anonymous> (FavoriteArtistsScreen.kt:333)",
                )
            }

            // Each no-op callback is created once per composition position and then returned from
            // the slot on every later pass.
            sourceInformationMarkerStart(composer, 1175686940, "CC(remember):FavoriteArtistsScreen.kt#9igjgp")
            var firstAction = composer.rememberedValue()
            if (firstAction == Composer.Empty) {
                firstAction = {}
                composer.updateRememberedValue(firstAction)
            }
            sourceInformationMarkerEnd(composer)

            // The slot order from here down mirrors the first content lambda. Each variable must
            // keep its place so the cast below matches the value stored.
            sourceInformationMarkerStart(composer, 1175704284, "CC(remember):FavoriteArtistsScreen.kt#9igjgp")
            var queryChange = composer.rememberedValue()
            if (queryChange == Composer.Empty) {
                queryChange = { _: String -> }
                composer.updateRememberedValue(queryChange)
            }
            sourceInformationMarkerEnd(composer)

            sourceInformationMarkerStart(composer, 1175705628, "CC(remember):FavoriteArtistsScreen.kt#9igjgp")
            var selectionChange = composer.rememberedValue()
            if (selectionChange == Composer.Empty) {
                selectionChange = { _: Any? -> }
                composer.updateRememberedValue(selectionChange)
            }
            sourceInformationMarkerEnd(composer)

            sourceInformationMarkerStart(composer, 1175707100, "CC(remember):FavoriteArtistsScreen.kt#9igjgp")
            var artistAction = composer.rememberedValue()
            if (artistAction == Composer.Empty) {
                artistAction = { _: Artist -> }
                composer.updateRememberedValue(artistAction)
            }
            sourceInformationMarkerEnd(composer)

            sourceInformationMarkerStart(composer, 1175708316, "CC(remember):FavoriteArtistsScreen.kt#9igjgp")
            var otherArtistAction = composer.rememberedValue()
            if (otherArtistAction == Composer.Empty) {
                otherArtistAction = { _: Artist -> }
                composer.updateRememberedValue(otherArtistAction)
            }
            sourceInformationMarkerEnd(composer)

            sourceInformationMarkerStart(composer, 1175709660, "CC(remember):FavoriteArtistsScreen.kt#9igjgp")
            var secondAction = composer.rememberedValue()
            if (secondAction == Composer.Empty) {
                secondAction = {}
                composer.updateRememberedValue(secondAction)
            }
            sourceInformationMarkerEnd(composer)

            sourceInformationMarkerStart(composer, 1175710780, "CC(remember):FavoriteArtistsScreen.kt#9igjgp")
            var thirdAction = composer.rememberedValue()
            if (thirdAction == Composer.Empty) {
                thirdAction = {}
                composer.updateRememberedValue(thirdAction)
            }
            sourceInformationMarkerEnd(composer)

            sourceInformationMarkerStart(composer, 1175711900, "CC(remember):FavoriteArtistsScreen.kt#9igjgp")
            var fourthAction = composer.rememberedValue()
            if (fourthAction == Composer.Empty) {
                fourthAction = {}
                composer.updateRememberedValue(fourthAction)
            }
            sourceInformationMarkerEnd(composer)

            // The second, third and fourth arguments each call providePreviewArtists separately.
            // The second is the list as returned, the third is that list wrapped by
            // toImmutableList, and the fourth is its selected subset.
            FavoriteArtistsContent(
                firstAction as () -> Unit,
                ArtistPreviewProvider.providePreviewArtists(),
                ArtistPreviewProvider.providePreviewArtists().toImmutableList(),
                ArtistPreviewProvider.providePreviewArtists().filter {
                    // With no artist selected this yields an empty list, which is still passed as
                    // a non-null value.
                    it.isSelected
                }.toImmutableList(),
                "",
                true,
                false,
                false,
                false,
                false,
                queryChange as (String) -> Unit,
                selectionChange as (Any?) -> Unit,
                artistAction as (Artist) -> Unit,
                otherArtistAction as (Artist) -> Unit,
                secondAction as () -> Unit,
                thirdAction as () -> Unit,
                fourthAction as () -> Unit,
                (null as Modifier?),
                composer,
                920346630,
                1797558,
                131072,
            )

            // This ends the trace section begun above, only while tracing is in progress.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // On a skip, nothing in this body runs, including the provider calls.
            composer.skipToGroupEnd()
        }
        Unit
    } as Function2<Composer, Int, Unit>
        /**
         * Only this object can replace the lambda.
         */
        private set

    /**
     * This is the third copy of the sample content, with the same arguments and no-op callbacks as
     * the two fields above and its own keys.
     */
    internal var `lambda$1710371452`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1710371452,
        false,
    ) { composer: Composer, changed: Int ->
        sourceInformation(
            composer,
            "C362@15318L2,372@15860L2,373@15902L2,374@15948L2,375@15986L2,376@16028L2,377@16063L2,378@16098L2,361@15268L842:FavoriteArtistsScreen.kt#lgm5er",
        )
        // With changed = 6 the masked value is 6 and 3 = 2, so this pass may be skipped; with
        // changed = 4 it is 0 and the body runs.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1710371452,
                    changed,
                    -1,
                    "com.dravirix.moa.android.features.onboarding.favoriteartists.ComposableSingletons\$FavoriteArtistsScreenKt.lambda\$1710371452.<anonymous> (FavoriteArtistsScreen.kt:361)",
                )
            }

            // These remembered slots are looked up in the same order as the copies above. Changing
            // that order here alone would make this copy's callbacks diverge from theirs.
            sourceInformationMarkerStart(composer, -1305507074, "CC(remember):FavoriteArtistsScreen.kt#9igjgp")
            var firstAction = composer.rememberedValue()
            if (firstAction == Composer.Empty) {
                firstAction = {}
                composer.updateRememberedValue(firstAction)
            }
            sourceInformationMarkerEnd(composer)

            // This slot is read after firstAction, so its stored value is always the String
            // callback as long as the order holds.
            sourceInformationMarkerStart(composer, -1305489730, "CC(remember):FavoriteArtistsScreen.kt#9igjgp")
            var queryChange = composer.rememberedValue()
            if (queryChange == Composer.Empty) {
                queryChange = { _: String -> }
                composer.updateRememberedValue(queryChange)
            }
            sourceInformationMarkerEnd(composer)

            sourceInformationMarkerStart(composer, -1305488386, "CC(remember):FavoriteArtistsScreen.kt#9igjgp")
            var selectionChange = composer.rememberedValue()
            if (selectionChange == Composer.Empty) {
                selectionChange = { _: Any? -> }
                composer.updateRememberedValue(selectionChange)
            }
            sourceInformationMarkerEnd(composer)

            sourceInformationMarkerStart(composer, -1305486914, "CC(remember):FavoriteArtistsScreen.kt#9igjgp")
            var artistAction = composer.rememberedValue()
            if (artistAction == Composer.Empty) {
                artistAction = { _: Artist -> }
                composer.updateRememberedValue(artistAction)
            }
            sourceInformationMarkerEnd(composer)

            sourceInformationMarkerStart(composer, -1305485698, "CC(remember):FavoriteArtistsScreen.kt#9igjgp")
            var otherArtistAction = composer.rememberedValue()
            if (otherArtistAction == Composer.Empty) {
                otherArtistAction = { _: Artist -> }
                composer.updateRememberedValue(otherArtistAction)
            }
            sourceInformationMarkerEnd(composer)

            sourceInformationMarkerStart(composer, -1305484354, "CC(remember):FavoriteArtistsScreen.kt#9igjgp")
            var secondAction = composer.rememberedValue()
            if (secondAction == Composer.Empty) {
                secondAction = {}
                composer.updateRememberedValue(secondAction)
            }
            sourceInformationMarkerEnd(composer)

            sourceInformationMarkerStart(composer, -1305483234, "CC(remember):FavoriteArtistsScreen.kt#9igjgp")
            var thirdAction = composer.rememberedValue()
            if (thirdAction == Composer.Empty) {
                thirdAction = {}
                composer.updateRememberedValue(thirdAction)
            }
            sourceInformationMarkerEnd(composer)

            sourceInformationMarkerStart(composer, -1305482114, "CC(remember):FavoriteArtistsScreen.kt#9igjgp")
            var fourthAction = composer.rememberedValue()
            if (fourthAction == Composer.Empty) {
                fourthAction = {}
                composer.updateRememberedValue(fourthAction)
            }
            sourceInformationMarkerEnd(composer)

            // These arguments, the three int values at the end and the casts follow the same order
            // and types as the calls in the other two content lambdas.
            FavoriteArtistsContent(
                firstAction as () -> Unit,
                ArtistPreviewProvider.providePreviewArtists(),
                ArtistPreviewProvider.providePreviewArtists().toImmutableList(),
                ArtistPreviewProvider.providePreviewArtists().filter {
                    // Only selected artists reach this argument. An artist that changes isSelected
                    // between calls to providePreviewArtists would be counted by whichever call
                    // sees it.
                    it.isSelected
                }.toImmutableList(),
                "",
                true,
                false,
                false,
                false,
                false,
                queryChange as (String) -> Unit,
                selectionChange as (Any?) -> Unit,
                artistAction as (Artist) -> Unit,
                otherArtistAction as (Artist) -> Unit,
                secondAction as () -> Unit,
                thirdAction as () -> Unit,
                fourthAction as () -> Unit,
                (null as Modifier?),
                composer,
                920346630,
                1797558,
                131072,
            )

            // The trace end is emitted only while tracing is in progress, pairing with the start
            // above.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping leaves the content emitted on an earlier pass in place for this group.
            composer.skipToGroupEnd()
        }
        // The block returns Unit to fit its declared function type.
        Unit
    } as Function2<Composer, Int, Unit>
        /**
         * Callers read this field; only this object can assign it.
         */
        private set
}
