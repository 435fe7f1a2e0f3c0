/*
 * Renders an artist's playlist section for the event detail screen: a localized header, an
 * optional artist block with image, description and an iTunes badge, then one tappable card per
 * track. ArtistPlaylistView lays out the section and hands each track, with its list index, to
 * ITunesPlayerView, which reports taps back through the shared onITunesClicked callback. Playback
 * state is not held here. The caller passes playedTrackId, and a card shows the pause icon only
 * when its track's trackId equals that value. A preview builds the view from PreviewHelper sample
 * data with the first track marked as playing.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail.views

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravirix.moa.wallet.api.liveevent.models.catalog.ArtistDetailModel
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ITunesTrack
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.dividers.HorizontalSpacer
import com.dravirix.moa.walletui.ui.common.dividers.VerticalSpacer
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.common.icon.rememberIconResourceMapper
import com.dravirix.moa.walletui.ui.common.image.WalletAsyncImage
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppShapes
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.utils.Log
import com.dravirix.moa.walletui.ui.utils.PreviewHelper

/**
 * Log tag for the debug message written when ArtistPlaylistView runs.
 */
private const val TAG = "ArtistPlaylistView"

@Composable
fun ArtistPlaylistView(
    artistInfo: ArtistDetailModel,
    onITunesClicked: (Int, ITunesTrack) -> Unit,
    playedTrackId: String?,
    modifier: Modifier = Modifier
) {
    // Runs on every recomposition of this function, not only when the section first appears.
    Log.d(TAG, "-> ArtistPlaylistView :${artistInfo.name}")
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val playlistTitle = rememberLocalizedTextRes(
            WalletTextRes.detail_playlist_title
        )
        EventDetailSubSectionHeader(
            text = playlistTitle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = LocalAppSizes.current.small)
        )

        // The whole artist row is shown only when artistImg is non-null, so the description text
        // and iTunes badge disappear along with the image.
        if (artistInfo.artistImg != null) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                artistInfo.artistImg?.let {
                    // The image is cropped to fill a 100dp square, and all four corners are
                    // rounded by the theme's small size.
                    WalletAsyncImage(
                        imageData = it,
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .clip(
                                RoundedCornerShape(
                                    topStart = LocalAppSizes.current.small,
                                    topEnd = LocalAppSizes.current.small,
                                    bottomEnd = LocalAppSizes.current.small,
                                    bottomStart = LocalAppSizes.current.small
                                )
                            )
                            .size(100.dp)
                    )
                }
                HorizontalSpacer(spacing = LocalAppSizes.current.default)
                // fillMaxWidth here takes only the width left after the image and the spacer.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The artist's name is passed as the format argument of the localized
                    // description.
                    val text = rememberLocalizedTextRes(
                        textRes = WalletTextRes.detail_artist_playlist_description,
                        args = arrayListOf(artistInfo.name)
                    )
                    WalletText(
                        text = text,
                        modifier = Modifier.fillMaxWidth(),
                        style = LocalAppTypography.current.bodyMedium,
                    )
                    Image(
                        painter = rememberIconResourceMapper().painterResourceFromEnum(
                            IconResourceEnum.AVAILABLE_ITUNES
                        ),
                        contentDescription = null,
                        modifier = Modifier.padding(
                            top = LocalAppSizes.current.default
                        )
                    )
                }
            }
        }

        VerticalSpacer(height = LocalAppSizes.current.default)

        // When iTunesArtist is null or its tracks list is empty, no cards render, but the spacer
        // above still appears. Each card is marked playing by plain equality with playedTrackId.
        // For example, with playedTrackId "42" only the card whose trackId is "42" shows pause,
        // and every other card shows play.
        artistInfo.iTunesArtist?.let { iTunesArtist ->
            iTunesArtist.tracks.forEachIndexed { index, iTunesTrack ->
                ITunesPlayerView(
                    index = index,
                    track = iTunesTrack,
                    isPlaying = (iTunesTrack.trackId == playedTrackId),
                    onItunesClicked = onITunesClicked,
                    modifier = Modifier.fillMaxWidth()
                )
                // The spacer follows each card, including the last one.
                VerticalSpacer(height = LocalAppSizes.current.default)
            }
        }

    }
}

/**
 * Draws one outlined card per track. A tap calls onItunesClicked with the zero-based index and the
 * track, so the caller can tell which entry was chosen even if two tracks are equal.
 */
@Composable
private fun ITunesPlayerView(
    index: Int,
    track: ITunesTrack,
    isPlaying: Boolean,
    onItunesClicked: (Int, ITunesTrack) -> Unit,
    modifier: Modifier = Modifier
) {
    // The click lambda is remembered, keyed on the callback, index and track. It is rebuilt only
    // when one of them changes, so Card gets the same onClick instance across recompositions.
    Card(
        onClick = remember(onItunesClicked, index, track) { { onItunesClicked(index, track) } },
        modifier = modifier,
        shape = LocalAppShapes.current.small,
        border = BorderStroke(1.dp, LocalAppColorScheme.current.cardOutline),
        elevation = 0.dp,
    ) {
        // The icon reflects the current state: pause when this track is playing, play otherwise.
        val iconResourcesEnum: IconResourceEnum = if (isPlaying) {
            IconResourceEnum.PAUSE_OUTLINE
        } else {
            IconResourceEnum.PLAY_OUTLINE_FILLED
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(LocalAppSizes.current.default),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = rememberIconResourceMapper().painterResourceFromEnum(iconResourcesEnum),
                contentDescription = null,
                modifier = Modifier.size(25.dp),
                tint = LocalAppColorScheme.current.tint,
            )
            HorizontalSpacer(spacing = LocalAppSizes.current.small)
            // weight(1f) gives the text column the row space left after the 25dp icon and the
            // spacer, so long track names stay inside the card.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The shown number is one-based. Index 0 is displayed as "1 trackName".
                val indexNumber = remember(index) { index + 1 }
                WalletText(
                    text = "$indexNumber ${track.trackName}",
                    style = LocalAppTypography.current.bodyMediumBold,
                )
                WalletText(
                    text = track.collectionName,
                    style = LocalAppTypography.current.bodySmall
                )
            }
        }
    }
}

@Preview
@Composable
private fun ArtistPlaylistViewPreview() {
    // run makes the sample model the receiver, so this and iTunesArtist below refer to it.
    PreviewHelper.getArtistDetailModel().run {
        DynamicWalletAppTheme(isMOA = true) {
            Surface {
                // playedTrackId is set to the first track's id, so the preview shows the first
                // card with the pause icon. It is null when the sample has no iTunes artist or no
                // tracks, and then every card shows play.
                ArtistPlaylistView(
                    artistInfo = this,
                    onITunesClicked = { _, _ -> },
                    playedTrackId = iTunesArtist?.tracks?.firstOrNull()?.trackId,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalAppSizes.current.default),
                )
            }
        }
    }
}
