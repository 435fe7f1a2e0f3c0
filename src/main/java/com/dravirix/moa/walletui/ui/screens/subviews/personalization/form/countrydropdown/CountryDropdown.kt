/*
 * Renders a labelled country picker bound to a personalization form field. It shows a small-text
 * label, then a spacer of the theme's mini size, then a Dropdown fed by the field's options,
 * current value and error message. Choosing a country writes it into the field and then re-runs
 * the field's validation.
 */
package com.dravirix.moa.walletui.ui.screens.subviews.personalization.form.countrydropdown

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.dividers.VerticalSpacer
import com.dravirix.moa.walletui.ui.common.dropdown.Dropdown
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.screens.subviews.personalization.form.PersonalizationFormField
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography

@Composable
public fun CountryDropdown(
    params: PersonalizationFormField.OptionsField<FormCountry>,
    label: WalletTextRes,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        WalletText(
            text = rememberLocalizedTextRes(label),
            style = LocalAppTypography.current.bodySmall,
        )

        VerticalSpacer(height = LocalAppSizes.current.mini)

        val value: FormCountry? = params.value
        val countries = params.options
        val errorMessage = params.error

        // The selection callback is remembered per params instance, so a new field object gets a
        // fresh lambda. The label lambda never reads params, so it is remembered once and shows
        // each option's country name.
        Dropdown(
            options = countries,
            selectedOption = value,
            onOptionSelected = remember(params) {{ country ->
                country?.let {
                    // A null selection changes neither the value nor the validation state.
                    // Otherwise the value is set first, so evaluateValidity checks the new
                    // country.
                    params.updateValue(country)
                    params.evaluateValidity()
                }
            }},
            getLabelFromOption = remember { { it.country } },
            placeholderText = "Bitte wählen",
            errorMessage = errorMessage,
        )
    }
}
