/*
 * Describes a dialog destination that shows ErrorDialogScreen in the default dialog style for one
 * required WalletTranslatable. invoke serializes that value with walletTranslatableNavType into
 * the single path segment after the base route. argsFrom decodes it back from a Bundle or a
 * SavedStateHandle into ErrorDialogNavArgs, and Content passes those args with the scope's
 * navigator to the screen.
 */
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

object DetailPaneErrorDialogScreenDestination : BaseRoute(),
    TypedDestinationSpec<ErrorDialogNavArgs> {

    override val style: DestinationStyle = DefaultDialogStyle

    override val baseRoute: String = "detail_pane/error_dialog_screen"

    /**
     * The route has only a path argument and no query part, so every Direction must carry an error
     * value.
     */
    override val route: String = "detail_pane/error_dialog_screen/{errorWalletTranslatable}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("errorWalletTranslatable") {
                // This custom nav type must parse exactly what serializeValue writes in invoke, or
                // argsFrom finds no value and throws.
                type = walletTranslatableNavType
            },
        )

    /**
     * There is no default here: when safeGet finds no value, the call ends in a RuntimeException
     * rather than an empty dialog.
     */
    override fun argsFrom(bundle: Bundle?): ErrorDialogNavArgs {
        return ErrorDialogNavArgs(
            errorWalletTranslatable =
                walletTranslatableNavType.safeGet(bundle, "errorWalletTranslatable")
                    ?: throw RuntimeException("'errorWalletTranslatable' argument is mandatory, but was not present!"),
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): ErrorDialogNavArgs {
        return ErrorDialogNavArgs(
            errorWalletTranslatable =
                walletTranslatableNavType.get(savedStateHandle, "errorWalletTranslatable")
                    ?: throw RuntimeException("'errorWalletTranslatable' argument is mandatory, but was not present!"),
        )
    }

    operator fun invoke(errorWalletTranslatable: WalletTranslatable): Direction =
        Direction(
            baseRoute + "/" + walletTranslatableNavType.serializeValue(errorWalletTranslatable)
        )

    override operator fun invoke(navArgs: ErrorDialogNavArgs): Direction =
        invoke(navArgs.errorWalletTranslatable)

    @Composable
    override fun DestinationScope<ErrorDialogNavArgs>.Content() {
        ErrorDialogScreen(
            navigator = destinationsNavigator,
            navArgs = navArgs,
        )
    }

    override fun toString(): String {
        return "DetailPaneErrorDialogScreenDestination"
    }
}
