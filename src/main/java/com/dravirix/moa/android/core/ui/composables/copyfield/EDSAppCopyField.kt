package com.dravirix.moa.android.core.ui.composables.copyfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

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
