package com.dravirix.moa.android.core.ui.composables.copyfield

/**
 * Defines the possible visual and interaction states of the copy field component.
 *
 * These states control several aspects of the component behavior:
 *
 * - **Interaction availability**
 * - **Visual appearance**
 *
 * Semantics of the states:
 *
 * - [EDSAppCopyFieldState.Enabled] → Default interactive state. The component responds to taps and
 *   can copy its value to the clipboard.
 *
 * - [EDSAppCopyFieldState.Disabled] → Non-interactive state. Taps are ignored and the value cannot
 *   be copied.
 *
 * - [EDSAppCopyFieldState.CopiedToClipboard] → State entered when the user taps the component
 *   and its value is copied to the clipboard.
 */
sealed interface EDSAppCopyFieldState {
    /**
     * The component is available and ready for interaction.
     *
     * User can tap the cell to copy its value to the clipboard.
     */
    object Enabled : EDSAppCopyFieldState

    /**
     * The component is unavailable and must not respond to user interaction.
     *
     * Any tap gesture is ignored and the cell does not provide a visual highlight.
     */
    object Disabled : EDSAppCopyFieldState

    /**
     * The cell was tapped and its value was copied to the clipboard.
     */
    object CopiedToClipboard : EDSAppCopyFieldState
}
