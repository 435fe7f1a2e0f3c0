/*
 * Builds and drives a voucher configurator screen. createView inflates the layout and fills it
 * from a VoucherComponentViewModel. updateResources loads the cover, background and thumbnail
 * images, and updateView builds the price categories. User actions flow back into the view model:
 * the background image from thumbnails or the design dialog, the message text (filtered and
 * wrapped to lines), the price category and the amount (1 to maxVoucher). add2Card then posts the
 * view model's cart parameters to the server. createView must run before updateResources,
 * updateView or any listener, because they all use the view fields it sets, and loading indicators
 * posted on the bus are closed by DismissDialogEvent.
 */
package de.dravirix.app.components;

import android.content.Context;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

import de.dravirix.app.Component;
import de.dravirix.app.R;
import de.dravirix.app.TemplateName;
import de.dravirix.app.bus.DismissDialogEvent;
import de.dravirix.app.bus.ShowLoadingIndicatorEvent;
import de.dravirix.app.components.viewmodel.AbstractViewModel;
import de.dravirix.app.components.viewmodel.MVVMComponentI;
import de.dravirix.app.components.viewmodel.VoucherComponentViewModel;
import de.dravirix.app.components.voucher.VoucherImages;
import de.dravirix.app.components.voucher.VoucherPrice;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.model.DataResponse;
import de.dravirix.app.model.Section;
import de.dravirix.app.model.exceptions.ServerResponseRedirectException;
import de.dravirix.app.services.CookieService;
import de.dravirix.app.services.ImageService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;
import de.dravirix.app.utils.Type;
import de.dravirix.app.views.VoucherCategoryDialog;
import de.dravirix.app.views.VoucherCategoryDialogInterface;
import de.dravirix.app.views.VoucherExpandableButtonView;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

/**
 * Implements MVVMComponentI so the view model arrives through initViewModel, and
 * VoucherCategoryDialogInterface so the design dialog can report a picked image and its dismissal
 * back to this component.
 */
@TemplateName(value = "voucher configurator")
public class VoucherComponent extends AbstractComponent implements MVVMComponentI, VoucherCategoryDialogInterface {

    private static final String TAG = VoucherComponent.class.getSimpleName();
    public static final boolean DEBUG_VERBOSE = false;
    @Inject
    CookieService cookieService;

    @Inject
    DataLoader dataLoader;

    /**
     * Holds the subscription of the latest add2Card request; each call overwrites it, and
     * onDestroy disposes it.
     */
    private Disposable disposable;
    @Inject
    TrackingService trackingService;
    @Inject
    ImageService imageService;

    private LinearLayout innerScrollLout;
    private EditText voucherInputText;
    private Button basketButton;
    private HorizontalScrollView scrollView;
    private Group priceGroup;
    private Flow priceFlow;
    private ConstraintLayout priceConstraintLayout;
    private AppCompatImageButton plusButton;
    private AppCompatImageButton minusButton;
    private TextView numberPickerText;
    private ImageView voucherCoverImage;
    private ConstraintLayout voucherConstraintLayout;
    private ImageView voucherCoverBackgoundImage;
    private VoucherExpandableButtonView voucherExpandableButtonView;
    private CardView moreCardView;
    private VoucherCategoryDialog voucherDialog;
    private TextView voucherText;

    private TextView voucherPriceTextView;
    private View layoutView;
    /**
     * Quantity shown by the number picker, kept between 1 and maxVoucher by the plus/minus
     * listener and copied into the view model on every change.
     */
    AtomicInteger selected = new AtomicInteger(1);
    int maxVoucher = 10;
    /**
     * Filled in createView from textViewIds; updateVoucherBackground recolors every view in it to
     * match the chosen background.
     */
    List<TextView> textViewList = new ArrayList<>();
    int[] textViewIds = new int[]{
            R.id.voucher_code_headline,
            R.id.voucher_code,
            R.id.voucher_headline,
            R.id.voucher_text,
            R.id.voucher_value_headline,
            R.id.voucher_value_and_currency,
    };

    VoucherComponentViewModel viewModel;
    /**
     * Maps each generated price item view id to its VoucherPrice so a click can find its category;
     * replaced on every initPriceCategoriesView call.
     */
    private Map<Integer, VoucherPrice> priceMap;
    /**
     * Both price colors are resolved once in the constructors; selected items get the white color
     * and deselected ones the ultramarine color.
     */
    int priceSelectedTextColor;
    int priceDeSelectedTextColor;

    /**
     * @param context
     * @param section
     * @param children
     */
    public VoucherComponent(Context context, Section section, Component children) {
        super(context, children, section);
        // Injection has to happen before any injected service is used, so it runs right after
        // super.
        Injector.INSTANCE.getApplicationComponent().inject(this);
        priceSelectedTextColor = getContext().getResources().getColor(R.color.foregroundWhite);
        priceDeSelectedTextColor = getContext().getResources().getColor(R.color.foregroundUltramarine);
        // Read from an integer resource.
        maxLines = context.getResources().getInteger(R.integer.voucher_text_max_lines);
    }


    @Override
    protected void setupBindings(Section section) {
        super.setupBindings(section);
    }

    /**
     * @param context
     */
    public VoucherComponent(Context context, VoucherComponentViewModel viewModel, Section section, Component parent) {
        super(context, viewModel, section, parent);
        Injector.INSTANCE.getApplicationComponent().inject(this);
        priceSelectedTextColor = getContext().getResources().getColor(R.color.foregroundWhite);
        priceDeSelectedTextColor = getContext().getResources().getColor(R.color.foregroundUltramarine);
        maxLines = context.getResources().getInteger(R.integer.voucher_text_max_lines);
        // Logs only when the view model's DEBUG flag is set.
        if (viewModel.DEBUG)
            Log.d(TAG, "new component : " + section.toStringShort() + ", " + viewModel.toString());
    }

    @Override
    public void initViewModel(AbstractViewModel viewModel, Section section) {
        // The cast fails with ClassCastException if a different view model type is passed.
        this.viewModel = (VoucherComponentViewModel) viewModel;
    }

    @Override
    public View createView() {

        getContext().getResources().getDisplayMetrics();

        // With a null parent, the root's layout_ attributes from XML are not applied at inflation.
        layoutView = LayoutInflater.from(getContext()).inflate(R.layout.voucher_component, null);

        // Localized strings are swapped in before any view is looked up or given its own text.
        l10NService.replaceResourceStrings(layoutView);

        voucherConstraintLayout = layoutView.findViewById(R.id.voucher_constraint_layout);
        voucherCoverBackgoundImage = layoutView.findViewById(R.id.voucher_cover_backgound_image);
        voucherCoverImage = layoutView.findViewById(R.id.voucher_cover_image);

        voucherText = layoutView.findViewById(R.id.voucher_text);
        // The preview TextView starts with the same stored text that the input field gets below.
        voucherText.setText(viewModel.getVoucherText());
        voucherPriceTextView = layoutView.findViewById(R.id.voucher_value_and_currency);

        for (int textViewId : textViewIds) {
            TextView textView = layoutView.findViewById(textViewId);
            textViewList.add(textView);
        }

        priceConstraintLayout = layoutView.findViewById(R.id.voucher_price_constraint_layout);
        priceGroup = layoutView.findViewById(R.id.voucher_price_group);
        priceFlow = layoutView.findViewById(R.id.voucher_price_flow);
        innerScrollLout = layoutView.findViewById(R.id.voucher_thumbnail_scroll_inner_layout);
        voucherExpandableButtonView = layoutView.findViewById(R.id.expandable_button_view);

        // One listener serves both buttons and tells them apart by view id.
        View.OnClickListener onClickListener = createNumberClickListener();

        plusButton = layoutView.findViewById(R.id.number_picker_plus);
        plusButton.setOnClickListener(onClickListener);
        minusButton = layoutView.findViewById(R.id.number_picker_minus);
        minusButton.setOnClickListener(onClickListener);
        // Only the minus button is disabled for an amount of 1. The counter `selected` starts at
        // the view model's amount, so the picker and the stored amount stay in step.
        selected.set(viewModel.getVoucherAmount());
        if (viewModel.getVoucherAmount() == 1)
            minusButton.setEnabled(false);

        numberPickerText = layoutView.findViewById(R.id.number_picker_text);
        numberPickerText.setText("" + viewModel.getVoucherAmount());

        basketButton = layoutView.findViewById(R.id.blue_button);
        basketButton.setOnClickListener(v -> {
            add2Card();
        });

        // The cursor positions start at the end of any restored text, so a first rejected edit
        // puts the caret at the end; for "Hello" both become 5.
        voucherInputText = layoutView.findViewById((R.id.expandable_text_view));
        voucherInputText.setText(viewModel.getVoucherText());
        if (StringUtil.isNotEmpty(viewModel.getVoucherText())) {
            cursorPosition = oldCursorPosition = viewModel.getVoucherText().length();
        }
        // The watcher is attached after the initial setText, so restoring stored text does not run
        // the filter and line wrapping.
        voucherInputText.addTextChangedListener(createInputTextChangeListener());
        // lastString is the fallback text restored when an edit is rejected, so it must start as
        // the accepted stored text.
        if (StringUtil.isNotEmpty(viewModel.getVoucherText()))
            lastString = viewModel.getVoucherText();

        LinearLayout voucherMorelLayout = layoutView.findViewById(R.id.voucher_more);
        moreCardView = voucherMorelLayout.findViewById(R.id.voucher_button_card_view);

        moreCardView.setOnClickListener(v -> openVoucherDialog());
        TextView textView = voucherMorelLayout.findViewById(R.id.voucher_button_text);
        textView.setText(l10NService.getString("ux_voucher_config_choose_design"));

        styles.applyViewStyles(this, layoutView);
        return layoutView;
    }

    @Override
    public boolean onResume() {
        // Resources are refreshed only when the superclass reports a real resume.
        boolean resume = super.onResume();
        if (resume) {
            updateResources();
            // The dialog flag is kept in the view model, so a dialog that was open before the
            // pause is shown again on resume.
            if (viewModel.isDialog()) {
                openVoucherDialog();
            }
        }
        return resume;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (voucherExpandableButtonView != null)
            voucherExpandableButtonView.onPause();
    }

    private void openVoucherDialog() {
        // Returns early while a dialog is already showing, so repeated taps do not stack dialogs.
        if (voucherDialog != null && voucherDialog.isShowing())
            return;
        trackingService.trackVoucherConfiguratorPageDesignClick();

        try {
            // The flag is set before showing; dialogDismissed clears it. If construction or show
            // throws, the error is only logged and the flag stays true.
            viewModel.setDialog(true);
            voucherDialog = new VoucherCategoryDialog(getContext(), this, viewModel.getVoucherConfig());
            voucherDialog.show();
        } catch (Exception e) {
            Log.e(TAG, "show VoucherDialog", e);
        }
    }

    /**
     * update resources:
     * - voucher text
     * - cover and background images
     * - thumbnail slider
     */
    public void updateResources() {
        // Without a section nothing is loaded.
        Section section = viewModel.getSection();
        if (section != null) {
            voucherExpandableButtonView.setMaxEditableTextLength(viewModel.getVoucherConfig().maxLength);
            voucherExpandableButtonView.setExpandedText(viewModel.getVoucherText());

            // post queues the image load on the view's UI message queue, so it runs after the
            // current layout work has finished.
            voucherConstraintLayout.post(new Runnable() {
                @Override
                public void run() {
                    imageService.loadImageInto(viewModel.getTicketCoverUrl(), null, voucherCoverImage, false, Type.NO_COLOR, Type.NO_COLOR);
                }
            });
            updateCoverBackgroundImage(false);
            updateThumbnailSlider();
        }

    }

    private void updateThumbnailSlider() {
        // Old thumbnails are removed first, so repeated calls rebuild the slider instead of
        // appending duplicates.
        innerScrollLout.removeAllViews();
        List<VoucherImages> initialSliders = viewModel.getVoucherConfig().initialSliders;
        for (VoucherImages voucherImages : initialSliders) {
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.voucher_thumbnail_item, null);
            // The tag carries the image id, which the click handler reads back to look up the
            // slider entry in the view model.
            linearLayout.setTag(voucherImages.id);
            linearLayout.setOnClickListener(v -> {
                VoucherImages voucherInitialSlider = viewModel.getVoucherInitialSlider((String) v.getTag());
                if (voucherInitialSlider != null)
                    updateVoucherBackground(voucherInitialSlider);

                viewModel.setSelectedImage(voucherInitialSlider);
            });
            ImageView iv = linearLayout.findViewById(R.id.voucher_thumbnail_image);
            imageService.loadImageInto(voucherImages.thumbnailUrl, null, iv, false, Type.NO_COLOR, Type.NO_COLOR);
            innerScrollLout.addView(linearLayout);
        }
    }

    /**
     * finishDialog is true after a dialog pick. It posts a loading indicator, which the
     * DismissDialogEvent from updateVoucherBackground closes once the image load succeeds or
     * fails.
     */
    private void updateCoverBackgroundImage(boolean finishDialog) {
        List<VoucherImages> initialSliders = viewModel.getVoucherConfig().initialSliders;
        // With an empty slider list nothing is changed and no loading indicator is posted.
        if (initialSliders.size() > 0) {
            if (finishDialog)
                bus.post(new ShowLoadingIndicatorEvent());

            voucherConstraintLayout.post(new Runnable() {
                @Override
                public void run() {
                    // Reads the view model's current selected image, stores it again as the
                    // selection, and shows it as the background.
                    VoucherImages sliderImage = viewModel.getSelectedVocherImage();
                    viewModel.setSelectedImage(sliderImage);
                    updateVoucherBackground(sliderImage);
                }
            });
        }
    }

    private void updateVoucherBackground(VoucherImages voucherImage) {
        // Both the success and the failure callback post DismissDialogEvent, so a pending loading
        // indicator is closed either way.
        imageService.loadImageInto(voucherImage.url, null, null, voucherCoverBackgoundImage, false, Type.NO_COLOR, Type.NO_COLOR, result -> {
            bus.post(new DismissDialogEvent());
        }, result -> {
            bus.post(new DismissDialogEvent());
        });

        try {
            // Text defaults to black; only an exact, case-sensitive "white" fontColor switches all
            // voucher text views and their hints to white.
            int fontColor = getContext().getResources().getColor(R.color.black);
            if ("white".equals(voucherImage.fontColor)) {
                fontColor = getContext().getResources().getColor(R.color.foregroundWhite);
            }
            for (TextView textView : textViewList) {
                textView.setTextColor(fontColor);
                textView.setHintTextColor(fontColor);
            }
        } catch (Exception e) {
            Log.e(TAG, "--> updateVoucerBackground", e);
        }
    }

    /**
     * populate the component with the viewModel Data.
     */
    @Override
    public void updateView() {
        super.updateView();
        // The view model binds its data first, because the price list read below comes from it.
        viewModel.bindData(createEnvironment());

        // Errors while building the price items are only logged; updateViewDisplay still runs.
        try {
            List<VoucherPrice> price = viewModel.getPriceArray();
            initPriceCategoriesView(priceFlow, priceGroup, priceConstraintLayout, price);
        } catch (Exception e) {
            Log.e(TAG, "getPrice", e);
        }
        updateViewDisplay(layoutView);

    }

    @Override
    public boolean update(Section section) {
        return super.update(section);
    }

    // -------------------------------------------------------------------------------------------
    // update price

    int maxLines;

    /**
     * dynamically add price categories
     *
     * @param flow
     * @param group
     * @param viewGroup
     * @param categories
     */
    private void initPriceCategoriesView(Flow flow, Group group, ViewGroup viewGroup, List<VoucherPrice> categories) {

        // A null list returns early and leaves any existing price items in place.
        if (categories == null)
            return;

        // ids[i] holds the generated view id for categories[i] and is handed to the Flow and Group
        // at the end.
        int[] ids = new int[categories.size()];
        if (priceMap != null) {
            // Price item views from an earlier call are removed from the layout by their stored
            // ids before the map is replaced.
            for (Integer oldId : priceMap.keySet()) {
                View oldItem = viewGroup.findViewById(oldId);
                if (oldItem != null)
                    viewGroup.removeView(oldItem);
            }
        }
        priceMap = new HashMap<>();
        // Items are inflated with a MaterialComponents light theme wrapper, so theme attributes in
        // the item layout resolve against that theme.
        ContextThemeWrapper wrapper = new ContextThemeWrapper(viewGroup.getContext(), com.google.android.material.R.style.Theme_MaterialComponents_Light);
        // With no stored reduction id, the first category is selected by default and defaultSelect
        // turns false after the first pass. For categories A, B, C and an empty id, A is selected;
        // with the stored id equal to B's reductionId, B is selected.
        boolean defaultSelect = StringUtil.isEmpty(viewModel.getSelectedReductionId());
        for (VoucherPrice category : categories) {
            int newId = View.generateViewId();
            LayoutInflater inflater = LayoutInflater.from(wrapper);
            LinearLayout categoryItem = (LinearLayout) inflater.inflate(R.layout.voucher_price_item, viewGroup, false);
            ViewGroup.LayoutParams layoutParams = categoryItem.getLayoutParams();
            TextView categoryTextView = categoryItem.findViewById(R.id.voucher_price_text_item);
            categoryTextView.setText(category.priceText);
            categoryTextView.setSelected(false);
            categoryItem.setId(newId);
            priceMap.put(newId, category);
            String selectedReductionId = viewModel.getSelectedReductionId();
            // The selected category fills the summary price text, becomes the view model's price,
            // and its text is marked selected in the white color.
            if (defaultSelect || (StringUtil.isNotEmpty(category.reductionId) && category.reductionId.equals(viewModel.getSelectedReductionId()))) {
                voucherPriceTextView.setText(category.priceText);
                viewModel.setSectedPrice(category);
                categoryTextView.setSelected(true);
                categoryTextView.setTextColor(priceSelectedTextColor);

            }

            // The position comes from indexOf, which returns the first matching element in the
            // list.
            int indexOf = categories.indexOf(category);
            ids[indexOf] = newId;
            categoryItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (voucherPriceTextView == null) {
                        Log.e(TAG, "voucherPriceTextView is null");
                        return;
                    }
                    // priceMap maps generated view ids back to categories; it is rebuilt on every
                    // call. Items from earlier calls are removed from the layout before rebuilding.
                    VoucherPrice voucherPrice = priceMap.get(v.getId());
                    String priceText = "";
                    // A missing category or price text leaves the summary text empty, and that
                    // value (possibly null) is still passed to the view model.
                    if (voucherPrice == null || voucherPrice.priceText == null)
                        Log.e(TAG, "no voucherPrice " + voucherPrice);
                    else
                        priceText = voucherPrice.priceText;

                    voucherPriceTextView.setText(priceText);
                    viewModel.setSectedPrice(voucherPrice);
                    // All items are reset first, and then only the first TextView child of the
                    // clicked item is marked selected.
                    deSelectAllPrice();
                    if (v instanceof LinearLayout) {
                        LinearLayout linearLayout = (LinearLayout) v;
                        for (int i = 0; i < linearLayout.getChildCount(); i++) {
                            View child = linearLayout.getChildAt(i);
                            if (child instanceof TextView) {
                                TextView textView = (TextView) linearLayout.getChildAt(i);
                                textView.setSelected(true);
                                textView.setTextColor(priceSelectedTextColor);
                                break;
                            }
                        }
                    }

                }
            });
            // The item is added to the constraint layout without constraints; the Flow referencing
            // its id lays it out.
            viewGroup.addView(categoryItem);
            defaultSelect = false;
        }
        // The Flow arranges the referenced items, and the Group lets their visibility be
        // controlled together.
        flow.setReferencedIds(ids);
        group.setReferencedIds(ids);
    }

    private void deSelectAllPrice() {
        // Resets only the first TextView inside each LinearLayout child of the price layout, which
        // matches how the click handler marks an item selected.
        for (int i = 0; i < priceConstraintLayout.getChildCount(); i++) {
            View child = priceConstraintLayout.getChildAt(i);
            if (child instanceof LinearLayout) {
                LinearLayout linearLayout = (LinearLayout) priceConstraintLayout.getChildAt(i);
                for (int j = 0; j < linearLayout.getChildCount(); j++) {
                    View child2 = linearLayout.getChildAt(j);
                    if (child2 instanceof TextView) {
                        TextView textView = (TextView) linearLayout.getChildAt(j);
                        textView.setTextColor(priceDeSelectedTextColor);
                        textView.setSelected(false);
                        break;
                    }
                }
            }
        }
    }

    // -------------------------------------------------------------------------------------------

    private void add2Card() {
        // The loading indicator is closed by DismissDialogEvent on the first response or on error.
        bus.post(new ShowLoadingIndicatorEvent());

        // Tracks the selected background URL and whether any message text was entered.
        trackingService.trackVoucherAdd2Card(viewModel.getSelectedVocherImage().url, StringUtil.isNotEmpty(viewModel.getVoucherText()));
        // A failed cookie refresh becomes false, so the cart post still runs; flatMap ignores the
        // refresh result and posts the view model's cart URL and parameters.
        disposable = cookieService.forceWebShopCookieRefresh()
                .onErrorResumeNext(throwable -> Flowable.just(false))
                .flatMap(
                        ignore -> dataLoader.postDataToServer(viewModel.getAdd2CartUrl(), viewModel.getAdd2CardParams())
                )
                .subscribeOn(Schedulers.io())
                .observeOn(Log.androidMainScheduler())
                .doOnNext((response) -> {
                    if (response instanceof DataResponse) {
                        ((DataResponse) response).isOk();
                    }
                    bus.post(new DismissDialogEvent());
                })
                .subscribe(element -> {
                }, error -> {
                    bus.post(new DismissDialogEvent());
                    if (error instanceof ServerResponseRedirectException) {
                        ServerResponseRedirectException redirectException = (ServerResponseRedirectException) error;
                        Log.w(TAG, "Rediret " + redirectException.getMessage());
                    } else {
                        Log.e(TAG, "voucher add2Card error ", error);
                    }
                    // A retry reruns add2Card from the start, including a new loading indicator,
                    // the tracking call and the cookie refresh.
                    errorHandler.handleError(getContext(), error, (retry) -> {
                        add2Card();
                    });
                });
    }


    /**
     * lastString is the last accepted input text and the restore target. cursorPosition is the
     * caret after the latest change, oldCursorPosition is the caret after the last accepted edit,
     * and resetInputText marks an edit rejected for exceeding the limits.
     */
    String lastString = "";
    int cursorPosition = 0;
    int oldCursorPosition = 0;
    boolean resetInputText = false;

    private TextWatcher createInputTextChangeListener() {
        return new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null) return;
                // The caret sits at the end of the inserted text: typing "ab" at index 3 gives
                // start 3 and count 2, so cursorPosition becomes 5.
                int endPosition = start + count;
                cursorPosition = endPosition;
            }

            @Override
            public void afterTextChanged(Editable s) {
                String currentString = s.toString();
                String filteredString = filterCharacters(currentString);
                // If any character is not allowed, the whole edit is rejected and the field goes
                // back to lastString. The watcher is removed around setText so the restore does
                // not trigger this method again; for "Hi!" with "!" not allowed, the filtered "Hi"
                // differs and the field reverts.
                if (!filteredString.equals(currentString)) {
                    voucherInputText.removeTextChangedListener(this);
                    voucherInputText.setText(lastString);
                    // The caret is clamped to the restored text's length so setSelection stays in
                    // range.
                    int setPositon = Math.min(oldCursorPosition, lastString.length());
                    voucherInputText.setSelection(setPositon);
                    voucherInputText.addTextChangedListener(this);
                    return;
                }
                // The preview gets the new text first, so its line count reflects the edit.
                voucherText.setText(filteredString);

                int maxLength = viewModel.getVoucherConfig().maxLength;
                // More than 6 preview lines, or a length that reaches maxLength, shows the limit
                // message and reverts to lastString. With maxLength 50, reaching 50 characters
                // already counts as over the limit.
                if (voucherText.getLineCount() > 6 || filteredString.length() >= maxLength) {
                    Snackbar snackbar = Snackbar.make(voucherText, l10NService.getString("ux_voucher_config_message_limit"), Snackbar.LENGTH_LONG);
                    snackbar.setDuration(1500);
                    ViewGroup.LayoutParams layoutParams = snackbar.getView().getLayoutParams();
                    // The snackbar view's layout params depend on its parent, CoordinatorLayout or
                    // FrameLayout, and both branches move it to the top center.
                    if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
                        ((CoordinatorLayout.LayoutParams) layoutParams).gravity = Gravity.TOP | Gravity.CENTER;
                    } else {
                        ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.TOP | Gravity.CENTER;
                    }
                    snackbar.getView().setBackgroundColor(getContext().getResources().getColor(R.color.backgroundAbyssHoney));
                    snackbar.getView().setLayoutParams(layoutParams);
                    snackbar.show();
                    resetInputText = true;
                    voucherText.setText(lastString);
                    filteredString = lastString;
                    cursorPosition = oldCursorPosition;
                }
                // Rebuilds the text from the preview's visual line wraps. Every wrapped line
                // without its own newline gets one appended, and a final trailing newline is
                // dropped; if "Happy birthday dear" wraps as "Happy birthday " and "dear", the
                // result is "Happy birthday \ndear". With no lines laid out, nothing is stored.
                if (voucherText.getLineCount() > 0) {
                    Layout layout = voucherText.getLayout();
                    ArrayList<String> lines = new ArrayList<>();

                    for (int i = 0; i < voucherText.getLineCount(); i++) {
                        String currentLineString = filteredString.substring(layout.getLineStart(i), layout.getLineEnd(i));
                        lines.add(currentLineString);
                        Log.d(TAG, i + ":'" + currentLineString + "'");
                    }
                    String newText = "";

                    for (String line : lines) {
                        if (line.contains("\n")) {
                            newText += line;
                            continue;
                        } else {
                            newText += line + "\n";
                        }
                    }

                    if (newText.endsWith("\n")) {
                        newText = newText.substring(0, newText.length() - 1);
                    }

                    // The view model stores the text with hard line breaks, matching the preview's
                    // wrapping rather than the raw input.
                    voucherText.setText(newText);
                    viewModel.setVoucherText(newText);
                    // Only an over-limit edit resets the input field. The caret is clamped both to
                    // lastString's length and to maxLength, with the watcher detached during the
                    // change.
                    if (resetInputText) {
                        voucherInputText.removeTextChangedListener(this);
                        voucherInputText.setText(lastString);
                        int setPositon = Math.min(cursorPosition, lastString.length());
                        setPositon = Math.min(setPositon, viewModel.getVoucherConfig().maxLength);
                        voucherInputText.setSelection(setPositon);
                        voucherInputText.addTextChangedListener(this);
                    }

                    // lastString comes from the input field, not from newText, so the fallback
                    // keeps the user's own text without the inserted breaks.
                    lastString = voucherInputText.getText().toString();
                    resetInputText = false;
                    oldCursorPosition = cursorPosition;
                }
            }
        };
    }

    /**
     * Keeps only characters whose one-character string is in characterWhiteList, plus the space
     * character; every other character is dropped.
     */
    private String filterCharacters(String currentString) {
        StringBuilder builder = new StringBuilder(currentString.length());
        for (int i = 0; i < currentString.length(); i++) {
            char currentChar = currentString.charAt(i);
            String charString = Character.toString(currentChar);
            if (viewModel.getVoucherConfig().characterWhiteList.contains(charString) || currentChar == ' ') {
                builder.append(currentChar);
            }
        }

        return builder.toString();
    }

    /**
     * click listener for plus/minus buttons.
     *
     * @return
     */
    View.OnClickListener createNumberClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view != null && view instanceof AppCompatImageButton) {
                    if (view.getId() == R.id.number_picker_plus) {
                        // Plus raises the count only below maxVoucher and disables itself on
                        // reaching it: from 9, one tap gives 10 and plus is disabled. Any press
                        // re-enables the opposite button.
                        if (selected.get() < maxVoucher) {
                            minusButton.setEnabled(true);
                            selected.incrementAndGet();
                            numberPickerText.setText("" + selected.get());
                            viewModel.setVoucherAmount(selected.get());
                        }
                        if (selected.get() >= maxVoucher)
                            plusButton.setEnabled(false);
                    } else if (view.getId() == R.id.number_picker_minus) {
                        // Minus lowers the count only above 1 and disables itself at 1, mirroring
                        // the plus branch.
                        if (selected.get() > 1) {
                            plusButton.setEnabled(true);
                            selected.decrementAndGet();
                            numberPickerText.setText("" + selected.get());
                            viewModel.setVoucherAmount(selected.get());
                        }
                        if (selected.get() <= 1)
                            minusButton.setEnabled(false);
                    }
                }
            }
        };
    }

    // -------------------------------------------------------------------------------------------

    @Override
    public void onDestroy() {
        // make sure to clean up
        layoutView = null;
        // Disposing cancels an add2Card request still in flight, so its callbacks do not run on a
        // destroyed component.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
        super.onDestroy();

    }


    @Override
    public void updateViewModel(Section section) {
        // Nothing is updated before initViewModel has set the view model.
        if (viewModel != null) {
            viewModel.setSection(section);
        }
    }

    // ----------------------------------------------------------------------------------------

    /**
     * user selected title image.
     *
     * @param imageUrl
     */
    @Override
    public void newSelectedCategoryImage(String imageUrl) {
        // The picked URL is added to the slider list; on a null result the selection is left
        // unchanged, but the background and slider are still refreshed.
        VoucherImages voucherImages = viewModel.getVoucherConfig().addImage2InitialSliders(imageUrl);
        if (voucherImages != null) {
            viewModel.setSelectedImage(voucherImages);
            trackingService.trackVoucherAllDesignImage(voucherImages.url, "event_voucher_configurator_all_designs");
        }
        // true posts a loading indicator, which the background load closes.
        updateCoverBackgroundImage(true);
        updateThumbnailSlider();
    }

    @Override
    public void dialogDismissed() {
        // Clearing the flag stops onResume from reopening the dialog.
        viewModel.setDialog(false);
        trackingService.trackVoucherScreenTracking();
    }
}
