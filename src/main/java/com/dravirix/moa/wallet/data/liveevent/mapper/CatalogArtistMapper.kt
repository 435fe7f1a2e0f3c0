/*
 * Converts generated catalog artist payloads into domain artist models, working down from the
 * artist to its news items, its iTunes artist and that artist's tracks. The mapping is lenient: an
 * unknown news type or a date that cannot be formatted falls back to a default or to null instead
 * of failing the whole artist. The iTunes link for the platform is chosen by calling getOsType()
 * at mapping time.
 */
package com.dravirix.moa.wallet.data.liveevent.mapper

import com.dravirix.moa.core.data.formatDateStringToFormattedString
import com.dravirix.moa.core.data.getOsType
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ArtistDetailModel
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ArtistNews
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ArtistNewsType
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ITunesArtist
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ITunesTrack
import com.dravirix.moa.wallet.generated.eventcontent.ECSV1ArtistModel
import com.dravirix.moa.wallet.generated.eventcontent.ECSV1ArtistNews
import com.dravirix.moa.wallet.generated.eventcontent.ECSV1ITunesArtist
import com.dravirix.moa.wallet.generated.eventcontent.ECSV1ITunesTrack
import com.dravirix.moa.wallet.generated.registration.NCRSDeviceInfo

/**
 * News items whose detailUrl is null or empty are dropped before mapping, so three items with one
 * blank URL give two. A null news list stays null rather than becoming an empty list.
 */
fun ECSV1ArtistModel.toDomainModel(): ArtistDetailModel = ArtistDetailModel(
    artistId = artistId,
    name = name,
    artistImg = artistImg,
    news = news?.filter { !it.detailUrl.isNullOrEmpty() }?.map { it.toDomainModel() },
    iTunesArtist = iTunesArtist?.toDomainModel()
)

/**
 * ArtistNewsType.valueOf throws for a name it does not match, and runCatching turns that into
 * MAG2. A publishDate that cannot be formatted becomes null, so one bad date never discards the
 * news item.
 */
fun ECSV1ArtistNews.toDomainModel(): ArtistNews = ArtistNews(
    newsId = newsId,
    type = runCatching { ArtistNewsType.valueOf(type.value) }.getOrDefault(ArtistNewsType.MAG2),
    title = title,
    publishDate = publishDate?.let { runCatching { formatDateStringToFormattedString(it) }.getOrNull() },
    newsImg = newsImg,
    detailUrl = detailUrl
)

/**
 * The iOS link is used only when getOsType() equals the iOS OsType value; any other result selects
 * the Android link. Tracks keep their order.
 */
fun ECSV1ITunesArtist.toDomainModel(): ITunesArtist = ITunesArtist(
    iTunesId = iTunesId,
    iTunesName = iTunesName,
    artistViewUrl = if (getOsType() == NCRSDeviceInfo.OsType.iOS.value) artistViewUrlIOS else artistViewUrlAndroid,
    tracks = tracks.map { it.toDomainModel() }
)

fun ECSV1ITunesTrack.toDomainModel(): ITunesTrack = ITunesTrack(
    trackName = trackName,
    collectionName = collectionName,
    artworkUrl = artworkUrl,
    previewUrl = previewUrl,
    collectionViewUrl = collectionViewUrl,
    trackId = trackId,
)
