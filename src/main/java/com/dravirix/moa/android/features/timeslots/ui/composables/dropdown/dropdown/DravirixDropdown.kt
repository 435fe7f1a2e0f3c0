/*
 * Renders a generic single-select dropdown: a read-only text field anchors an exposed menu listing
 * a null placeholder entry followed by the caller's options. Only the open or closed state is held
 * here. The selection comes in through selectedOption and goes out through onOptionSelected, so
 * the caller must pass the chosen value back for the field's label to change. Picking any entry
 * reports it, or null for the placeholder, and then closes the menu. A preview shows three string
 * options with nothing selected.
 */
package com.dravirix.moa.android.features.timeslots.ui.composables.dropdown.dropdown

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.dravirix.moa.android.features.timeslots.R
import com.dravirix.moa.android.features.timeslots.ui.composables.inputfield.DravirixReadOnlyTextField
import com.dravirix.moa.android.features.timeslots.ui.composables.text.DravirixText
import com.dravirix.moa.android.features.timeslots.ui.theme.DravirixAppDesignTheme
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalColors
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalSpacing

@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Deprecated(message = "Replace With DRAVIRIX.Arc implementation")
fun <T> DravirixDropdown(
    options: List<T>,
    selectedOption: T?,
    onOptionSelected: (T?) -> Unit,
    getLabelFromOption: (T) -> String,
    placeholderText: String,
    modifier: Modifier = Modifier,
    errorMessage: String? = null,

) {
    // The controller can be null, hence the safe call when the keyboard is hidden on each toggle.
    val keyboardController = LocalSoftwareKeyboardController.current

    // remember keeps this flag across recompositions but not across configuration changes, so a
    // rotated screen reopens with the menu closed.
    var expanded by remember { mutableStateOf(false) }

    // A leading null entry shows the placeholder and lets the selection be cleared
    val optionsWithNulls = listOf<T?>(null) + options

    // The Boolean passed to onExpandedChange is ignored and the flag is simply flipped, so each
    // tap on the anchor opens or closes the menu.
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = {

            keyboardController?.hide()

            expanded = !expanded
        },
        modifier = modifier
    ) {

        // With no selection the placeholder is shown. PrimaryNotEditable makes this field the
        // menu's anchor without treating it as an editable text input.
        DravirixReadOnlyTextField(
            text = selectedOption?.let { getLabelFromOption(it) } ?: placeholderText,
            modifier = Modifier
                .fillMaxWidth()
                .menuAnchor(
                    type = ExposedDropdownMenuAnchorType.PrimaryNotEditable
                ),
            painter = painterResource(R.drawable.ic_dropdown_arrow),
            errorMessage = errorMessage
        )

        // The spacing token s1 serves both as the border width here and as the divider thickness
        // below.
        val spacingSizes = LocalSpacing.current
        val colorScheme = LocalColors.current
        val dropdownBorderStroke = BorderStroke(
            spacingSizes.s1,
            colorScheme.content.page.alternateDefault
        )

        // IntrinsicSize.Min sizes the menu from its content's minimum intrinsic width instead of
        // stretching it to the anchor's width.
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = remember { { expanded = false } },
            modifier = Modifier.width(IntrinsicSize.Min),
            containerColor = colorScheme.background.container.alternateListingDefault,
            border = dropdownBorderStroke,
        ) {
            // The index is used only to place dividers between entries.
            optionsWithNulls.forEachIndexed { index, option ->

                val label = option?.let { getLabelFromOption(it) } ?: placeholderText
                // Each item gets horizontal padding from the s8 spacing token and no vertical
                // padding.
                val padding = PaddingValues(horizontal = LocalSpacing.current.s8)

                // Keying on onOptionSelected and option rebuilds the handler when either changes.
                // Without the keys, a remembered lambda could keep calling an earlier callback.
                val resetSelectionAndDismiss = remember(onOptionSelected, option) {
                    {
                        // Picking the placeholder entry calls onOptionSelected with null.
                        onOptionSelected(option)
                        // The menu closes only after the selection is reported.
                        expanded = false
                    }
                }

                DropdownMenuItem(
                    text = {
                        DravirixText(
                            style = TextStyle(
                                fontSize = 16.sp,
                                fontWeight = FontWeight(400),
                                fontFamily = FontFamily(Font(R.font.roboto_variable_font)),
                                lineHeight = 18.sp
                            ),
                            text = label
                        )
                    },
                    onClick = resetSelectionAndDismiss,
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = padding,
                    interactionSource = null
                )

                // There is no divider after the last entry. With three options the list holds four
                // entries, lastIndex is 3, and dividers follow indices 0, 1 and 2.
                if (index != optionsWithNulls.lastIndex) {
                    HorizontalDivider(
                        thickness = LocalSpacing.current.s1
                    )
                }
            }
        }
    }
}

/**
 * The identity label mapping and null selection make the field show "Select an option".
 */
@Preview
@Composable
private fun Preview_Dropdown() {
    DravirixAppDesignTheme {
        DravirixDropdown(
            options = listOf("Option 1", "Option 2", "Option 3"),
            selectedOption = null,
            onOptionSelected = {},
            getLabelFromOption = { it },
            placeholderText = "Select an option",
        )
    }
}
