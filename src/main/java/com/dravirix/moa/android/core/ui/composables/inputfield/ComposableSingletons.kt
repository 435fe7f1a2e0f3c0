/*
 * Holds composable lambdas that build fixed sample states of the read-only and editable input
 * fields, each stored in an object property so every read returns the same lambda instance. Most
 * samples are split into three parts: an icon lambda, a field lambda that passes that icon as
 * leading or trailing content, and a wrapper that draws the field inside a Material Surface.
 * Values are constant strings and change callbacks are empty, so edits never alter what is shown.
 * Some wrappers refer to lambdas declared after them; this works because a property is only read
 * when the enclosing lambda runs.
 */
package com.dravirix.moa.android.core.ui.composables.inputfield

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dravirix.moa.android.core.ui.theme.tokens.icons.LocalIcons
import com.dravirix.moa.android.core.ui.theme.tokens.icons.localIcons

/**
 * Composable lambdas shared by the read-only input field previews.
 */
internal object ComposableSingletons {
    /**
     * A null content description marks the arrow as decorative, so accessibility services skip it.
     */
    internal val dropDownIcon: @Composable () -> Unit = @Composable {
        Icon(localIcons.current.action.dropDown, null)
    }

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

    internal val readOnlyTextFieldSurface: @Composable () -> Unit = @Composable {
        // Surface supplies the Material background and content colour that the field is drawn
        // against.
        Surface(content = readOnlyTextField)
    }

    internal val errorDropDownIcon: @Composable () -> Unit = @Composable {
        Icon(localIcons.current.action.dropDown, null)
    }

    /**
     * Same call as in readOnlyTextField, except for its own icon lambda, the "errormessage" string
     * in the seventh position and true as the final argument.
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

internal object ComposableSingletonsEDSAppInputField {
    /**
     * This is the only sample that calls EDSAppInputFieldContent rather than EDSAppInputField; its
     * value is empty and a placeholder is supplied.
     */
    internal val lambda1264950210: @Composable () -> Unit = {
        EDSAppInputFieldContent(
            value = "",
            onValueChanged = {},
            placeholder = "Placeholder text",
            modifier = Modifier.fillMaxWidth(),
        )
    }

    internal val lambdaMinus1899773721: @Composable () -> Unit = {
        Surface(
            content = lambda1264950210,
        )
    }

    /**
     * Refers to lambda2069824975, which is declared further down. This is fine because that
     * property is read only when this lambda runs, after the object has finished initialising.
     */
    internal val lambdaMinus1094898956: @Composable () -> Unit = {
        Surface(
            content = lambda2069824975,
        )
    }

    internal val lambda372550109: @Composable () -> Unit = {
        Icon(
            painter = LocalIcons.current.action.dropDown,
            contentDescription = null,
        )
    }

    /**
     * hasError is passed explicitly as false here, while lambda2069824975 shows the same text and
     * trailing icon but leaves hasError at its default.
     */
    internal val lambdaMinus1898262642: @Composable () -> Unit = {
        val value = "Test"
        val modifier = Modifier.fillMaxWidth()
        EDSAppInputField(
            value = value,
            onValueChanged = {},
            trailingContent = lambda372550109,
            hasError = false,
            modifier = modifier,
        )
    }

    internal val lambdaMinus1986804685: @Composable () -> Unit = {
        Surface(
            content = lambdaMinus1898262642,
        )
    }

    internal val lambda665222077: @Composable () -> Unit = {
        Icon(
            painter = LocalIcons.current.action.dropDown,
            contentDescription = null,
        )
    }

    internal val lambda836061534: @Composable () -> Unit = {
        Icon(
            painter = LocalIcons.current.action.search,
            contentDescription = null,
        )
    }

    /**
     * Uses both slots, with the search icon leading and the drop-down trailing. The empty
     * onValueChanged drops edits, so the text stays "Test".
     */
    internal val lambdaMinus422240402: @Composable () -> Unit = {
        val value = "Test"
        val modifier = Modifier.fillMaxWidth()
        EDSAppInputField(
            value = value,
            onValueChanged = {},
            leadingContent = lambda836061534,
            trailingContent = lambda665222077,
            modifier = modifier,
        )
    }

    internal val lambda1453468179: @Composable () -> Unit = {
        Surface(
            content = lambdaMinus422240402,
        )
    }

    /**
     * Leading search icon only. lambdaMinus1903126138 is declared below, which works for the same
     * reason as in lambdaMinus1094898956.
     */
    internal val lambdaMinus760302698: @Composable () -> Unit = {
        val value = "Test"
        val modifier = Modifier.fillMaxWidth()
        EDSAppInputField(
            value = value,
            onValueChanged = {},
            leadingContent = lambdaMinus1903126138,
            modifier = modifier,
        )
    }

    internal val lambdaMinus1903126138: @Composable () -> Unit = {
        Icon(
            painter = LocalIcons.current.action.search,
            contentDescription = null,
        )
    }

    internal val lambdaMinus1223154821: @Composable () -> Unit = {
        Surface(
            content = lambdaMinus760302698,
        )
    }

    internal val lambdaMinus214900322: @Composable () -> Unit = {
        Icon(
            painter = LocalIcons.current.action.dropDown,
            contentDescription = null,
        )
    }

    /**
     * Trailing drop-down only; it is displayed through the Surface in lambdaMinus1094898956.
     */
    internal val lambda2069824975: @Composable () -> Unit = {
        val value = "Test"
        val modifier = Modifier.fillMaxWidth()
        EDSAppInputField(
            value = value,
            onValueChanged = {},
            trailingContent = lambdaMinus214900322,
            modifier = modifier,
        )
    }

    /**
     * Error state with an empty value and the helper text "my hint" passed as hint.
     */
    internal val lambdaMinus662019530: @Composable () -> Unit = {
        val value = ""
        val modifier = Modifier.fillMaxWidth()
        EDSAppInputField(
            value = value,
            onValueChanged = {},
            hint = "my hint",
            trailingContent = lambdaMinus2011717305,
            hasError = true,
            modifier = modifier,
        )
    }

    internal val lambda1222216881: @Composable () -> Unit = {
        Surface(
            content = lambdaMinus662019530,
        )
    }

    internal val lambdaMinus2011717305: @Composable () -> Unit = {
        Icon(
            painter = LocalIcons.current.action.dropDown,
            contentDescription = null,
        )
    }

    /**
     * This Surface wrapper is declared before its content lambda and resolves lambdaMinus86172649
     * only when it is invoked.
     */
    internal val lambdaMinus1804386052: @Composable () -> Unit = {
        Surface(
            content = lambdaMinus86172649,
        )
    }

    /**
     * Unlike lambdaMinus662019530, this sample passes the error text through hint together with
     * hasError, and its value is not empty.
     */
    internal val lambdaMinus86172649: @Composable () -> Unit = {
        val value = "Test"
        val modifier = Modifier.fillMaxWidth()
        val errorMessage = "errormessage"
        EDSAppInputField(
            value = value,
            onValueChanged = {},
            hint = errorMessage,
            trailingContent = lambda1022869286,
            hasError = true,
            modifier = modifier,
        )
    }

    /**
     * Same drop-down icon as the others, kept as a separate property for this error sample.
     */
    internal val lambda1022869286: @Composable () -> Unit = {
        Icon(
            painter = LocalIcons.current.action.dropDown,
            contentDescription = null,
        )
    }
}
