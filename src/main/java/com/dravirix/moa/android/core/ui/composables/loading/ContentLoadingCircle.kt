/*
 * Shows a circular progress ring of a fixed token size, by default coloured with the theme's
 * primary button content colours. Two previews compare it under the default theme and the encore
 * theme. In inspection mode it draws a still, partly filled ring; otherwise it spins without end.
 * The caller's modifier is chained after the fixed size, so it can add behaviour but cannot change
 * the size.
 */
package com.dravirix.moa.android.core.ui.composables.loading

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.primitives.EDSAppSizePrimitives
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.core.ui.theme.tokens.color.encore

/**
 * Both colours default to the primary button content colours from LocalColors: the inactive colour
 * for the track and the default colour for the arc. They are read at composition, so they follow
 * the theme around the call.
 */
@Composable
fun EDSAppLoadingCircleView(
    modifier: Modifier = Modifier,
    trackBackgroundColor: Color = LocalColors.current.button.content.primary.inactive,
    trackAnimationColor: Color = LocalColors.current.button.content.primary.default,
    strokeWidth: Dp = EDSAppSizePrimitives.s2
) {
    // In inspection mode a fixed progress is shown instead of the indeterminate animation
    if (LocalInspectionMode.current) {
        // A progress of 0.7 fills 70 percent of the ring with the arc colour and leaves the track
        // colour over the rest.
        CircularProgressIndicator(
            progress = { 0.7f },
            modifier = Modifier
                .size(EDSAppSizePrimitives.s20)
                .then(modifier),
            color = trackAnimationColor,
            strokeWidth = strokeWidth,
            trackColor = trackBackgroundColor
        )
    } else {
        // Without a progress lambda this overload animates without end. The size chain matches the
        // branch above, so both modes take the same space.
        CircularProgressIndicator(
            modifier = Modifier
                .size(EDSAppSizePrimitives.s20)
                .then(modifier),
            color = trackAnimationColor,
            strokeWidth = strokeWidth,
            trackColor = trackBackgroundColor
        )
    }
}

@Preview
@Composable
private fun Preview_ContentLoadingCircle_Dravirix() {
    EDSAppTheme {
        // The sticky header names the theme, so the output of the two previews can be told apart.
        LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp)) {
            stickyHeader {
                Text(modifier = Modifier.fillMaxWidth(), text = "Dravirix")
            }
            item {
                EDSAppLoadingCircleView()
            }
        }
    }
}

@Preview
@Composable
private fun Preview_ContentLoadingCircle_Encore() {
    // Same content as the Dravirix preview under the encore theme, so the default colours from
    // LocalColors can be compared across both themes.
    EDSAppTheme(encore) {
        LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp)) {
            stickyHeader {
                Text(modifier = Modifier.fillMaxWidth(), text = "Encore")
            }
            item {
                EDSAppLoadingCircleView()
            }
        }
    }
}
