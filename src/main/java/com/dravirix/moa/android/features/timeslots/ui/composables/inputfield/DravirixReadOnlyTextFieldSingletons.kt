/*
 * Holds composable lambdas that draw DravirixReadOnlyTextField with fixed sample text and a
 * down-arrow vector icon, once without and once with an error message. It also holds Surface
 * wrappers that pass each lambda as their content. Each wrapper reuses its inner lambda, so
 * editing an inner one also changes its wrapper.
 */
package com.dravirix.moa.android.features.timeslots.ui.composables.inputfield

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter

internal val readOnlyTextFieldWithIcon = @Composable {
    DravirixReadOnlyTextField(
        text = "Test",
        modifier = Modifier.fillMaxWidth(),
        painter = rememberVectorPainter(
            Icons.Default.ArrowDownward
        ),
        errorMessage = null,
    )
}

internal val surfaceWithIconReadOnly = @Composable {
    Surface (
        content = readOnlyTextFieldWithIcon
    )
}

/**
 * Same arguments as readOnlyTextFieldWithIcon except for a non-null errorMessage, so only the
 * error state differs.
 */
internal val readOnlyTextFieldWithError = @Composable {
    DravirixReadOnlyTextField (
        text = "Test",
        modifier = Modifier.fillMaxWidth(),
        painter = rememberVectorPainter(
            Icons.Default.ArrowDownward
        ),
        errorMessage = "errormessage",
    )
}

internal val surfaceWithErrorReadOnly = @Composable {
    Surface (
        content = readOnlyTextFieldWithError
    )
}
