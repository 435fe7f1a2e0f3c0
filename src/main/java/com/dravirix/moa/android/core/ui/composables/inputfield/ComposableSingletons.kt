package com.dravirix.moa.android.core.ui.composables.inputfield

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dravirix.moa.android.core.ui.theme.tokens.icons.localIcons

/**
 * Composable lambdas shared by the read-only input field previews.
 */
internal object ComposableSingletons {
    internal val dropDownIcon: @Composable () -> Unit = @Composable {
        Icon(localIcons.current.action.dropDown, null)
    }

    /**
     * Arguments are positional: label, modifier, then the trailing icon in fourth place, no error
     * message and the error flag false.
     */
    internal val readOnlyTextField: @Composable () -> Unit = @Composable {
        EDSAppReadOnlyTextField(
            "Test",
            Modifier.fillMaxWidth(),
            null,
            dropDownIcon,
            null, null, null,
            false
        )
    }

    /**
     * Wrapped in a Surface so the field is drawn on a theme background.
     */
    internal val readOnlyTextFieldSurface: @Composable () -> Unit = @Composable {
        Surface(content = readOnlyTextField)
    }

    /**
     * Kept separate from `dropDownIcon` so the error preview has its own lambda, though both draw
     * the same icon.
     */
    internal val errorDropDownIcon: @Composable () -> Unit = @Composable {
        Icon(localIcons.current.action.dropDown, null)
    }

    /**
     * Same as the plain field but with an error message and the error flag true.
     */
    internal val errorReadOnlyTextField: @Composable () -> Unit = @Composable {
        EDSAppReadOnlyTextField(
            "Test",
            Modifier.fillMaxWidth(),
            null, errorDropDownIcon, null, null, "errormessage",
            true
        )
    }

    internal val errorReadOnlyTextFieldSurface: @Composable () -> Unit = @Composable {
        Surface(content = errorReadOnlyTextField)
    }
}
