/*
 * Holds composable lambdas that render the TAN validation content and the TAN validation info
 * screen with fixed TanValidationScreenState values and callbacks that do nothing. Each inner
 * object groups the variants for one of those composables. Content lambdas build the state
 * directly, while each surface lambda only wraps its matching content lambda in a Material
 * Surface, so changing a content lambda changes its surface variant too.
 */
package com.dravirix.moa.walletui.ui.screens.tan.view

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.dravirix.moa.core.api.error.CommonErrorMessage
import com.dravirix.moa.walletui.i18n.asTranslatable
import com.dravirix.moa.walletui.ui.screens.tan.TanValidationScreenState
import com.dravirix.moa.walletui.ui.screens.tan.TanValidationState

internal object ComposableSingletons {
    internal object TanValidationContentKt {
        /**
         * The only variant that sets isLoading to true; the no-op validation callback is wrapped
         * in remember so the same lambda instance is kept across recompositions.
         */
        internal val requestedTanContent: @Composable () -> Unit = {
            TanValidationContent(
                TanValidationScreenState(
                    isLoading = true,
                    tanPhoneNumber = "+49 123456789",
                    tanValidationState = TanValidationState.RequestedTAN,
                ),
                onValidateTanRequest = remember { { _ -> } },
                onRequestNewTan = {},
            )
        }

        /**
         * Uses the ValidateTAN state and leaves isLoading and the error at their defaults.
         */
        internal val validateTanContent: @Composable () -> Unit = {
            TanValidationContent(
                TanValidationScreenState(
                    tanPhoneNumber = "+49 123456789",
                    tanValidationState = TanValidationState.ValidateTAN,
                ),
                onValidateTanRequest = remember { { _ -> } },
                onRequestNewTan = {},
            )
        }

        /**
         * Same RequestedTAN state as requestedTanContent but without loading, and with the UNKNOWN
         * common error converted to a translatable so the error field is set.
         */
        internal val unknownErrorContent: @Composable () -> Unit = {
            TanValidationContent(
                TanValidationScreenState(
                    tanPhoneNumber = "+49 123456789",
                    tanValidationState = TanValidationState.RequestedTAN,
                    errorWalletTranslatable = CommonErrorMessage.UNKNOWN.asTranslatable(),
                ),
                onValidateTanRequest = remember { { _ -> } },
                onRequestNewTan = {},
            )
        }

        /**
         * Surface supplies the Material background and content colour around the content lambda;
         * surface lambdas hold no state of their own.
         */
        internal val requestedTanSurface: @Composable () -> Unit = {
            Surface {
                requestedTanContent()
            }
        }

        internal val validateTanSurface: @Composable () -> Unit = {
            Surface {
                validateTanContent()
            }
        }

        internal val unknownErrorSurface: @Composable () -> Unit = {
            Surface {
                unknownErrorContent()
            }
        }
    }

    /**
     * Variants for TanValidationInfoScreen, which takes only the state and a phone-number
     * validation callback, here a no-op.
     */
    internal object TanValidationInfoScreenKt {
        internal val requestTanContent: @Composable () -> Unit = {
            TanValidationInfoScreen(
                TanValidationScreenState(
                    tanPhoneNumber = "+49 123456789",
                    tanValidationState = TanValidationState.RequestTAN,
                ),
                onValidatePhoneNumberRequest = {},
            )
        }

        /**
         * Differs from requestTanContent only in using the InitTANRequest state.
         */
        internal val initTanRequestContent: @Composable () -> Unit = {
            TanValidationInfoScreen(
                TanValidationScreenState(
                    tanPhoneNumber = "+49 123456789",
                    tanValidationState = TanValidationState.InitTANRequest,
                ),
                onValidatePhoneNumberRequest = {},
            )
        }

        /**
         * Pairs InitTANRequest with the UNKNOWN error, mirroring unknownErrorContent in the other
         * group.
         */
        internal val unknownErrorInfoContent: @Composable () -> Unit = {
            TanValidationInfoScreen(
                TanValidationScreenState(
                    tanPhoneNumber = "+49 123456789",
                    tanValidationState = TanValidationState.InitTANRequest,
                    errorWalletTranslatable = CommonErrorMessage.UNKNOWN.asTranslatable(),
                ),
                onValidatePhoneNumberRequest = {},
            )
        }

        internal val requestTanSurface: @Composable () -> Unit = {
            Surface {
                requestTanContent()
            }
        }

        internal val initTanRequestSurface: @Composable () -> Unit = {
            Surface {
                initTanRequestContent()
            }
        }

        internal val unknownErrorInfoSurface: @Composable () -> Unit = {
            Surface {
                unknownErrorInfoContent()
            }
        }
    }
}
