/*
 * Builds a settings row that shows optional plain text and optional HTML text in a column, with an
 * optional toggle switch at its end. The HTML part is a platform TextView hosted through
 * AndroidView: its factory installs a touch listener once, and its update block sets the parsed
 * HTML, text size and colors on every recomposition. A press on a link finds the URLSpan under the
 * finger, strips quote characters from its URL and passes it to openUrlInCustomTab with the host
 * activity, an arrow icon and an activity result launcher. Three previews render the row enabled,
 * disabled and under the MOA theme.
 */
package com.dravirix.moa.walletui.ui.screens.subviews

import android.text.Spanned
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.MotionEvent
import android.widget.TextView
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import com.dravirix.moa.walletui.common.getActivity
import com.dravirix.moa.walletui.ui.common.P24Switch
import com.dravirix.moa.walletui.ui.common.annotation.PreviewLightDefaultDark
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.common.icon.rememberIconResourceMapper
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.utils.Log
import com.dravirix.moa.walletui.ui.utils.openUrlInCustomTab

/**
 * Log tag, used only for the result callback of the custom tab launcher.
 */
private const val TAG = "SettingsSwitchItem"

@Suppress("LongParameterList")
@Composable
fun SettingSwitchItem(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    text: String?,
    htmlText: String? = null,
    enabled: Boolean = true,
    hasSwitch: Boolean = true,
    switchActionLabelUnChecked: String? = null,
    switchActionLabelChecked: String? = null,
    switchStateLabelUnChecked: String? = null,
    switchStateLabelChecked: String? = null,
    onNoBrowserAvailable: () -> Unit
) {
    // Both colors are read during composition, so a theme change recomposes the row and the
    // AndroidView update block applies the new values to the TextView.
    val textColor = LocalAppColorScheme.current.typo
    val linkColor = LocalAppColorScheme.current.interaction
    Row(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all width the switch leaves free, which keeps the
        // switch pinned to the end of the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .wrapContentHeight(),
            verticalArrangement = Arrangement.spacedBy(LocalAppSizes.current.small),
            horizontalAlignment = Alignment.Start
        ) {
            // A null text omits this line; the row may then hold only HTML text, only a switch, or
            // nothing.
            if (text != null) {
                WalletText(
                    text = text,
                    modifier = Modifier.padding(
                        end = LocalAppSizes.current.default
                    ),
                    color = textColor,
                    style = LocalAppTypography.current.bodyMedium
                )
            }
            if (htmlText != null) {
                // The launcher is registered only while htmlText is non-null; its result is only
                // logged and changes no state.
                val launcher = rememberLauncherForActivityResult(
                    contract = ActivityResultContracts.StartActivityForResult(),
                    onResult = { result ->
                        Log.d(TAG, "chromeTabActivityForResult : $result")
                    }
                )
                val iconResourceMapper = rememberIconResourceMapper()
                // The icon id is resolved in composition and captured by the factory lambda, which
                // runs once per TextView.
                val arrowOutBlack = iconResourceMapper.resourceIdFromEnum(IconResourceEnum.ARROW_OUT_BLACK)
                AndroidView(
                    modifier = Modifier.padding(LocalAppSizes.current.default),
                    factory = { context ->
                        TextView(context).apply {
                            // Opens a tapped link of the HTML text in a custom tab
                            setOnTouchListener { v, event ->
                                val offset: Int = getOffsetForPosition(event.x, event.y)
                                // Acting only on ACTION_DOWN opens the link on press rather than
                                // on release, so MOVE and UP events of the same gesture reach the
                                // TextView's normal handling through the false return.
                                if (offset >= 0 && event.action == MotionEvent.ACTION_DOWN) {
                                    this.text?.let { spanned ->
                                        if (spanned is Spanned) {
                                            // A zero-length range at the touched offset returns
                                            // every URLSpan covering that character; when spans
                                            // overlap, only the first is used.
                                            val urlSpans = spanned.getSpans(offset, offset, URLSpan::class.java)
                                            if (urlSpans.isNotEmpty()) {
                                                val url = urlSpans[0]
                                                url.url?.let {
                                                    val cleanUrl = it.replace("\"", "").replace("'", "")
                                                    // If the context has no activity behind it, no tab
                                                    // opens, yet the touch is still consumed by the
                                                    // return below.
                                                    context.getActivity()?.let { activity ->
                                                        openUrlInCustomTab(
                                                            activity = activity,
                                                            url = cleanUrl,
                                                            iconId = arrowOutBlack,
                                                            onNoBrowserAvailable = onNoBrowserAvailable,
                                                            resultLauncher = launcher
                                                        )
                                                    }
                                                }
                                                // Consuming the event whenever a URLSpan was hit
                                                // stops the TextView from also handling the press,
                                                // even if the URL was null.
                                                return@setOnTouchListener true
                                            }
                                        }
                                    }
                                }
                                // Touches outside any link, or events other than a press, are left
                                // to the TextView's default handling.
                                false
                            }
                        }
                    },
                    update = { textView ->
                        textView.text = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_COMPACT)
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                        textView.setLinkTextColor(linkColor.toArgb())
                        textView.setTextColor(textColor.toArgb())
                    }
                )
            }
        }

        // With hasSwitch false the row shows only text, and checked, onCheckedChange, enabled and
        // the switch labels have no effect.
        if (hasSwitch) {
            // The end padding is 6dp against 4dp on the other sides, giving the switch a little
            // more room from the row edge.
            P24Switch(
                checked,
                onCheckedChange = onCheckedChange,
                modifier = Modifier.padding(4.dp, 4.dp, 6.dp, 4.dp),
                enabled = enabled,
                actionLabelUnChecked = switchActionLabelUnChecked,
                actionLabelChecked = switchActionLabelChecked,
                stateLabelUnChecked = switchStateLabelUnChecked,
                stateLabelChecked = switchStateLabelChecked,
            )
        }
    }
}

/**
 * Preview of an enabled, checked row that has both plain and HTML text.
 */
@PreviewLightDefaultDark
@Composable
fun Preview_SettingSwitchItem_Enabled() {
    DynamicWalletAppTheme {
        SettingSwitchItem(
            checked = true,
            onCheckedChange = {},
            text = "Turn on notifications",
            htmlText = "Sound ON help <a href='x-safari-htpts://z5699365'>FAQ</a>",
            enabled = true,
            hasSwitch = true,
            onNoBrowserAvailable = {},
        ) }
}

/**
 * Same content as the enabled preview, with enabled false to show the disabled switch.
 */
@PreviewLightDefaultDark
@Composable
fun Preview_SettingSwitchItem_Disabled() {
    DynamicWalletAppTheme {
        SettingSwitchItem(
            checked = true,
            onCheckedChange = {},
            text = "Turn on notifications",
            htmlText = "Sound ON help <a href='x-safari-htpts://z5699365'>FAQ</a>",
            enabled = false,
            hasSwitch = true,
            onNoBrowserAvailable = {},
        ) }
}

@PreviewLightDefaultDark
@Composable
fun Preview_SettingSwitchItem_MOA() {
    // isMOA = true renders the same enabled row under the MOA variant of the theme.
    DynamicWalletAppTheme(isMOA = true) {
        SettingSwitchItem(
            checked = true,
            onCheckedChange = {},
            text = "Turn on notifications",
            htmlText = "Sound ON help <a href='x-safari-htpts://z5699365'>FAQ</a>",
            enabled = true,
            hasSwitch = true,
            onNoBrowserAvailable = {},
        ) }
}
