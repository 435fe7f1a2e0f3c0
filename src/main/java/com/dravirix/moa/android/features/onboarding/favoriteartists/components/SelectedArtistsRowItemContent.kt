/*
 * Draws one item of a lazy row of selected artists. Given the item scope and an index into items,
 * it looks up that artist and shows a SelectedArtistChip with an animated-placement modifier and a
 * click handler that passes the artist to onArtistClicked. Change flags decide whether the body
 * runs or the composer skips the item.
 */
package com.dravirix.moa.android.features.onboarding.favoriteartists.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

import com.dravirix.moa.android.features.onboarding.favoriteartists.models.Artist

class SelectedArtistsRowItemContent(
    private val items: List<Artist>,
    private val onArtistClicked: (Artist) -> Unit
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        sourceInformation(composer, "CN(it)178@8834L22:LazyDsl.kt#428nma")
        // dirty starts from the caller's flags and gains the results of any comparisons made here.
        var dirty = changed
        // If the caller left the scope's bits unset, the scope is compared here: 4 marks it
        // changed, 2 unchanged.
        if (changed and 6 == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        // The index is checked the same way in the next bits: 32 means changed, 16 unchanged.
        if (changed and 0x30 == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // The body runs unless dirty masked with 0x93 equals 146 (2 + 16 + 128), for example when
        // scope and index are both unchanged.
        if (composer.shouldExecute(dirty and 0x93 != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
            }
            // index must lie within items, or get throws.
            val artist = items.get(index)
            composer.startReplaceGroup(-485993289)
            sourceInformation(composer, "CN(artist)*67@2883L63,64@2753L207:SelectedArtistsRow.kt#zdpv5r")
            // animateItem animates this chip's placement as items are added, removed or moved.
            val modifier = scope.animateItem(Modifier)
            sourceInformationMarkerStart(composer, -1124051844, "CC(remember):SelectedArtistsRow.kt#9igjgp")
            // Click handler is recreated only when the callback or the artist changes
            val invalid = composer.changed(onArtistClicked) or composer.changed(artist)
            var onClick: Any? = composer.rememberedValue()
            // Composer.Empty means nothing is stored at this slot yet, so the first pass always
            // builds the lambda.
            if (invalid || onClick === Composer.Empty) {
                onClick = { onArtistClicked(artist) }
                composer.updateRememberedValue(onClick)
            }
            sourceInformationMarkerEnd(composer)
            // The cast holds because the only value stored at this slot is the lambda built above.
            @Suppress("UNCHECKED_CAST")
            SelectedArtistChip(
                artist,
                onClick as () -> Unit,
                modifier,
            )
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping keeps this item's previous output as it was.
            composer.skipToGroupEnd()
        }
    }
}
