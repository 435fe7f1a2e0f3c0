package com.dravirix.moa.android.core.ui.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.dravirix.moa.android.core.ui.R

/** Icons of the design system, read from the app's vector drawables. */
object ResIcons {
    val Logotype: ImageVector
        @Composable get() = ImageVector.vectorResource(R.drawable.ic_dravirix)
}
