/*
 * Serializable record where artistId and artistName are required and artistImg defaults to null
 * when absent.
 */
package com.dravirix.moa.wallet.generated.eventcontent

import kotlinx.serialization.Serializable

@Serializable
data class ECSV1ArtistShort(val artistId: String, val artistName: String, val artistImg: String? = null)
