/*
 * Defines composable lambdas for DravirixTextField in three states: filled with no error, filled
 * with an error message, and empty with a hint. Each uses the ic_dropdown_arrow drawable from this
 * module's R and an onValueChanged that ignores its input. Since value is a constant, typing never
 * changes the shown text. Matching Surface wrappers reuse each lambda as their content.
 */
package com.dravirix.moa.android.features.timeslots.ui.composables.inputfield

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.dravirix.moa.android.features.timeslots.R

internal val textFieldDefault = @Composable {
    DravirixTextField (
        value = "Test",
        onValueChanged = { },
        modifier = Modifier.fillMaxWidth(),
        painter = painterResource(R.drawable.ic_dropdown_arrow),
        errorMessage = null
    )
}

internal val surfaceWithTextField = @Composable {
    Surface (
        content = textFieldDefault
    )
}

internal val textFieldWithError = @Composable {
    DravirixTextField(
        value = "Test",
        onValueChanged = { },
        modifier = Modifier.fillMaxWidth(),
        painter = painterResource(R.drawable.ic_dropdown_arrow),
        errorMessage = "errormessage"
    )
}

internal val surfaceWithError = @Composable {
    Surface (
        content = textFieldWithError
    )
}

/**
 * Unlike the other two, value is empty and errorMessage is omitted, so it takes whatever default
 * DravirixTextField declares.
 */
internal val textFieldWithHint = @Composable {
    DravirixTextField(
        value = "",
        onValueChanged = { },
        modifier = Modifier.fillMaxWidth(),
        painter = painterResource(R.drawable.ic_dropdown_arrow),
        hint = "my hint"
    )
}

internal val surfaceWithHint = @Composable {
    Surface (
        content = textFieldWithHint
    )
}
