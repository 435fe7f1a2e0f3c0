package com.dravirix.moa.android.core.ui.composables.chip

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.dravirix.moa.android.core.ui.R

// Sample chip contents shown in the EDSAppChip previews.
internal object ComposableSingletons {
    /**
     * Icon has no content description, so screen readers skip it and the chip label alone is
     * announced. fillMaxSize makes it take whatever slot size EDSAppChip gives, so the icon scales
     * with the chip.
     */
    val useCurrentLocationLeadingIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_search),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
        )
    }

    /**
     * Click handlers are empty lambdas, so these chips only render and do nothing when tapped.
     */
    val useCurrentLocationChip: @Composable () -> Unit = {
        EDSAppChip(
            "Use current location",
            onClick = {},
            leadingIcon = useCurrentLocationLeadingIcon,
        )
    }

    val longChipLeadingIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_search),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
        )
    }

    val longChipTrailingIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
        )
    }

    /**
     * Long label with both icons and selected set, to show how the chip handles text wider than
     * its width limit. maxLength is passed as 10, so the width is capped to the first ten
     * characters plus both icon slots and the rest of the label is clipped.
     */
    val longChip: @Composable () -> Unit = {
        EDSAppChip(
            "Location is set and this is a very long chip",
            onClick = {},
            isSelected = true,
            maxLength = 10,
            leadingIcon = longChipLeadingIcon,
            trailingIcon = longChipTrailingIcon,
        )
    }

    val locationSetLeadingIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_search),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
        )
    }

    val locationSetTrailingIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
        )
    }

    /**
     * Selected state with both icons, but a short label that fits without reaching any width
     * limit.
     */
    val locationSetChip: @Composable () -> Unit = {
        EDSAppChip(
            "Location is set",
            onClick = {},
            isSelected = true,
            leadingIcon = locationSetLeadingIcon,
            trailingIcon = locationSetTrailingIcon,
        )
    }
}
