/*
 * Serializable record where newsId, type and title are required, and the other fields default to
 * null when absent.
 */
package com.dravirix.moa.wallet.generated.eventcontent

import kotlinx.serialization.Serializable

@Serializable
data class ECSV1ArtistNews(val newsId: String, val type: ECSV1NewsType, val title: String, val publishDate: String? = null, val newsImg: String? = null, val detailUrl: String? = null)
