/*
 * Draws a clickable card showing an artist's optional round picture, a localized caption with the
 * artist's name below it, and a trailing chevron. A tap anywhere on the card calls the caller's
 * callback, and nothing is stored between calls. The two previews render the card with a long
 * name, one in the default theme and one with isMOA set to true.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravirix.moa.wallet.api.liveevent.models.catalog.ArtistDetailModel
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.cards.WalletCard
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.common.icon.rememberIconResourceMapper
import com.dravirix.moa.walletui.ui.common.image.WalletAsyncImage
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.utils.Log
import com.dravirix.moa.walletui.ui.utils.PreviewHelper

private const val TAG = "ArtistInfoView"

/**
 * Artist Information View
 */
@Composable
fun ArtistInfoView(
  artistInfo: ArtistDetailModel,
  onArtistInfoClicked: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // This runs on every recomposition of the view, not only the first time it is shown.
  Log.d(TAG, "-> ArtistInfoView :" + artistInfo.name)

  WalletCard(
    modifier = modifier,
    onClick = { onArtistInfoClicked() }
  ) {
    // The row's height comes from its children's minimum intrinsic heights, and vertical centering
    // lines the picture, the text column and the chevron up on one axis.
    Row(
      modifier = Modifier.padding(LocalAppSizes.current.default)
        .height(IntrinsicSize.Min),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // When artistImg is null, no image is drawn and the text column starts right at the card's
      // padding. Otherwise the image is cropped to fill a 50dp circle.
      artistInfo.artistImg?.let {
        WalletAsyncImage(
          imageData = it,
          contentDescription = null,
          modifier = Modifier.size(50.dp)
            .clip(CircleShape),
          contentScale= ContentScale.Crop,
        )
      }

      // weight(1f) gives this column all the width left over after the image and the chevron, so a
      // long name wraps inside it instead of pushing the chevron out.
      Column(
        modifier = Modifier.fillMaxWidth()
          .padding(horizontal = LocalAppSizes.current.default)
          .weight(1f)
      ) {
        WalletText(
          text = rememberLocalizedTextRes(WalletTextRes.artistinfo_description),
          style = LocalAppTypography.current.bodyMedium
        )
        WalletText(
          text = artistInfo.name,
          style = LocalAppTypography.current.bodyMediumBold
        )
      }

      // The chevron is decorative, with no content description, because the whole card handles the
      // click.
      Icon(
        painter = rememberIconResourceMapper().painterResourceFromEnum(IconResourceEnum.CHEVRON_RIGHT),
        contentDescription = null,
        tint = LocalAppColorScheme.current.tint
      )
    }
  }
}

/**
 * The long name in this preview shows whether the name wraps onto a second line.
 */
@Preview("Long text")
@Composable
fun ArtistInfoViewPreview() {
  val artistDetailModel =
    PreviewHelper.getArtistDetailModel().copy(
      name = "Langer Text zur Artist Info und so weiter, wo ist die Zweite Zeile ?"
    )

  DynamicWalletAppTheme {
    ArtistInfoView(
      artistInfo = artistDetailModel,
      onArtistInfoClicked = {},
      modifier = Modifier.fillMaxWidth()
        .padding(LocalAppSizes.current.default)
    )
  }
}

@Preview("Long text MOA")
@Composable
fun ArtistInfoView_MOA_Preview() {
  val artistDetailModel =
    PreviewHelper.getArtistDetailModel().copy(
      name = "Langer Text zur Artist Info und so weiter, wo ist die Zweite Zeile ?"
    )

  // This preview uses the same long name under the isMOA theme variant to compare wrapping and
  // colors.
  DynamicWalletAppTheme(isMOA = true) {
    ArtistInfoView(
      artistInfo = artistDetailModel,
      onArtistInfoClicked = {},
      modifier = Modifier.fillMaxWidth()
        .padding(LocalAppSizes.current.default)
    )
  }
}
