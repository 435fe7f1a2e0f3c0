/*
 * One artist news item. Id, type and title are required. Date, image and URL may be null, and the
 * date stays an unparsed string.
 */
package com.dravirix.moa.wallet.api.liveevent.models.catalog

data class ArtistNews (
    val newsId: String,
    val type: ArtistNewsType,
    val title: String,
    val publishDate: String? = null,
    val newsImg: String? = null,
    val detailUrl: String? = null
)
