package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.dravirix.moa.walletui.i18n.WalletTranslatable
import com.dravirix.moa.walletui.ui.navigation.styles.DefaultDialogStyle
import com.dravirix.moa.walletui.ui.screens.dialog.error.ErrorDialogNavArgs
import com.dravirix.moa.walletui.ui.screens.dialog.error.ErrorDialogScreen
import com.ramcosta.composedestinations.generated.navtype.walletTranslatableNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

/**
 *
 * ### Default style for this Destination
 * [DefaultDialogStyle]
 *
 * ### Default route for this Destination
 * `root/error_dialog_screen/{errorWalletTranslatable}`
 *
 * ### Mandatory arguments
 * @param errorWalletTranslatable type: [WalletTranslatable] navType: [walletTranslatableNavType]
 */
public object RootErrorDialogScreenDestination : BaseRoute(),
        TypedDestinationSpec<ErrorDialogNavArgs> {
    /**
     * @param errorWalletTranslatable type: [WalletTranslatable] navType: [walletTranslatableNavType]
     */
    public operator fun invoke(errorWalletTranslatable: WalletTranslatable): Direction =
            Direction(route =
            "$baseRoute/${walletTranslatableNavType.serializeValue(errorWalletTranslatable)}")

    /**
     * Rebuilds the same route as the public invoke, so a Direction made from nav args matches one
     * made from the bare value.
     */
    override fun invoke(navArgs: ErrorDialogNavArgs): Direction = invoke(navArgs.errorWalletTranslatable)

    /**
     * The name here must match the "{errorWalletTranslatable}" placeholder in route and the key
     * read in both argsFrom overloads; renaming one alone breaks argument lookup.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("errorWalletTranslatable"
            ) {
        // No defaultValue is set, so the argument is mandatory and every Direction must carry a
        // serialized value in the path segment.
        type = walletTranslatableNavType
    })

    /**
     * A missing value is a hard failure rather than a fallback, because the dialog has no default
     * text to show.
     */
    override fun argsFrom(bundle: Bundle?): ErrorDialogNavArgs =
        ErrorDialogNavArgs(
                walletTranslatableNavType.safeGet(bundle,
                "errorWalletTranslatable") ?:
                        throw RuntimeException("'errorWalletTranslatable' argument is mandatory, but was not present!")
                )

    /**
     * Same contract as the Bundle overload, used when a view model reads its arguments from
     * SavedStateHandle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): ErrorDialogNavArgs =
        ErrorDialogNavArgs(
                walletTranslatableNavType.get(savedStateHandle,
                "errorWalletTranslatable") ?:
                        throw RuntimeException("'errorWalletTranslatable' argument is mandatory, but was not present!")
                )

    /**
     * Shared prefix of route and every Direction; changing it changes both, keeping them in step.
     */
    override val baseRoute: String = "root/error_dialog_screen"

    override val route: String = "$baseRoute/{errorWalletTranslatable}"

    override val style: DestinationStyle = DefaultDialogStyle

    @Composable
    override fun DestinationScope<ErrorDialogNavArgs>.Content() =
            ErrorDialogScreen(
                    navigator = destinationsNavigator,
                    navArgs = navArgs,
                    )

    public override fun toString(): String = "RootErrorDialogScreenDestination"
}
