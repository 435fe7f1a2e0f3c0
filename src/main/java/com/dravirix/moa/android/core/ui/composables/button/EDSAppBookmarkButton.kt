/*
 * Draws a circular icon button for bookmarking whose colours, shape and icon come from the app
 * theme's composition locals, and calls the caller's click lambda on each tap. The caller owns the
 * bookmark state: isBookmarked only picks which bookmark painter is shown. Three previews render
 * the unbookmarked button under the default theme and two forced colour schemes.
 */
package com.dravirix.moa.android.core.ui.composables.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.ui.composables.icon.EDSAppIcon
import com.dravirix.moa.android.core.ui.theme.EDSAppForceColorScheme
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.LocalShapes
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.core.ui.theme.tokens.color.dravirixEncore
import com.dravirix.moa.android.core.ui.theme.tokens.color.fnacEncore
import com.dravirix.moa.android.core.ui.theme.tokens.icons.LocalIcons

/**
 * Outer size of the button; with the 20 dp icon centred inside, this leaves 6 dp of background on
 * each side.
 */
private val DefaultButtonSize = 32.dp

private val DefaultIconSize = 20.dp

@Composable
fun EDSAppBookmarkButton(
  modifier: Modifier = Modifier,
  onBookmarkClick: () -> Unit,
  backgroundColor: Color = LocalColors.current.container.background.secondary,
  contentDescription: String? = null,
  buttonSize: Dp = DefaultButtonSize,
  iconSize: Dp = DefaultIconSize,
  isBookmarked: Boolean = false,
) {
  // The caller's modifier comes first, then clip runs before background, so the background is
  // painted inside the theme's full shape rather than as a square.
  IconButton(
    modifier = modifier
      .clip(LocalShapes.current.full)
      .size(buttonSize)
      .background(backgroundColor),
    onClick = onBookmarkClick
  ) {
    // The painter comes from the theme's bookmark icon, resolved from isBookmarked, so the icon
    // follows the current colour scheme.
    EDSAppIcon(
      modifier = Modifier.size(iconSize),
      painter = LocalIcons.current.action.bookmark.resolve(isBookmarked),
      contentDescription = contentDescription,
    )
  }
}

/**
 * Renders the button with default sizes and background under the standard app theme.
 */
@Composable
@Preview
private fun EDSAppBookmarkButton_Preview() {
    EDSAppTheme {
        EDSAppBookmarkButton(
          modifier = Modifier,
          onBookmarkClick = {},
          contentDescription = "Bookmark",
          isBookmarked = false,
        )
    }
}

/**
 * Previews the same button with the dravirixEncore colour scheme forced, on a visible preview
 * background.
 */
@Composable
@Preview(showBackground = true)
private fun EDSAppBookmarkButton_Preview_DravirixEncore() {
    EDSAppForceColorScheme(dravirixEncore) {
        EDSAppBookmarkButton(
          modifier = Modifier,
          onBookmarkClick = {},
          contentDescription = "Bookmark",
          isBookmarked = false,
        )
    }
}

/**
 * Same as the previous preview, but with the fnacEncore colour scheme forced.
 */
@Composable
@Preview(showBackground = true)
private fun EDSAppBookmarkButton_Preview_FnacEncore() {
    EDSAppForceColorScheme(fnacEncore) {
        EDSAppBookmarkButton(
          modifier = Modifier,
          onBookmarkClick = {},
          contentDescription = "Bookmark",
          isBookmarked = false,
        )
    }
}
