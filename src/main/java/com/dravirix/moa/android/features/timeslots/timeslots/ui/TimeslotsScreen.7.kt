package com.dravirix.moa.android.features.timeslots.timeslots.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.features.timeslots.ui.composables.text.DravirixText
import com.dravirix.moa.android.features.timeslots.ui.theme.DravirixAppDesignTheme
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalColors
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalSpacing
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalTypographies

@Composable
private fun TimeslotsSection(
    sectionTitle : TextRes,
    modifier: Modifier = Modifier,
    topPadding: Dp = LocalSpacing.current.s36,
    content: @Composable () -> Unit
) {
    // Content is laid out top to bottom and aligned to the start edge; the alternate page
    // background covers the title, both spacers and the content.
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = modifier
            .background(LocalColors.current.background.page.alternate)
    ) {
        // The top gap is a parameter so callers can shrink or drop it, for example when a section
        // sits directly under another element; it defaults to the s36 spacing.
        Spacer(modifier = Modifier.height(topPadding))
        // The title runs full width with s16 side padding, while content() gets no padding here
        // and must supply its own.
        DravirixText(
            text = rememberLocalizedTextRes(sectionTitle),
            style = LocalTypographies.current.heading.xSmall,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalSpacing.current.s16),
            color = LocalColors.current.content.page.mainDefault
        )
        // The s24 gap after the title is fixed, so every section keeps the same distance between
        // heading and content whatever topPadding is.
        Spacer(modifier = Modifier.height(LocalSpacing.current.s24))
        content()
    }
}

//region previews
@Composable
private fun Preview_TimeslotsScreen_Data() {
    DravirixAppDesignTheme {
    }
}

@Composable
private fun Preview_TimeslotsScreenContent_Loading() {
    DravirixAppDesignTheme {
    }
}

@Composable
private fun Preview_TimeslotsScreenContent_Error() {
    DravirixAppDesignTheme {
    }
}

@Composable
private fun Preview_FullscreenLoadingSpinner() {
    DravirixAppDesignTheme {
        // Wrapping in the theme lets the spinner read the Local colors and spacing it may depend
        // on.
        FullscreenLoadingSpinner()
    }
}
//endregion previews
