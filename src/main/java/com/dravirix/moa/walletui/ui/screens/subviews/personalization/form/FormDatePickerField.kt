/*
 * Renders a labelled date field for a personalization form, backed by a SingleField that supplies
 * the current LocalDate, its error and an updateValue callback. The card shows the formatted date
 * with a calendar icon, and tapping it sets a local flag that opens a Material 3 date picker
 * dialog. Confirming the dialog turns the picked milliseconds back into a LocalDate and hands it
 * to updateValue, so the field's owner, not this composable, holds the date. Two previews show a
 * filled, editable field and an empty field with an error.
 */
package com.dravirix.moa.walletui.ui.screens.subviews.personalization.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.i18n.asTranslatable
import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.models.PersonalizationField
import com.dravirix.moa.walletui.ui.common.cards.WalletCard
import com.dravirix.moa.walletui.ui.common.dividers.VerticalSpacer
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.common.icon.rememberIconResourceMapper
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppShapes
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.utils.TimeUtils
import kotlinx.datetime.LocalDate

@Composable
internal fun FormDatePickerField(
    localDateParams: PersonalizationFormField.SingleField<LocalDate>,
    label: WalletTextRes,
    modifier: Modifier = Modifier,
) {
    // Dialog visibility is kept with remember, so it lasts only as long as this composition and is
    // not part of the form field's state.
    var showDatePicker by remember { mutableStateOf(false) }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        // The label sits above the card in the small body style, with a mini gap before the
        // tappable area.
        WalletText(
            text = rememberLocalizedTextRes(label),
            style = LocalAppTypography.current.bodySmall,
        )
        VerticalSpacer(LocalAppSizes.current.mini)

        // Builds on the caller's modifier, stretches the card to full width and keeps it at least
        // as tall as a Material text field, so an empty value still leaves a tappable target.
        val fieldModifier = modifier
            .fillMaxWidth()
            .heightIn(min = TextFieldDefaults.MinHeight)
        // The whole card is the click target; it only raises the flag, and the dialog below reacts
        // on the next recomposition.
        WalletCard(
            modifier = fieldModifier,
            onClick = { showDatePicker = true },
        ) {
            // A null value gives null text, which the orEmpty call below turns into an empty
            // string rather than a placeholder.
            val text = localDateParams.value?.let { TimeUtils.formatLocalDate(it) }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(LocalAppSizes.current.small),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                WalletText(
                    text = text.orEmpty(),
                    color = LocalAppColorScheme.current.typo,
                )

                // The icon is decorative, so it has no content description for accessibility
                // services.
                Icon(
                    painter = rememberIconResourceMapper().painterResourceFromEnum(IconResourceEnum.CALENDAR_SHARE),
                    contentDescription = null,
                    tint = LocalAppColorScheme.current.typo,
                )
            }
        }

        // Error text is passed through unchanged; how a null error is shown is left to
        // FormErrorText.
        FormErrorText(
            errorMessage = localDateParams.error,
            modifier = Modifier.fillMaxWidth(),
        )

        // Because the picker state is created inside this branch, it leaves the composition when
        // the dialog closes and is rebuilt on each opening, so the initial selection always
        // reflects the field's current value.
        if (showDatePicker) {
            // Epoch days are scaled by 86,400,000 ms per day, for example day 10 becomes
            // 864,000,000 ms; a null value leaves the picker with no preselected date.
            val datePickerState = rememberDatePickerState(
                initialSelectedDateMillis = localDateParams.value?.toEpochDays()?.times(86400000L),
            )

            // There is no dismiss button; tapping outside or pressing back only clears the flag
            // and leaves the value unchanged.
            DatePickerDialog(
                onDismissRequest = { showDatePicker = false },
                confirmButton = {
                    TextButton(
                        onClick = {
                            // Selected millis are converted back to whole epoch days
                            val selectedDate = datePickerState.selectedDateMillis
                                ?.let { (it / 1000 / 86400).toInt() }
                                ?.let { LocalDate.fromEpochDays(it) }

                            if (selectedDate != null) {
                                // Only a non-null selection is written back. Pressing OK with
                                // nothing selected just closes the dialog. The reverse of the
                                // initial scaling holds for whole days, for example 864,000,000 /
                                // 1000 / 86400 gives day 10 again.
                                localDateParams.updateValue(selectedDate)
                            }
                            showDatePicker = false
                        },
                    ) {
                        // The confirm label uses the accent colour, matching the picker's
                        // navigation arrows.
                        WalletText(
                            text = rememberLocalizedTextRes(WalletTextRes.button_ok),
                            color = LocalAppColorScheme.current.accent,
                        )
                    }
                },
                shape = LocalAppShapes.current.medium,
                colors = DatePickerDefaults.colors(
                    containerColor = LocalAppColorScheme.current.background
                ),
            ) {
                // Every picker colour is mapped onto the app colour scheme so the dialog follows
                // the active theme. The selected day uses the primary container with
                // background-coloured text for contrast.
                DatePicker(
                    state = datePickerState,
                    colors = DatePickerDefaults.colors(
                        containerColor = LocalAppColorScheme.current.background,
                        titleContentColor = LocalAppColorScheme.current.typo,
                        headlineContentColor = LocalAppColorScheme.current.typo,
                        weekdayContentColor = LocalAppColorScheme.current.tabIndicator,
                        subheadContentColor = LocalAppColorScheme.current.typo,
                        navigationContentColor = LocalAppColorScheme.current.accent,
                        yearContentColor = LocalAppColorScheme.current.typo,
                        disabledYearContentColor = LocalAppColorScheme.current.typo,
                        currentYearContentColor = LocalAppColorScheme.current.typo,
                        selectedYearContentColor = LocalAppColorScheme.current.typo,
                        disabledSelectedYearContentColor = LocalAppColorScheme.current.typo,
                        selectedYearContainerColor = LocalAppColorScheme.current.typo,
                        disabledSelectedYearContainerColor = LocalAppColorScheme.current.typo,
                        dayContentColor = LocalAppColorScheme.current.typo,
                        disabledDayContentColor = LocalAppColorScheme.current.typo,
                        selectedDayContentColor = LocalAppColorScheme.current.background,
                        disabledSelectedDayContentColor = LocalAppColorScheme.current.typo,
                        selectedDayContainerColor = LocalAppColorScheme.current.primary,
                        disabledSelectedDayContainerColor = LocalAppColorScheme.current.typo,
                        todayContentColor = LocalAppColorScheme.current.tabIndicator,
                        todayDateBorderColor = LocalAppColorScheme.current.tabIndicator,
                        dayInSelectionRangeContentColor = LocalAppColorScheme.current.accent,
                        dayInSelectionRangeContainerColor = LocalAppColorScheme.current.accent,
                        dividerColor = LocalAppColorScheme.current.typo,
                        dateTextFieldColors = null,
                    ),
                    showModeToggle = false,
                )
            }
        }
    }
}

/**
 * Holds the date in mutable state and writes it back through updateValue, so confirming a date in
 * interactive preview updates the shown text.
 */
@Preview
@Composable
private fun Preview_FormDatePickerField_Dravirix() {
    // Starts from a fixed epoch day so the card shows a formatted value instead of an empty
    // string.
    var datePickerValue by remember { mutableStateOf(LocalDate.fromEpochDays(19280)) }

    // Previews the field under the theme with its flag set, next to the default theme below.
    DynamicWalletAppTheme(isMOA = true) {
        FormDatePickerField(
            modifier = Modifier.fillMaxWidth(),
            label = WalletTextRes.entries.first(),
            localDateParams = PersonalizationFormField.SingleField(
                value = datePickerValue,
                error = null,
                evaluateValidity = { true },
                formattedRepresentation = { datePickerValue.toString() },
                updateValue = { datePickerValue = it },
                personalizationField = PersonalizationField.DATE_OF_BIRTH,
            ),
        )
    }
}

/**
 * Covers the empty state: no value, so the card text is empty and the picker opens without a
 * selection, plus an error text to show error rendering.
 */
@Preview
@Composable
private fun Preview_FormDatePickerField_Wallet() {
    DynamicWalletAppTheme {
        FormDatePickerField(
            modifier = Modifier.fillMaxWidth(),
            label = WalletTextRes.entries.first(),
            localDateParams = PersonalizationFormField.SingleField<LocalDate>(
                value = null,
                error = WalletTextRes.entries.last().asTranslatable(),
                evaluateValidity = { true },
                formattedRepresentation = { null },
                updateValue = {},
                personalizationField = PersonalizationField.DATE_OF_BIRTH,
            ),
        )
    }
}
