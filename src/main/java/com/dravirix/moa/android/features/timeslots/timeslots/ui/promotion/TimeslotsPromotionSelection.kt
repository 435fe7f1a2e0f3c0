/*
 * Renders the promotion picker for a timeslot event in Compose. It shows a heading or description,
 * a dropdown-style field or a "choose other" button that opens a modal bottom sheet of promotions,
 * an optional teaser card, and a code form for closed promotions. All data and outcomes pass
 * through parameters and callbacks. The only local state is whether the sheet or the teaser dialog
 * is open, plus the code being typed. The view changes only when the caller feeds back the
 * selected promotion, activatedPromotionId, isActivatingPromotion and the error flag.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.connect.l10n.asTranslatable
import com.dravirix.moa.android.core.ui.composables.button.styles.square.EDSAppSquareButton
import com.dravirix.moa.android.core.ui.composables.button.styles.square.EDSAppSquareButtonHierarchy
import com.dravirix.moa.android.core.ui.composables.dialog.EDSAppDialogView
import com.dravirix.moa.android.core.ui.composables.image.DravirixAsyncImage
import com.dravirix.moa.android.core.ui.composables.loading.EDSAppLoadingCircleView
import com.dravirix.moa.android.core.ui.composables.spacer.HorizontalSpacer
import com.dravirix.moa.android.core.ui.composables.spacer.VerticalSpacer
import com.dravirix.moa.android.core.ui.composables.text.html.HtmlTextView
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.features.timeslots.R
import com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.models.PromotionCode
import com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.models.TimeslotEventPromotionUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.state.TimeslotPromotionInfoUiModel
import com.dravirix.moa.android.features.timeslots.ui.composables.button.DravirixTertiaryButton
import com.dravirix.moa.android.features.timeslots.ui.composables.inputfield.DravirixReadOnlyTextField
import com.dravirix.moa.android.features.timeslots.ui.composables.inputfield.DravirixTextField
import com.dravirix.moa.android.features.timeslots.ui.composables.text.DravirixText
import com.dravirix.moa.android.features.timeslots.ui.theme.DravirixAppDesignTheme
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalColors
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalShapes
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalSpacing
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalTypographies

/**
 * The layout is chosen from the selection, its closed flag and activatedPromotionId. For example,
 * a closed promotion with activatedPromotionId null shows its title, the code form and the "other"
 * button, but no dropdown. An open promotion whose id equals activatedPromotionId shows its title,
 * its teaser and the "other" button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimeslotsPromotionSelection(
    selectedTimeslotEventPromotion: TimeslotEventPromotionUiModel?,
    timeslotEventPromotions: List<TimeslotEventPromotionUiModel>,
    onPromotionSelected: (TimeslotEventPromotionUiModel?) -> Unit,
    activatedPromotionId: String?,
    onActivatePromotion: (PromotionCode) -> Unit,
    isActivatingPromotion: Boolean,
    hasInvalidPromotionCodeError: Boolean,
    modifier: Modifier = Modifier
) {
    // Sheet visibility lives only in this composition through remember, so it resets to closed if
    // the composable leaves composition or the activity is recreated.
    var showBottomSheet by remember { mutableStateOf(false) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Exactly one of this heading and the description below is drawn, depending on whether a
        // promotion is selected.
        selectedTimeslotEventPromotion?.let {
            DravirixText(
                text = it.title,
                style = LocalTypographies.current.heading.xSmall,
                color = LocalColors.current.content.page.alternateModerate,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        if (selectedTimeslotEventPromotion == null) {
            DravirixText(
                text = rememberLocalizedTextRes(TextRes.PromoInline.DESCRIPTION),
                style = LocalTypographies.current.paragraph.small,
                color = LocalColors.current.content.page.alternateModerate,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        Spacer(modifier = Modifier.height(LocalSpacing.current.s12))

        // A null selection counts as not closed, because the safe call yields null and null ==
        // true is false. The dropdown therefore shows with nothing selected and disappears as soon
        // as any promotion id is activated.
        if (!(selectedTimeslotEventPromotion?.closed == true) && activatedPromotionId == null) {
            // Clicks are disabled during activation, so the sheet cannot be reopened while a
            // request is running.
            DravirixReadOnlyTextField(
                text = selectedTimeslotEventPromotion?.title
                    ?: rememberLocalizedTextRes(TextRes.PromoInline.CHOICE_INITIAL),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = LocalIndication.current,
                        enabled = !isActivatingPromotion,
                        onClick = { showBottomSheet = true },
                    ),
                painter = painterResource(R.drawable.ic_dropdown_arrow),
            )
        }

        // Everything below needs a selected promotion; with none, only the description and the
        // dropdown are shown.
        selectedTimeslotEventPromotion?.let { promotion ->
            promotion.teaserPromotion?.let { teaser ->
                if (promotion.showTeaserBeforeActivation || activatedPromotionId == promotion.id) {
                    PromotionTeaser(
                        teaserPromotion = teaser,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }

            // The code form stays until the caller reports this promotion as activated. If a
            // different id is activated, the form is still shown for this one.
            if (promotion.closed && promotion.id != activatedPromotionId) {
                VerticalSpacer(spacing = LocalSpacing.current.s12)

                PromotionCodeField(
                    onActivatePromo = { promoCode -> onActivatePromotion(PromotionCode(promoCode)) },
                    isActivatingPromotion = isActivatingPromotion,
                    hasInvalidPromotionCodeError = hasInvalidPromotionCodeError,
                )

                VerticalSpacer(spacing = LocalSpacing.current.s12)
            }

            // Shown whenever a promotion is selected, even after activation, so the user can
            // always switch. This is the only way to reach the sheet once the dropdown is hidden.
            DravirixTertiaryButton(
                text = rememberLocalizedTextRes(TextRes.PromoInline.CHOICE_OTHER),
                onClick = { showBottomSheet = true },
                enabled = !isActivatingPromotion,
            )

            // Open promotions have no code button to carry a spinner, so a separate loading circle
            // is shown. Closed promotions show loading through the activate button instead.
            if (isActivatingPromotion && !promotion.closed) {
                EDSAppLoadingCircleView(modifier = Modifier.fillMaxWidth())
            }
        }
    }

    // The sheet is composed after the Column as a separate modal, so it does not take part in the
    // Column's layout.
    if (showBottomSheet) {
        ModalBottomSheet(
            onDismissRequest = { showBottomSheet = false },
            dragHandle = { BottomSheetDefaults.DragHandle() },
            shape = LocalShapes.current.four,
            containerColor = LocalColors.current.background.container.alternateListingDefault,
            contentColor = LocalColors.current.content.container.alternateDefault,
        ) {
            // The sheet is closed before the selection is reported, so it never stays open across
            // the caller's state change. A null passed by the options view is forwarded unchanged.
            TimeslotPromotionOptionsView(
                promotions = timeslotEventPromotions,
                onPromotionSelected = { promotion ->
                    showBottomSheet = false
                    onPromotionSelected(promotion)
                },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Collects a promotion code and hands the raw string upward. The caller wraps it in PromotionCode
 * and owns the loading and error flags.
 */
@Composable
fun PromotionCodeField(
    onActivatePromo: (String) -> Unit,
    isActivatingPromotion: Boolean,
    hasInvalidPromotionCodeError: Boolean,
    modifier: Modifier = Modifier,
) {
    // The controller can be null when no software keyboard is available, hence the safe calls
    // below.
    val keyboard = LocalSoftwareKeyboardController.current
    // The typed text is neither trimmed nor saved. It resets to empty whenever this field leaves
    // composition, for example after activation hides it.
    var promoValue by remember { mutableStateOf("") }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The error text is driven only by the caller's flag, so typing here does not clear it;
        // the caller must reset hasInvalidPromotionCodeError.
        DravirixTextField(
            value = promoValue,
            onValueChanged = { promoValue = it },
            modifier = Modifier.fillMaxWidth(),
            errorMessage = if (hasInvalidPromotionCodeError) rememberLocalizedTextRes(TextRes.PromoInline.CODE_INPUT_FIELD_INVALID_CODE_ERROR) else null,
            hint = rememberLocalizedTextRes(TextRes.PromoInline.CODE_INPUT_FIELD_HINT),
            keyboardOptions = KeyboardOptions(autoCorrectEnabled = false, imeAction = ImeAction.Send),
            keyboardActions = KeyboardActions(
                onSend = {
                    keyboard?.hide()
                    onActivatePromo(promoValue)
                }
            ),
        )
        VerticalSpacer(spacing = LocalSpacing.current.s12)

        // Enabled only for non-blank input, so "   " cannot be sent with the button; isLoading
        // shows progress inside the button during activation.
        EDSAppSquareButton(
            hierarchy = EDSAppSquareButtonHierarchy.PRIMARY,
            text = rememberLocalizedTextRes(TextRes.PromoInline.CODE_ACTIVATE_PROMOTION_BUTTON),
            onClick = {
                keyboard?.hide()
                onActivatePromo(promoValue)
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = promoValue.isNotBlank(),
            isLoading = isActivatingPromotion,
        )
    }
}

/**
 * Shows a clickable teaser card, and tapping it opens a dialog with the full headline and text.
 */
@Composable
internal fun PromotionTeaser(
    teaserPromotion: TimeslotPromotionInfoUiModel,
    modifier: Modifier = Modifier
) {
    // Dialog visibility is local to this card, so each teaser instance opens its own dialog.
    var showDialog by remember { mutableStateOf(false) }
    // The caller's modifier goes to the inner Row, not to the Card, so width settings affect the
    // content rather than the card itself.
    Card(
        onClick = { showDialog = true },
        shape = LocalShapes.current.one,
        colors = CardDefaults.cardColors(
            containerColor = Color.Transparent,
            contentColor = LocalColors.current.content.page.alternateModerate,
        ),
    ) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The image and its spacer appear only when a URL is present; otherwise the text
            // starts at the card's leading edge.
            teaserPromotion.teaserImageUrl?.let { teaserImageUrl ->
                DravirixAsyncImage(
                    imageData = teaserImageUrl,
                    modifier = Modifier.size(100.dp),
                )
                HorizontalSpacer(LocalSpacing.current.s12)
            }
            // weight(1f) gives the text the width left after the image and the 24 dp chevron, so
            // the chevron stays at the end however long the text is.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 0.dp,
                        top = 0.dp,
                        bottom = 0.dp,
                        end = LocalSpacing.current.s12
                    ).weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                DravirixText(
                    text = teaserPromotion.teaserHeadline,
                    style = LocalTypographies.current.heading.xxSmall,
                    modifier = Modifier.fillMaxWidth(),
                )
                // The card preview cuts the HTML text to three lines with links inert, so a tap
                // always opens the dialog rather than following a link; the dialog shows the full
                // text.
                HtmlTextView(
                    text = teaserPromotion.teaserText,
                    style = LocalTypographies.current.paragraph.small,
                    modifier = Modifier.fillMaxWidth(),
                    maxLines = 3,
                    linksClickable = false,
                )
            }
            // The chevron is decorative, so it has no content description.
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right_rounded),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
        }
    }
    // The same headline and text are wrapped with asTranslatable to fit the dialog's parameter
    // types.
    if (showDialog) {
        EDSAppDialogView(
            onDismissRequest = { showDialog = false },
            title = teaserPromotion.teaserHeadline.asTranslatable(),
            description = teaserPromotion.teaserText.asTranslatable(),
        )
    }
}

/**
 * Preview of an open promotion that is already activated: the teaser is shown, and the dropdown
 * and code form are hidden.
 */
@Preview
@Composable
private fun Preview_TimeslotsPromotion_Teaser() {
    DravirixAppDesignTheme {
        Column(
            modifier = Modifier
                .background(LocalColors.current.background.page.listingDefault)
                .fillMaxWidth()
                .padding(LocalSpacing.current.s16),
        ) {
            TimeslotsPromotionSelection(
                selectedTimeslotEventPromotion = stubTimeslotEventPromotionOpen,
                timeslotEventPromotions = stubTimeslotEventPromotions,
                onPromotionSelected = {},
                activatedPromotionId = stubTimeslotEventPromotionOpen.id,
                onActivatePromotion = {},
                isActivatingPromotion = false,
                hasInvalidPromotionCodeError = false,
            )
        }
    }
}

/**
 * Preview of a closed promotion that is not yet activated: the title, code form and "other" button
 * are shown, with no dropdown and no teaser because teaserPromotion is null.
 */
@Preview
@Composable
private fun Preview_TimeslotsPromotionSelection_Closed() {
    DravirixAppDesignTheme {
        Column(
            modifier = Modifier
                .background(LocalColors.current.background.page.listingDefault)
                .fillMaxWidth()
                .padding(LocalSpacing.current.s16),
        ) {
            TimeslotsPromotionSelection(
                selectedTimeslotEventPromotion = stubTimeslotEventPromotion,
                timeslotEventPromotions = stubTimeslotEventPromotions,
                onPromotionSelected = {},
                activatedPromotionId = null,
                onActivatePromotion = {},
                isActivatingPromotion = false,
                hasInvalidPromotionCodeError = false,
            )
        }
    }
}

// Preview data: a closed promotion that needs a code and an open one with a teaser.
private val stubTimeslotEventPromotion = TimeslotEventPromotionUiModel(
    id = "promotion-closed",
    title = "Members' presale",
    closed = true,
    showTeaserBeforeActivation = false,
    teaserPromotion = null,
)

/**
 * Open stub with a teaser but no image URL, so its teaser renders text and chevron only.
 */
private val stubTimeslotEventPromotionOpen = TimeslotEventPromotionUiModel(
    id = "promotion-open",
    title = "Family day",
    closed = false,
    showTeaserBeforeActivation = true,
    teaserPromotion = TimeslotPromotionInfoUiModel(
        teaserHeadline = "Family day",
        teaserText = "Two adults and up to three children at a reduced price.",
        teaserImageUrl = null,
    ),
)

/**
 * The list both previews pass as sheet options, in closed-then-open order.
 */
private val stubTimeslotEventPromotions = listOf(stubTimeslotEventPromotion, stubTimeslotEventPromotionOpen)
