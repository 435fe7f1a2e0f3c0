/*
 * Holds ready-made composable values for an input-field showcase: five icon slots that each draw a
 * search or close icon from the current icon theme, one column body that lays out five labeled
 * input-field examples, and one wrapper around EDSAppPatternLibraryInputFieldView. The column body
 * passes the icon values into the leading and trailing content slots of its fields. Each example
 * keeps its own text in remembered state. A field's onValueChanged writes typed text back into
 * that state, which in turn supplies the field's value.
 */
package com.dravirix.moa.android.core.ui.patternlibrary.inputfield

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.dravirix.moa.android.core.ui.composables.inputfield.EDSAppInputField
import com.dravirix.moa.android.core.ui.composables.spacer.VerticalSpacer
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.core.ui.theme.tokens.icons.localIcons
import com.dravirix.moa.android.core.ui.theme.typography.localTextStyles

/**
 * Bundle of options showing what can be done in regards to InputField configuration
 */
@Suppress("MaxLineLength", "MagicNumber", "ktlint:standard:max-line-length", "LongMethod")
object ComposableSingletonsEDSAppPatternLibraryInputFieldView {
    /**
     * Search icon used as the leading slot of the first Search example; contentDescription is
     * null, so accessibility services treat it as decorative.
     */
    internal val `lambda$1014490194`: @Composable (() -> Unit) =
        {
            Icon(
                painter = localIcons.current.action.search,
                contentDescription = null,
            )
        }
    /**
     * Close icon placed in the trailing slot of the Error State example; as with every icon here,
     * the painter is read from localIcons.current when it composes, so it follows whichever icon
     * set is provided at that point.
     */
    internal val `lambda$229465172`: @Composable (() -> Unit) =
        {
            Icon(
                painter = localIcons.current.action.close,
                contentDescription = null,
            )
        }
    /**
     * Close icon for the trailing slot of the first Search example, paired with
     * `lambda$1014490194` on the leading side.
     */
    internal val `lambda$1648789203`: @Composable (() -> Unit) =
        {
            Icon(
                painter = localIcons.current.action.close,
                contentDescription = null,
            )
        }
    /**
     * Search icon for the leading slot of the Alternative example; it draws the same painter as
     * `lambda$1014490194` but is a separate value.
     */
    internal val `lambda$_1824157868`: @Composable (() -> Unit) =
        {
            Icon(
                painter = localIcons.current.action.search,
                contentDescription = null,
            )
        }
    /**
     * Close icon for the trailing slot of the Alternative example.
     */
    internal val `lambda$_1189858859`: @Composable (() -> Unit) =
        {
            Icon(
                painter = localIcons.current.action.close,
                contentDescription = null,
            )
        }
    /**
     * Column body with five examples, each a label text followed by a full-width field, with a
     * medium container gap between examples. Each field reads its value from its own remembered
     * state, and its onValueChanged writes the new text back into that state, so the two stay in
     * step. The states are remembered without keys, so edits survive recomposition but reset once
     * this body leaves composition. The placeholder example starts with no text, unlike the
     * others. The error example passes hasError as a constant true, so it stays in error whatever
     * is typed.
     */
    internal val `lambda$562556106`: @Composable (ColumnScope.() -> Unit) =
        {
            var defaultState by remember { mutableStateOf("Default") }
            var placeholderState by remember { mutableStateOf("") }
            var leadingAndTrailingIconsState by remember { mutableStateOf("With painter icons") }
            var withErrorMessageState by remember { mutableStateOf("Invalid value") }
            var leadingAndTrailingIconsAlternativeState by remember { mutableStateOf("With vector icons") }
            EDSAppText(
                text = "Default",
                style = localTextStyles.current.label.emphasize.medium,
            )
            EDSAppInputField(
                value = defaultState,
                onValueChanged = {
                    defaultState = it
                },
                modifier = Modifier.fillMaxWidth(),
                label = "Default",
            )
            VerticalSpacer(localDimens.current.container.gap.md)
            EDSAppText(
                text = "Placeholder",
                style = localTextStyles.current.label.emphasize.medium,
            )
            EDSAppInputField(
                value = placeholderState,
                onValueChanged = {
                    placeholderState = it
                },
                modifier = Modifier.fillMaxWidth(),
                label = "Email",
                placeholder = "name@company.example",
            )
            VerticalSpacer(localDimens.current.container.gap.md)
            EDSAppText(
                text = "Start + End Content Slots",
                style = localTextStyles.current.label.emphasize.medium,
            )
            EDSAppInputField(
                value = leadingAndTrailingIconsState,
                onValueChanged = {
                    leadingAndTrailingIconsState = it
                },
                modifier = Modifier.fillMaxWidth(),
                label = "Search",
                leadingContent = `lambda$1014490194`,
                trailingContent = `lambda$1648789203`,
            )
            VerticalSpacer(localDimens.current.container.gap.md)
            EDSAppText(
                text = "Error State",
                style = localTextStyles.current.label.emphasize.medium,
            )
            EDSAppInputField(
                value = withErrorMessageState,
                onValueChanged = {
                    withErrorMessageState = it
                },
                modifier = Modifier.fillMaxWidth(),
                label = "Email",
                hint = "Please enter a valid email",
                trailingContent = `lambda$229465172`,
                hasError = true,
            )
            VerticalSpacer(localDimens.current.container.gap.md)
            EDSAppText(
                text = "Start + End Content Slots (Alternative)",
                style = localTextStyles.current.label.emphasize.medium,
            )
            EDSAppInputField(
                value = leadingAndTrailingIconsAlternativeState,
                onValueChanged = {
                    leadingAndTrailingIconsAlternativeState = it
                },
                modifier = Modifier.fillMaxWidth(),
                label = "Search",
                leadingContent = `lambda$_1824157868`,
                trailingContent = `lambda$_1189858859`,
            )
        }
    /**
     * Wraps EDSAppPatternLibraryInputFieldView in a no-argument composable value.
     */
    internal val `lambda$929601330`: @Composable (() -> Unit) =
        {
            EDSAppPatternLibraryInputFieldView()
        }
}
