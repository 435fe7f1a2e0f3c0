/*
 * Renders a generic single-choice dropdown using the Material3 exposed dropdown box. A read-only
 * text field acts as the anchor, and a menu lists a leading null entry followed by the options.
 * The composable keeps only the open or closed state. The selection belongs to the caller: a
 * picked row is passed to onOptionSelected, and the field's text changes only when the caller
 * supplies a new selectedOption.
 */
package com.dravirix.moa.walletui.ui.common.dropdown

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Divider
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravirix.moa.walletui.i18n.WalletTranslatable
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.common.textfield.ReadOnlyTextField
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Picking the null row calls onOptionSelected with null, so the caller must handle a cleared
 * selection.
 */
@Composable
fun <T> Dropdown(
    options: ImmutableList<T>,
    selectedOption: T?,
    onOptionSelected: (T?) -> Unit,
    getLabelFromOption: (T) -> String,
    placeholderText: String,
    modifier: Modifier = Modifier,
    errorMessage: WalletTranslatable? = null
) {
    // The controller can be null, which is why the hide call uses a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    // The menu starts closed and keeps its open state across recompositions.
    val expanded = remember { mutableStateOf(false) }

    // A leading null entry lets the user clear the selection
    val displayOptions = persistentListOf<T?>(null) + options

    // The box's requested value is ignored; each request flips the current state instead.
    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = {
            keyboardController?.hide()
            expanded.value = !expanded.value
        },
        modifier = modifier
    ) {
        // With no selection, the field shows placeholderText, the same label used for the null
        // row.
        val text = selectedOption?.let { option -> getLabelFromOption(option) } ?: placeholderText
        // PrimaryNotEditable makes the field a non-typing anchor, so tapping it only opens or
        // closes the menu.
        ReadOnlyTextField(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable),
            iconImageVector = Icons.Filled.ArrowDropDown,
            errorMessage = errorMessage
        )

        ExposedDropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            modifier = Modifier.width(IntrinsicSize.Min),
            containerColor = LocalAppColorScheme.current.cardBackgroundShade,
            border = BorderStroke(1.dp, LocalAppColorScheme.current.cardOutline),
        ) {
            // For options [A, B], displayOptions is [null, A, B]: three rows, with the first
            // labelled placeholderText.
            displayOptions.forEachIndexed { index, item ->
                DropdownMenuItem(
                    onClick = {
                        onOptionSelected(item)
                        expanded.value = false
                    },
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(LocalAppSizes.current.default, 0.dp),
                ) {
                    val itemText = item?.let { option -> getLabelFromOption(option) } ?: placeholderText
                    WalletText(text = itemText, color = LocalAppColorScheme.current.typo)
                }

                // Dividers go only between rows; three rows get dividers after indices 0 and 1.
                if (index != displayOptions.lastIndex) {
                    Divider(
                        modifier = Modifier.padding(
                            horizontal = 0.dp,
                            vertical = LocalAppSizes.current.mini
                        )
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview_Dropdown() {
    DynamicWalletAppTheme {
    }
}
