/*
 * Shows a list of dispatch info entries in a full-screen dialog, each entry with an icon, an
 * optional name, an optional description and an optional hint. The public dialog function wraps
 * the shared content in a private full-screen dialog shell. The content is a scaffold with a close
 * toolbar and a scrolling list: one heading item followed by one row per model. The dismiss
 * callback is passed to both the dialog and the toolbar's close button, so both routes close the
 * dialog the same way.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotinfo.additionalinfolinks.dispatchinfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.dravirix.moa.android.core.ui.composables.image.DravirixAsyncImage
import com.dravirix.moa.android.core.ui.composables.spacer.HorizontalSpacer
import com.dravirix.moa.android.core.ui.composables.spacer.VerticalSpacer
import com.dravirix.moa.android.features.timeslots.R
import com.dravirix.moa.android.features.timeslots.ui.composables.text.DravirixText
import com.dravirix.moa.android.features.timeslots.ui.theme.DravirixAppDesignTheme
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalColors
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalSpacing
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalTypographies

/**
 * The caller owns visibility: this composable has no shown state of its own, so the dialog closes
 * only when the caller stops composing it in response to `onDismissRequest`.
 */
@Composable
fun TimeslotsDispatchInfoDialog(
    dispatchInfos: List<TimeslotDispatchInfoUiModel>,
    onDismissRequest: () -> Unit,
) {
    BaseFullScreenDialog(
        onDismissRequest = onDismissRequest,
    ) {
        // `fillMaxSize` is passed here because the content's own default modifier is empty and
        // would not fill the dialog surface.
        TimeslotsDispatchInfoContent(
            dispatchInfos = dispatchInfos,
            onDismissRequest = onDismissRequest,
            modifier = Modifier.fillMaxSize(),
        )
    }
}

/**
 * Generic shell that any composable content can use; it does not depend on the dispatch info
 * model.
 */
@Composable
private fun BaseFullScreenDialog(
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit,
) {
    // With `usePlatformDefaultWidth` set to false, the platform's default dialog width limit no
    // longer applies, so the `fillMaxSize` surface below can span the whole window.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
        ),
    ) {
        // The surface supplies the themed background that the dialog window would otherwise lack
        // behind the content.
        Surface(
            modifier = Modifier.fillMaxSize(),
            content = content,
        )
    }
}

/**
 * Internal rather than private so it can be rendered without the dialog window, as the preview
 * below does.
 */
@Composable
internal fun TimeslotsDispatchInfoContent(
    dispatchInfos: List<TimeslotDispatchInfoUiModel>,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Same toolbar tokens for container and scrolled container, so the bar keeps one colour when
    // the list scrolls beneath it.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = {
                    DravirixText(
                        text = stringResource(R.string.timeslots_general_info_toolbar_title),
                        style = LocalTypographies.current.heading.xSmall,
                        color = LocalColors.current.content.container.alternateDefault,
                    )
                },
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(onClick = onDismissRequest) {
                        Icon(
                            imageVector = Icons.Default.Close,
                            tint = LocalColors.current.content.container.alternateDefault,
                            contentDescription = "Back",
                        )
                    }
                },
                colors = TopAppBarColors(
                    containerColor = LocalColors.current.custom.tokens.toolbarBackground,
                    scrolledContainerColor = LocalColors.current.custom.tokens.toolbarBackground,
                    navigationIconContentColor = LocalColors.current.custom.tokens.toolbarContent,
                    titleContentColor = LocalColors.current.custom.tokens.toolbarContent,
                    actionIconContentColor = LocalColors.current.custom.tokens.toolbarContent,
                ),
            )
        }
    ) { padding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = padding.calculateTopPadding())
                .padding(horizontal = LocalSpacing.current.s16),
        ) {
            // The heading is a list item rather than part of the top bar, so it scrolls away
            // together with the entries.
            item {
                DravirixText(
                    text = stringResource(R.string.timeslots_dispatch_info),
                    modifier = Modifier.fillMaxWidth(),
                    style = LocalTypographies.current.heading.xSmall,
                    color = LocalColors.current.content.container.alternateDefault,
                )
                VerticalSpacer(spacing = LocalSpacing.current.s16)
            }
            // Rows appear in list order with no key, so items are tracked by position. An empty
            // list leaves only the heading.
            items(dispatchInfos) { dispatchInfo ->
                DispatchInfoView(
                    model = dispatchInfo
                )
            }
        }
    }
}

/**
 * Each of the three optional text fields is drawn only when it is non-null. The icon is always
 * drawn, whatever `iconUrl` holds.
 */
@Composable
internal fun DispatchInfoView(
    model: TimeslotDispatchInfoUiModel,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Fixed 40dp slot, so the text column keeps the same start offset whether or not the image
        // has loaded.
        DravirixAsyncImage(
            imageData = model.iconUrl,
            modifier = Modifier.size(40.dp),
        )
        HorizontalSpacer(spacing = LocalSpacing.current.s24)
        // `weight(1f)` gives the column only the width left after the 40dp icon and the 24 spacer,
        // so long text wraps instead of pushing the row wider.
        Column(modifier = Modifier.fillMaxWidth().weight(1f)) {
            model.name?.let {
                DravirixText(
                    style = LocalTypographies.current.label.large,
                    text = it,
                    modifier = Modifier.fillMaxWidth(),
                    color = LocalColors.current.content.container.alternateDefault,
                )
            }
            model.description?.let {
                // This 4 spacer depends only on `description`, so with a null name it still
                // appears above the description as a leading gap.
                VerticalSpacer(spacing = LocalSpacing.current.s4)
                DravirixText(
                    style = LocalTypographies.current.paragraph.medium,
                    text = it,
                    modifier = Modifier.fillMaxWidth(),
                    color = LocalColors.current.content.container.alternateDefault,
                )
            }
            model.hint?.let {
                // Same pattern as the description: the hint gets its own leading spacer, and it
                // uses the moderate colour and small paragraph style to rank below the
                // description.
                VerticalSpacer(spacing = LocalSpacing.current.s4)
                DravirixText(
                    style = LocalTypographies.current.paragraph.small,
                    text = it,
                    modifier = Modifier.fillMaxWidth(),
                    color = LocalColors.current.content.container.alternateModerate,
                )
            }
        }
    }
}

/**
 * Uses an empty list, so the preview shows only the toolbar and the heading item.
 */
@Preview
@Composable
private fun Preview_TimeslotsDispatchInfoContent() {
    DravirixAppDesignTheme {
        TimeslotsDispatchInfoContent(
            dispatchInfos = emptyList(),
            onDismissRequest = {},
        )
    }
}
