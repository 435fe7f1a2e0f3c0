/*
 * Handles presses on a copy text field. When the state is Disabled, a press does nothing.
 * Otherwise, each press copies the text to the clipboard, sets the state to CopiedToClipboard,
 * sets copied, and keeps isPressed true until the pointer lifts.
 */
package com.dravirix.moa.walletui.ui.common.textfield

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

internal class CopyTextFieldCopyTextFieldClosure2x1x1x2x2x1(
    private val clipboard: ClipboardManager,
    private val text: String,
    private val state: MutableState<CopyTextFieldState>,
    private val copied: MutableState<Boolean>,
    private val isPressed: MutableState<Boolean>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() = detectTapGestures(
        onPress = {
            if (state.value == CopyTextFieldState.Disabled) return@detectTapGestures

            state.value = CopyTextFieldState.CopiedToClipboard

            clipboard.setText(AnnotatedString(text))
            copied.value = true
            isPressed.value = true

            try {
                // Suspends until the pointer is lifted, or throws if the press is cancelled.
                awaitRelease()
            } finally {
                // Runs in a finally block, so a cancelled press also clears isPressed.
                isPressed.value = false
            }

        }
    )
}
