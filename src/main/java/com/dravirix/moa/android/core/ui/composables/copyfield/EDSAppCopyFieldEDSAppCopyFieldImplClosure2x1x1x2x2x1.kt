package com.dravirix.moa.android.core.ui.composables.copyfield

import android.content.ClipData
import android.content.ClipDescription

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard

/**
 * Pointer handler used to intercept press interactions on the copy field.
 *
 * When the user presses the component, this handler performs the following actions:
 *  - Updates the component state to [EDSAppCopyFieldState.CopiedToClipboard]
 *  - Stores the content into the clipboard
 *  - Updates internal UI state to reflect the "copied" and pressed states
 */
internal class EDSAppCopyFieldEDSAppCopyFieldImplClosure2x1x1x2x2x1(
    private val clipboard: Clipboard,
    private val label: String,
    private val text: String,
    private val stateDelegate: MutableState<EDSAppCopyFieldState>,
    private val copiedDelegate: MutableState<Boolean>,
    private val isPressedDelegate: MutableState<Boolean>,
) : PointerInputEventHandler {

    /**
     * Acts on press rather than tap completion, so the copy happens as soon as the finger goes
     * down, even if the gesture is later cancelled.
     */
    override suspend fun PointerInputScope.invoke() = detectTapGestures(
        onPress = {
            // Ignore interaction when component is disabled
            if (stateDelegate.value == EDSAppCopyFieldState.Disabled) {
                // Returning here skips the clipboard write and leaves the pressed highlight off,
                // so a disabled field gives no feedback.
                return@detectTapGestures
            }

            // Update component state to reflect copy action
            stateDelegate.value = EDSAppCopyFieldState.CopiedToClipboard
            // Store data into device clipboard
            clipboard.setClipEntry(
                ClipEntry(
                    ClipData(
                        label,
                        arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN),
                        ClipData.Item(text)
                    )
                )
            )
            // Switch the internal copied state to show the "copied" visual
            copiedDelegate.value = true
            // Switch the internal pressed state to show the highlighted visual
            isPressedDelegate.value = true
            try {
                // Wait until the gesture is released
                awaitRelease()
            } finally {
                // Runs on release and on cancellation alike, so the highlight is never left on;
                // the copied flag and CopiedToClipboard state are not reset here.
                isPressedDelegate.value = false
            }
        }
    )
}
