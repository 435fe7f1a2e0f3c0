package com.dravirix.moa.android.core.ui.composables.copyfield

import android.content.ClipData
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.tooling.preview.Preview
import com.dravirix.moa.android.core.ui.composables.spacer.VerticalSpacer
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.localShapes
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.core.ui.theme.tokens.icons.localIcons
import com.dravirix.moa.android.core.ui.theme.typography.localTextStyles
import kotlinx.coroutines.delay

/**
 * Public entry points for the copy field; Primary and Secondary differ only in the type passed to
 * the shared implementation.
 */
object EDSAppCopyField {

    /**
     * Copy field component used for primary content.
     *
     * Use this Composable to display primary information that the user can interact with,
     * such as code, referral ID, voucher code, and similar fields.
     *
     * ---
     *
     * ### Appearance States
     * The component provides 3 appearance states:
     *
     * #### Enabled
     * Default appearance when the control is idle and can be interacted with.
     *
     * #### Disabled
     * Disabled appearance. Use this state to communicate that interaction with
     * the element is not possible at the moment.
     *
     * #### Copied to clipboard
     * Acknowledgement state displayed when the user taps the component and the
     * content is copied to the clipboard.
     *
     * ---
     *
     * ### Depth of Representation
     * Defines how the label, copyable content and the trailing copy icon are visually displayed.
     * There are 2 representations available: Primary and Secondary.
     *
     * ---
     *
     * ### Usage note
     * Intended for primary information that the user can act on, such as a code,
     * referral ID or voucher code.
     *
     * @param label Human-readable label describing the copied field (e.g. “Referral ID”, “Code”, etc.).
     * @param text Content that will be copied to the clipboard when the user taps the field.
     * @param state A particular state of the `EDSAppCopyField`.
     * @param modifier [Modifier] to be applied to the copy field.
     */
    @Composable
    fun Primary(
        label: String,
        text: String,
        state: EDSAppCopyFieldState,
        modifier: Modifier = Modifier,
    ) {
        // The caller owns state; passing Disabled makes the press handler ignore taps, while any
        // other state allows copying.
        EDSAppCopyFieldImpl(
            type = EDSAppCopyFieldType.Primary,
            label = label,
            text = text,
            state = state,
            modifier = modifier
        )
    }

    /**
     * Copy field component used for secondary content.
     *
     * It shares the same interaction behavior as the Primary copy field.
     *
     * ---
     *
     * ### Appearance States
     * The component provides 3 appearance states:
     *
     * #### Enabled
     * Default state when the control is idle and can be interacted with.
     *
     * #### Disabled
     * Disabled appearance. Use this state to communicate that interaction
     * with the element is not possible at the moment.
     *
     * #### Copied to clipboard
     * Acknowledgement state displayed when the user taps the component and
     * the content is copied to the clipboard.
     *
     * ---
     *
     * ### Depth of Representation
     * Defines how the label, copyable content and the trailing copy icon
     * are visually displayed.
     *
     * @param label Human-readable label describing the copied field
     *   (e.g. “Referral ID”, “Code”, etc.).
     * @param text Content that will be copied to the clipboard when the user taps the field.
     * @param state A particular state of the `EDSAppCopyField` in Secondary style.
     * @param modifier [Modifier] to be applied to the copy field.
     */
    @Composable
    fun Secondary(
        label: String,
        text: String,
        state: EDSAppCopyFieldState,
        modifier: Modifier = Modifier,
    ) {
        // Same implementation as Primary, with only the type changed, so behaviour changes made in
        // the implementation apply to both.
        EDSAppCopyFieldImpl(
            type = EDSAppCopyFieldType.Secondary,
            label = label,
            text = text,
            state = state,
            modifier = modifier
        )
    }
}

/**
 * Shows a label above a card with the text and a copy icon. Only the icon reacts to touch, and a
 * completed tap copies the text unless the field is Disabled.
 */
@Composable
internal fun EDSAppCopyFieldImpl(
    type: EDSAppCopyFieldType,
    label: String,
    text: String,
    state: EDSAppCopyFieldState,
    modifier: Modifier = Modifier,
) {
    // The parameter seeds this state and reseeds it whenever the caller passes a new value, and
    // the local variable shadows the parameter for the rest of the function.
    val state: MutableState<EDSAppCopyFieldState> = remember(state) { mutableStateOf(state) }
    val clipboard = LocalClipboard.current
    val copied = remember { mutableStateOf(false) }
    // After a copy, show the confirmation briefly and then return to the enabled state
    LaunchedEffect(copied.value) {
        if (copied.value) {
            // The confirmation stays for 1200 ms. A new tap during this window sets copied to true
            // again, which is no change, so the effect does not restart and the timer keeps
            // counting from the first copy.
            delay(1200)
            copied.value = false
            // Every copy returns to Enabled, so a field that started as CopiedToClipboard settles
            // on Enabled after a copy, never back on its original state.
            state.value = EDSAppCopyFieldState.Enabled
        }
    }

    // CopiedToClipboard uses the same colour as Enabled, so the text stays readable while the
    // check icon shows.
    val textColor = when (state.value) {
        EDSAppCopyFieldState.CopiedToClipboard, EDSAppCopyFieldState.Enabled -> localColors.current.action.subtle.content.selectable.default
        EDSAppCopyFieldState.Disabled -> localColors.current.action.subtle.content.inactive.default
    }

    // The type only chooses the card background. State and behaviour do not depend on it.
    val containerColor = when (type) {
        EDSAppCopyFieldType.Primary -> localColors.current.container.background.primary
        EDSAppCopyFieldType.Secondary -> localColors.current.container.background.secondary
    }

    // Disabled keeps the copy icon. The disabled look comes only from the inactive tint in
    // textColor.
    val iconPainter = when (state.value) {
        EDSAppCopyFieldState.Disabled,
        EDSAppCopyFieldState.Enabled,
            -> localIcons.current.action.copy

        EDSAppCopyFieldState.CopiedToClipboard -> localIcons.current.action.check
    }

    // True only between press and release or cancel. It is not tied to the copied state.
    val flashing = remember { mutableStateOf(false) }

    // With no stroke the card has no border at all, so the focus border appears only while a press
    // is held.
    val stroke = if (flashing.value) BorderStroke(
        localDimens.current.container.border.s, localColors.current.action.subtle.border.selected.focus
    ) else null


    Column(
        modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = label, style = localTextStyles.current.label.default.medium
        )
        VerticalSpacer(spacing = localDimens.current.container.gap.xxs)
        // The container colour overrides the Card default while the other default card colours
        // stay as they are.
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = localShapes.current.sm,
            colors = CardDefaults.cardColors().copy(containerColor = containerColor),
            border = stroke
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(localDimens.current.container.gap.xxxl)
                    .padding(
                        localDimens.current.container.gap.xxs
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Takes all width the icon leaves free, so long text is laid out before the icon
                // and never pushes it off the row.
                Text(
                    text = text,
                    modifier = Modifier.weight(1f),
                    color = textColor,
                    style = localTextStyles.current.label.default.large
                )
                // Keyed on the painter, so only a switch between the copy and check icons
                // animates. The incoming and outgoing icons both fade over 250 ms and scale
                // between 0.8 and full size.
                AnimatedContent(iconPainter, transitionSpec = {
                    (fadeIn(animationSpec = tween(250), initialAlpha = 0f) + scaleIn(initialScale = 0.8f)).togetherWith(
                        fadeOut(
                            animationSpec = tween(250), targetAlpha = 0f
                        ) + scaleOut(targetScale = 0.8f)
                    )
                }, label = "Copy icon animation") { icon ->
                    Icon(
                        painter = icon, contentDescription = null, modifier = Modifier
                            .clearAndSetSemantics {
                                role = Role.Button
                                onClick { true }
                            }
                            .pointerInput(state, label, text) {
                                // Highlight the border while pressed and copy the text on release
                                detectTapGestures(onPress = {
                                    if (state.value != EDSAppCopyFieldState.Disabled) {
                                        flashing.value = true
                                        // Suspends until the finger lifts or the gesture is
                                        // cancelled. It returns false when the pointer leaves the
                                        // icon or a parent consumes the gesture, and then nothing
                                        // is copied.
                                        val released = tryAwaitRelease()
                                        // Cleared before the copy so the highlight ends on release
                                        // and on cancel alike.
                                        flashing.value = false
                                        if (released) {
                                            // The label becomes the clip description and the text
                                            // is the copied content. This runs again on every
                                            // completed tap, so repeated taps overwrite the
                                            // clipboard entry with the same data.
                                            clipboard.setClipEntry(ClipEntry(ClipData.newPlainText(label, text)))
                                            // This key drives the LaunchedEffect above. Setting it
                                            // is what starts the timed reset, so it must change
                                            // together with the state below.
                                            copied.value = true
                                            state.value = EDSAppCopyFieldState.CopiedToClipboard
                                        }
                                    }
                                })
                            }, tint = textColor
                    )
                }
            }
        }
    }
}



/**
 * Each preview fixes one type and one starting state. In CopiedToClipboard previews, no effect
 * resets the state because copied starts as false.
 */
@Preview(showBackground = false)
@Composable
private fun EDSAppCopyField_Primary_Preview_Enabled_Light_Mode() {
    EDSAppTheme {
        EDSAppCopyFieldImpl(
            type = EDSAppCopyFieldType.Primary,
            label = "Channel",
            state = EDSAppCopyFieldState.Enabled,
            text = "https://tickets.example...",
        )
    }
}

@Preview(showBackground = false)
@Composable
private fun EDSAppCopyField_Primary_Preview_Disabled_Light_Mode() {
    EDSAppTheme {
        EDSAppCopyFieldImpl(
            type = EDSAppCopyFieldType.Primary,
            label = "Channel",
            state = EDSAppCopyFieldState.Disabled,
            text = "https://tickets.example...",
        )
    }
}

@Preview(showBackground = false)
@Composable
private fun EDSAppCopyField_Primary_Preview_CopiedToClipboard_Light_Mode() {
    EDSAppTheme {
        EDSAppCopyFieldImpl(
            type = EDSAppCopyFieldType.Primary,
            label = "Channel",
            state = EDSAppCopyFieldState.CopiedToClipboard,
            text = "https://tickets.example...",
        )
    }
}

@Preview(showBackground = false)
@Composable
private fun EDSAppCopyField_Secondary_Preview_Enabled_Light_Mode() {
    EDSAppTheme {
        EDSAppCopyFieldImpl(
            type = EDSAppCopyFieldType.Secondary,
            label = "Channel",
            state = EDSAppCopyFieldState.Enabled,
            text = "https://tickets.example...",
        )
    }
}

@Preview(showBackground = false)
@Composable
private fun EDSAppCopyField_Secondary_Preview_Disabled_Light_Mode() {
    EDSAppTheme {
        EDSAppCopyFieldImpl(
            type = EDSAppCopyFieldType.Secondary,
            label = "Channel",
            state = EDSAppCopyFieldState.Disabled,
            text = "https://tickets.example...",
        )
    }
}

@Preview(showBackground = false)
@Composable
private fun EDSAppCopyField_Secondary_Preview_CopiedToClipboard_Light_Mode() {
    EDSAppTheme {
        EDSAppCopyFieldImpl(
            type = EDSAppCopyFieldType.Secondary,
            label = "Channel",
            state = EDSAppCopyFieldState.CopiedToClipboard,
            text = "https://tickets.example...",
        )
    }
}

@Preview(showBackground = false)
@Composable
private fun EDSAppCopyField_Primary_Preview_Enabled_Dark_Mode() {
    EDSAppTheme {
        EDSAppCopyFieldImpl(
            type = EDSAppCopyFieldType.Primary,
            label = "Channel",
            state = EDSAppCopyFieldState.Enabled,
            text = "https://tickets.example...",
        )
    }
}

@Preview(showBackground = false)
@Composable
private fun EDSAppCopyField_Primary_Preview_Disabled_Dark_Mode() {
    EDSAppTheme {
        EDSAppCopyFieldImpl(
            type = EDSAppCopyFieldType.Primary,
            label = "Channel",
            state = EDSAppCopyFieldState.Disabled,
            text = "https://tickets.example...",
        )
    }
}

@Preview(showBackground = false)
@Composable
private fun EDSAppCopyField_Primary_Preview_CopiedToClipboard_Dark_Mode() {
    EDSAppTheme {
        EDSAppCopyFieldImpl(
            type = EDSAppCopyFieldType.Primary,
            label = "Channel",
            state = EDSAppCopyFieldState.CopiedToClipboard,
            text = "https://tickets.example...",
        )
    }
}

@Preview(showBackground = false)
@Composable
private fun EDSAppCopyField_Secondary_Preview_Enabled_Dark_Mode() {
    EDSAppTheme {
        EDSAppCopyFieldImpl(
            type = EDSAppCopyFieldType.Secondary,
            label = "Channel",
            state = EDSAppCopyFieldState.Enabled,
            text = "https://tickets.example...",
        )
    }
}

@Preview(showBackground = false)
@Composable
private fun EDSAppCopyField_Secondary_Preview_Disabled_Dark_Mode() {
    EDSAppTheme {
        EDSAppCopyFieldImpl(
            type = EDSAppCopyFieldType.Secondary,
            label = "Channel",
            state = EDSAppCopyFieldState.Disabled,
            text = "https://tickets.example...",
        )
    }
}

@Preview(showBackground = false)
@Composable
private fun EDSAppCopyField_Secondary_Preview_CopiedToClipboard_Dark_Mode() {
    EDSAppTheme {
        EDSAppCopyFieldImpl(
            type = EDSAppCopyFieldType.Secondary,
            label = "Channel",
            state = EDSAppCopyFieldState.CopiedToClipboard,
            text = "https://tickets.example...",
        )
    }
}
