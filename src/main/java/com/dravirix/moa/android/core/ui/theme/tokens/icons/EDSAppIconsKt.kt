/*
 * Builds the bundled icon set from drawable resources and hands it to the UI through a composition
 * local. Reading that local with no provider above it throws. Because each painterResource call is
 * composable, dravirixIcons can only run inside composition.
 */
@file:JvmName("EDSAppIconsKt")

package com.dravirix.moa.android.core.ui.theme.tokens.icons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.res.painterResource

import com.dravirix.moa.android.core.ui.R

/**
 * Access the active [EDSAppIcons] set inside any Composable wrapped by [EDSAppTheme].
 */
public val LocalIcons: ProvidableCompositionLocal<EDSAppIcons> = staticCompositionLocalOf {
    // This factory runs only when no ancestor provides a value, so a missing provider fails at the
    // first read instead of yielding a usable set.
    error("LocalIcons not provided — wrap your UI in EDSAppTheme")
}

/** Other name of the local above, as some composables import it. */
@JvmField
val localIcons = LocalIcons

@Composable
public fun dravirixIcons(): EDSAppIcons {
    // Each call creates a new EDSAppIcons. The bookmark entry pairs outlined and filled painters,
    // and callers pick one through IconToggle.resolve.
    return EDSAppIcons(
        action = Icons.Group.Action(
            close = painterResource(id = R.drawable.ic_close),
            dropDown = painterResource(id = R.drawable.ic_dropdown_arrow),
            copy = painterResource(id = R.drawable.ic_copy),
            check = painterResource(id = R.drawable.ic_check),
            search = painterResource(id = R.drawable.ic_search),
            bookmark = IconToggle(
                outlined = painterResource(id = R.drawable.ic_bookmark),
                filled = painterResource(id = R.drawable.ic_bookmark_filled),
            ),
        ),
        media = Icons.Group.Media(
            imageFallback = painterResource(id = R.drawable.ic_image),
        ),
        smallCheck = painterResource(id = R.drawable.ic_check_small),
    )
}
