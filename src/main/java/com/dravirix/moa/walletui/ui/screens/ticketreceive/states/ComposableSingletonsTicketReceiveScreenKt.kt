/*
 * Holds composable lambdas that each build a fixed TicketReceiveScreenState from PreviewHelper
 * sample data and pass it to TicketReceiveScreenContent, so one screen can be drawn in several
 * claim stages without any live state behind it. Data flows one way: a lambda assembles the
 * description texts, a PersonalizationFormState made from two sample parameter sets, the checkbox
 * and visibility flags, and the legal links, then hands them over with callbacks that do nothing.
 * The fixtures differ mainly in the TicketReceiveClaimProgress value, the optional error text, the
 * privacy-terms flag and whether ticketInfo and optInText are supplied. Four of the content
 * lambdas have a companion lambda that wraps them in a Surface and reads the content property each
 * time it runs. Every content lambda reads LocalAppUIFeatureToggle.current, so the legal links
 * depend on whatever toggle the surrounding composition provides.
 */
package com.dravirix.moa.walletui.ui.screens.ticketreceive.states

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.dravirix.moa.core.api.analytics.TrackingEventKey
import com.dravirix.moa.wallet.api.error.PassClaimRedeemError
import com.dravirix.moa.wallet.api.error.WalletErrorMessage
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.screens.subviews.personalization.form.PersonalizationFormState
import com.dravirix.moa.walletui.ui.screens.ticketreceive.TicketReceiveDescriptionData
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle
import com.dravirix.moa.walletui.ui.utils.PreviewHelper

import java.util.Locale

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsTicketReceiveScreenKt {
    /**
     * Prepare stage with every optional field filled in: the third description argument (the error
     * text) is null, both checkboxes are unchecked, and the event opt-in is visible with its text.
     * Each no-op callback is wrapped in remember, so the same lambda instance survives
     * recomposition and the callback parameters stay equal between frames. The locale argument is
     * pinned to Locale.UK instead of following the device default. With isMOA true, the links come
     * from getPreviewLegalLinks(true); with false, they come from getPreviewLegalLinks(false).
     */
    internal val prepareContent: @Composable () -> Unit = {
        val state =
            TicketReceiveScreenState(
                TicketReceiveClaimProgress.Prepare,
                TicketReceiveDescriptionData(
                    WalletTextRes.pass_transfer_receive_headline,
                    WalletTextRes.pass_transfer_receive_description,
                    null,
                    WalletTextRes.button_cancel,
                    WalletTextRes.pass_transfer_receive_button,
                ),
                PersonalizationFormState(
                    PreviewHelper.getPreviewPersonalizationParams("Alex Sample"),
                    PreviewHelper.getPreviewPersonalizationParams("Jamie Example"),
                ),
                isOptInChecked = false,
                isPrivacyTermsChecked = false,
                isLoading = false,
                ticketInfo = PreviewHelper.ticketReceiveEventInfo,
                optInText = "This is the event opt in text",
                isEventOptInVisible = true,
                legalLinks = getPreviewLegalLinks(LocalAppUIFeatureToggle.current.isMOA),
            )
        TicketReceiveScreenContent(
            state = state,
            null,
            onOptInChange = remember { { _: Boolean -> } },
            onConfirm = remember { {} },
            onPrivacyTermChange = remember { { _: Boolean -> } },
            onTrackingEvent = remember { { _: TrackingEventKey -> } },
            onCancel = remember { {} },
            onPersonalizationChange = remember { { _: String -> } },
            onRetryClick = remember { {} },
            locale = Locale.UK,
        )
    }

    /**
     * Wraps prepareContent in a Material 3 Surface, which gives it the theme's surface background
     * and content color. The property is read only when this lambda runs, after the object has
     * finished initializing, so declaration order inside the object does not matter here.
     */
    internal val prepareSurface: @Composable () -> Unit = {
        Surface(content = prepareContent)
    }

    /**
     * Builds a state that matches prepareContent field for field and renders it the same way. The
     * two are separate copies of the same code, so editing one fixture leaves the other unchanged.
     */
    internal val prepareContentB: @Composable () -> Unit = {
        val state =
            TicketReceiveScreenState(
                TicketReceiveClaimProgress.Prepare,
                TicketReceiveDescriptionData(
                    WalletTextRes.pass_transfer_receive_headline,
                    WalletTextRes.pass_transfer_receive_description,
                    null,
                    WalletTextRes.button_cancel,
                    WalletTextRes.pass_transfer_receive_button,
                ),
                PersonalizationFormState(
                    PreviewHelper.getPreviewPersonalizationParams("Alex Sample"),
                    PreviewHelper.getPreviewPersonalizationParams("Jamie Example"),
                ),
                isOptInChecked = false,
                isPrivacyTermsChecked = false,
                isLoading = false,
                ticketInfo = PreviewHelper.ticketReceiveEventInfo,
                optInText = "This is the event opt in text",
                isEventOptInVisible = true,
                legalLinks = getPreviewLegalLinks(LocalAppUIFeatureToggle.current.isMOA),
            )
        TicketReceiveScreenContent(
            state = state,
            null,
            onOptInChange = remember { { _: Boolean -> } },
            onConfirm = remember { {} },
            onPrivacyTermChange = remember { { _: Boolean -> } },
            onTrackingEvent = remember { { _: TrackingEventKey -> } },
            onCancel = remember { {} },
            onPersonalizationChange = remember { { _: String -> } },
            onRetryClick = remember { {} },
            locale = Locale.UK,
        )
    }

    /**
     * Puts prepareContentB inside a Surface, the same way prepareSurface wraps prepareContent.
     */
    internal val prepareSurfaceB: @Composable () -> Unit = {
        Surface(content = prepareContentB)
    }

    /**
     * Prepare stage without ticketInfo or optInText, so those two fields take whatever defaults
     * TicketReceiveScreenState declares. isEventOptInVisible is still true, so the content is
     * asked to show the opt-in while its text comes from that default rather than from a supplied
     * string.
     */
    internal val prepareContentC: @Composable () -> Unit = {
        val state =
            TicketReceiveScreenState(
                TicketReceiveClaimProgress.Prepare,
                TicketReceiveDescriptionData(
                    WalletTextRes.pass_transfer_receive_headline,
                    WalletTextRes.pass_transfer_receive_description,
                    null,
                    WalletTextRes.button_cancel,
                    WalletTextRes.pass_transfer_receive_button,
                ),
                PersonalizationFormState(
                    PreviewHelper.getPreviewPersonalizationParams("Alex Sample"),
                    PreviewHelper.getPreviewPersonalizationParams("Jamie Example"),
                ),
                isOptInChecked = false,
                isPrivacyTermsChecked = false,
                isLoading = false,
                isEventOptInVisible = true,
                legalLinks = getPreviewLegalLinks(LocalAppUIFeatureToggle.current.isMOA),
            )
        TicketReceiveScreenContent(
            state = state,
            null,
            onOptInChange = remember { { _: Boolean -> } },
            onConfirm = remember { {} },
            onPrivacyTermChange = remember { { _: Boolean -> } },
            onTrackingEvent = remember { { _: TrackingEventKey -> } },
            onCancel = remember { {} },
            onPersonalizationChange = remember { { _: String -> } },
            onRetryClick = remember { {} },
            locale = Locale.UK,
        )
    }

    /**
     * Puts prepareContentC inside a Surface, so the state with missing ticket info is drawn on the
     * theme's surface color.
     */
    internal val prepareSurfaceC: @Composable () -> Unit = {
        Surface(content = prepareContentC)
    }

    /**
     * RePersonalize stage with no error text. The event opt-in is hidden, although the string
     * "optIn" is still passed. No Surface wrapper exists for this lambda, so it draws on whatever
     * background its caller provides.
     */
    internal val reContent: @Composable () -> Unit = {
        val state =
            TicketReceiveScreenState(
                TicketReceiveClaimProgress.RePersonalize,
                TicketReceiveDescriptionData(
                    WalletTextRes.pass_transfer_receive_headline,
                    WalletTextRes.pass_transfer_receive_description,
                    null,
                    WalletTextRes.button_cancel,
                    WalletTextRes.pass_transfer_receive_button,
                ),
                PersonalizationFormState(
                    PreviewHelper.getPreviewPersonalizationParams("Alex Sample"),
                    PreviewHelper.getPreviewPersonalizationParams("Jamie Example"),
                ),
                isOptInChecked = false,
                isPrivacyTermsChecked = false,
                isLoading = false,
                ticketInfo = PreviewHelper.ticketReceiveEventInfo,
                optInText = "optIn",
                isEventOptInVisible = false,
                legalLinks = getPreviewLegalLinks(LocalAppUIFeatureToggle.current.isMOA),
            )
        TicketReceiveScreenContent(
            state = state,
            null,
            onOptInChange = remember { { _: Boolean -> } },
            onConfirm = remember { {} },
            onPrivacyTermChange = remember { { _: Boolean -> } },
            onTrackingEvent = remember { { _: TrackingEventKey -> } },
            onCancel = remember { {} },
            onPersonalizationChange = remember { { _: String -> } },
            onRetryClick = remember { {} },
            locale = Locale.UK,
        )
    }

    /**
     * Error stage, where the progress value carries WalletErrorMessage.PASS_REDEEM_INVALID_LINK.
     * The description's error text is taken separately from a newly built
     * PassClaimRedeemError.ClaimInvalid(). The two values come from independent sources, so
     * changing the enum constant does not change the text shown through the description, and the
     * other way round.
     */
    internal val errorContent: @Composable () -> Unit = {
        val state =
            TicketReceiveScreenState(
                TicketReceiveClaimProgress.Error(WalletErrorMessage.PASS_REDEEM_INVALID_LINK),
                TicketReceiveDescriptionData(
                    WalletTextRes.pass_transfer_receive_headline,
                    WalletTextRes.pass_transfer_receive_description,
                    PassClaimRedeemError
                        .ClaimInvalid()
                        .errorMessage,
                    WalletTextRes.button_cancel,
                    WalletTextRes.pass_transfer_receive_button,
                ),
                PersonalizationFormState(
                    PreviewHelper.getPreviewPersonalizationParams("Alex Sample"),
                    PreviewHelper.getPreviewPersonalizationParams("Jamie Example"),
                ),
                isOptInChecked = false,
                isPrivacyTermsChecked = false,
                isLoading = false,
                ticketInfo = PreviewHelper.ticketReceiveEventInfo,
                optInText = "optIn",
                isEventOptInVisible = false,
                legalLinks = getPreviewLegalLinks(LocalAppUIFeatureToggle.current.isMOA),
            )
        TicketReceiveScreenContent(
            state = state,
            null,
            onOptInChange = remember { { _: Boolean -> } },
            onConfirm = remember { {} },
            onPrivacyTermChange = remember { { _: Boolean -> } },
            onTrackingEvent = remember { { _: TrackingEventKey -> } },
            onCancel = remember { {} },
            onPersonalizationChange = remember { { _: String -> } },
            onRetryClick = remember { {} },
            locale = Locale.UK,
        )
    }

    /**
     * RePersonalize stage that also carries the ClaimInvalid error text and has the privacy-terms
     * box already checked. It differs from reContent in those two fields and in the lowercase
     * opt-in string "optin"; the opt-in itself stays hidden. Like errorContent, it has no Surface
     * wrapper.
     */
    internal val rePersonalizeErrorContent: @Composable () -> Unit =
        {
            val state =
                TicketReceiveScreenState(
                    TicketReceiveClaimProgress.RePersonalize,
                    TicketReceiveDescriptionData(
                        WalletTextRes.pass_transfer_receive_headline,
                        WalletTextRes.pass_transfer_receive_description,
                        PassClaimRedeemError
                            .ClaimInvalid()
                            .errorMessage,
                        WalletTextRes.button_cancel,
                        WalletTextRes.pass_transfer_receive_button,
                    ),
                    PersonalizationFormState(
                        PreviewHelper.getPreviewPersonalizationParams("Alex Sample"),
                        PreviewHelper.getPreviewPersonalizationParams("Jamie Example"),
                    ),
                    isOptInChecked = false,
                    isPrivacyTermsChecked = true,
                    isLoading = false,
                    ticketInfo = PreviewHelper.ticketReceiveEventInfo,
                    optInText = "optin",
                    isEventOptInVisible = false,
                    legalLinks = getPreviewLegalLinks(LocalAppUIFeatureToggle.current.isMOA),
                )
            TicketReceiveScreenContent(
                state = state,
                null,
                onOptInChange = remember { { _: Boolean -> } },
                onConfirm = remember { {} },
                onPrivacyTermChange = remember { { _: Boolean -> } },
                onTrackingEvent = remember { { _: TrackingEventKey -> } },
                onCancel = remember { {} },
                onPersonalizationChange = remember { { _: String -> } },
                onRetryClick = remember { {} },
                locale = Locale.UK,
            )
        }

    /**
     * Finished stage with no error text, privacy terms checked and the opt-in hidden. ticketInfo
     * is left out, so it falls back to the constructor default, as in prepareContentC. All
     * callbacks are still remembered no-ops, so nothing happens when they fire.
     */
    internal val finishedContent: @Composable () -> Unit = {
        val state =
            TicketReceiveScreenState(
                TicketReceiveClaimProgress.Finished,
                TicketReceiveDescriptionData(
                    WalletTextRes.pass_transfer_receive_headline,
                    WalletTextRes.pass_transfer_receive_description,
                    null,
                    WalletTextRes.button_cancel,
                    WalletTextRes.pass_transfer_receive_button,
                ),
                PersonalizationFormState(
                    PreviewHelper.getPreviewPersonalizationParams("Alex Sample"),
                    PreviewHelper.getPreviewPersonalizationParams("Jamie Example"),
                ),
                isOptInChecked = false,
                isPrivacyTermsChecked = true,
                isLoading = false,
                optInText = "optIn",
                isEventOptInVisible = false,
                legalLinks = getPreviewLegalLinks(LocalAppUIFeatureToggle.current.isMOA),
            )
        TicketReceiveScreenContent(
            state = state,
            null,
            onOptInChange = remember { { _: Boolean -> } },
            onConfirm = remember { {} },
            onPrivacyTermChange = remember { { _: Boolean -> } },
            onTrackingEvent = remember { { _: TrackingEventKey -> } },
            onCancel = remember { {} },
            onPersonalizationChange = remember { { _: String -> } },
            onRetryClick = remember { {} },
            locale = Locale.UK,
        )
    }

    /**
     * Puts finishedContent inside a Surface. It is the last of the four wrappers; reContent,
     * errorContent and rePersonalizeErrorContent have no counterpart.
     */
    internal val finishedSurface: @Composable () -> Unit = {
        Surface(content = finishedContent)
    }
}
