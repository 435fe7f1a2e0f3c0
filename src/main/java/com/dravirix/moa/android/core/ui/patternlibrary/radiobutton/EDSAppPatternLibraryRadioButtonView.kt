/*
 * Shows a scrollable demo page of radio-button groups for the pattern library. The public
 * composable stacks one titled section holding three groups, with the medium container gap between
 * them. The delivery and payment groups each keep their own remembered string as the current
 * choice. Each button is selected when that string equals its key, and its click writes the key
 * back, so recomposition moves the mark. The third group draws fixed, disabled buttons with no
 * click handler, and a preview renders the page inside the app theme.
 */
package com.dravirix.moa.android.core.ui.patternlibrary.radiobutton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.dravirix.moa.android.core.ui.composables.radiobutton.EDSAppRadioButton
import com.dravirix.moa.android.core.ui.composables.spacer.VerticalSpacer
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.patternlibrary.EDSAppPatternSection
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.core.ui.theme.typography.localTextStyles

@Composable
fun EDSAppPatternLibraryRadioButtonView(
    modifier: Modifier = Modifier
) {
    // Gap sizes are read from the composition's current dimension values, so they follow whatever
    // the surrounding composition supplies.
    val spacer = localDimens.current.container.gap

    // The column scrolls vertically, so all three groups stay reachable when together they are
    // taller than the screen.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        EDSAppPatternSection(
            key = "RadioButtonSection",
            title = "Radio Button",
            modifier = Modifier.fillMaxWidth()
        ) {
            DeliveryMethodRadioButtons()
            VerticalSpacer(spacing = spacer.md)
            PaymentMethodRadioButtons()
            VerticalSpacer(spacing = spacer.md)
            DisabledRadioButtons()
        }
    }
}

@Composable
private fun DeliveryMethodRadioButtons() {
    val spacer = localDimens.current.container.gap
    // Starts on "mobile", so "Mobile ticket" is shown selected first; remember keeps the choice
    // across recompositions of this group.
    val selectedOption = remember { mutableStateOf("mobile") }

    EDSAppText(
        text = "Delivery method",
        style = localTextStyles.current.label.emphasize.medium
    )
    VerticalSpacer(spacing = spacer.xxs)

    // Tapping "Print at home" sets the state to "print"; on recomposition only that button
    // compares equal, so exactly one of the three is marked.
    EDSAppRadioButton(
        labelText = "Mobile ticket",
        selected = selectedOption.value == "mobile",
        onClick = { selectedOption.value = "mobile" }
    )
    EDSAppRadioButton(
        labelText = "Print at home",
        selected = selectedOption.value == "print",
        onClick = { selectedOption.value = "print" }
    )
    EDSAppRadioButton(
        labelText = "Postal delivery",
        selected = selectedOption.value == "postal",
        onClick = { selectedOption.value = "postal" }
    )
}

@Composable
private fun PaymentMethodRadioButtons() {
    val spacer = localDimens.current.container.gap
    // Holds state separate from the delivery group and starts at "card", so a choice in one group
    // never changes the other.
    val selectedOption = remember { mutableStateOf("card") }

    EDSAppText(
        text = "Payment method",
        style = localTextStyles.current.label.emphasize.medium
    )
    VerticalSpacer(spacing = spacer.xxs)

    EDSAppRadioButton(
        labelText = "Credit card",
        selected = selectedOption.value == "card",
        onClick = { selectedOption.value = "card" }
    )
    EDSAppRadioButton(
        labelText = "PayPal",
        selected = selectedOption.value == "paypal",
        onClick = { selectedOption.value = "paypal" }
    )
    EDSAppRadioButton(
        labelText = "Bank transfer",
        selected = selectedOption.value == "bank",
        onClick = { selectedOption.value = "bank" }
    )
}

@Composable
private fun DisabledRadioButtons() {
    val spacer = localDimens.current.container.gap

    EDSAppText(
        text = "Unavailable options",
        style = localTextStyles.current.label.emphasize.medium
    )
    VerticalSpacer(spacing = spacer.xxs)

    // Passes enabled false and no click handler, so this button shows the disabled unselected look
    // and cannot change.
    EDSAppRadioButton(
        labelText = "Express shipping",
        selected = false,
        enabled = false,
        onClick = null
    )
    // Selected is a constant true, so this button shows the disabled selected look on every
    // recomposition.
    EDSAppRadioButton(
        labelText = "Same day delivery",
        selected = true,
        enabled = false,
        onClick = null
    )
}

@Preview
@Composable
private fun Preview_EDSAppPatternLibraryRadioButtonView() {
    EDSAppTheme {
        EDSAppPatternLibraryRadioButtonView()
    }
}
