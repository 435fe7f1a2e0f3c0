package com.dravirix.moa.android.core.ui.composables.inputfield

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dravirix.moa.android.core.ui.theme.tokens.icons.LocalIcons

/**
 * Every value here is a fixed composable body with no captured state, so one shared instance can
 * be reused on each composition.
 */
internal object `ComposableSingletons$EDSAppInputFieldKt` {
    internal val lambda1264950210: @Composable () -> Unit = {
        EDSAppInputFieldContent(
            value = "",
            onValueChanged = {},
            placeholder = "Placeholder text",
            modifier = Modifier.fillMaxWidth(),
        )
    }

    /**
     * The content is read only when this body runs, after the whole object has been initialised,
     * so the order of declarations does not matter here.
     */
    internal val lambdaMinus1899773721: @Composable () -> Unit = {
        Surface(
            content = lambda1264950210,
        )
    }

    /**
     * This refers to a value declared further down. That works only because the reference sits
     * inside the body. Moving it into an initialiser expression would read it before it is set.
     */
    internal val lambdaMinus1094898956: @Composable () -> Unit = {
        Surface(
            content = lambda2069824975,
        )
    }

    /**
     * LocalIcons.current is resolved at composition time, so an icon set must be provided above
     * the point where this runs. A null contentDescription marks the icon as decorative for
     * accessibility services.
     */
    internal val lambda372550109: @Composable () -> Unit = {
        Icon(
            painter = LocalIcons.current.action.dropDown,
            contentDescription = null,
        )
    }

    /**
     * The trailing icon is passed together with an explicit isError = false, which covers the
     * non-error state.
     */
    internal val lambdaMinus1898262642: @Composable () -> Unit = {
        val value = "Test"
        val modifier = Modifier.fillMaxWidth()
        EDSAppInputField(
            value = value,
            onValueChanged = {},
            trailingIcon = lambda372550109,
            isError = false,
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
     * The leading and trailing icons are both set, so the two slots are shown together.
     */
    internal val lambdaMinus422240402: @Composable () -> Unit = {
        val value = "Test"
        val modifier = Modifier.fillMaxWidth()
        EDSAppInputField(
            value = value,
            onValueChanged = {},
            leadingIcon = lambda836061534,
            trailingIcon = lambda665222077,
            modifier = modifier,
        )
    }

    internal val lambda1453468179: @Composable () -> Unit = {
        Surface(
            content = lambdaMinus422240402,
        )
    }

    /**
     * The leading icon is declared below this value. The reference is resolved only when the body
     * runs.
     */
    internal val lambdaMinus760302698: @Composable () -> Unit = {
        val value = "Test"
        val modifier = Modifier.fillMaxWidth()
        EDSAppInputField(
            value = value,
            onValueChanged = {},
            leadingIcon = lambdaMinus1903126138,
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

    internal val lambda2069824975: @Composable () -> Unit = {
        val value = "Test"
        val modifier = Modifier.fillMaxWidth()
        EDSAppInputField(
            value = value,
            onValueChanged = {},
            trailingIcon = lambdaMinus214900322,
            modifier = modifier,
        )
    }

    /**
     * The value is empty while isError is true, so an error message is shown with no text entered.
     */
    internal val lambdaMinus662019530: @Composable () -> Unit = {
        val value = ""
        val modifier = Modifier.fillMaxWidth()
        EDSAppInputField(
            value = value,
            onValueChanged = {},
            errorMessage = "my hint",
            trailingIcon = lambdaMinus2011717305,
            isError = true,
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

    internal val lambdaMinus1804386052: @Composable () -> Unit = {
        Surface(
            content = lambdaMinus86172649,
        )
    }

    /**
     * Here the field has text, isError is true and an error message is set, so the error state is
     * shown alongside entered text.
     */
    internal val lambdaMinus86172649: @Composable () -> Unit = {
        val value = "Test"
        val modifier = Modifier.fillMaxWidth()
        val errorMessage = "errormessage"
        EDSAppInputField(
            value = value,
            onValueChanged = {},
            errorMessage = errorMessage,
            trailingIcon = lambda1022869286,
            isError = true,
            modifier = modifier,
        )
    }

    internal val lambda1022869286: @Composable () -> Unit = {
        Icon(
            painter = LocalIcons.current.action.dropDown,
            contentDescription = null,
        )
    }
}
