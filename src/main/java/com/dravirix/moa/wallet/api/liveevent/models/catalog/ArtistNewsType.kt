/*
 * Links each news type constant to its string value and looks constants up by that string.
 */
package com.dravirix.moa.wallet.api.liveevent.models.catalog

enum class ArtistNewsType(val value: String) {
    CLASSIC("Classic"),
    MAG2("MAG2");

    companion object {
        fun from(value: String): ArtistNewsType? {
            // The match is exact and case-sensitive, so "MAG2" returns MAG2 and "mag2" returns
            // null.
            return entries.find { it.value == value }
        }
    }
}
