/*
 * Shows a list of price categories as a radio-button filter for a seat map. Tapping a row or the
 * select-all entry records the choice in currentPriceCategoryId, passes the category or null to
 * the IPKSelector, and redraws the rows from that id. Both constructors run injection first and
 * then init, which inflates and localizes the layout, fills the optional CTT, reduction and fee
 * banners, wires the adapter and places the window through setPosition. Taps are reported to
 * TrackingService with the forwarded tracking map. Closing calls the PriceCategoryDialogWillClose
 * listener after the dialog is dismissed.
 */
package de.dravirix.app.seatmap.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import de.dravirix.app.R;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.seatmap.TKey;
import de.dravirix.app.seatmap.model.PriceCategory;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.HtmlUtils;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;
import de.dravirix.app.utils.Type;
import de.dravirix.app.views.HTMLDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class PriceCategoryDialog extends Dialog {

    private final static String TAG = "PriceCategoryDialog";

    /**
     * Id of the category whose row shows the checked radio button. The select-all handler resets
     * it to the empty string, and getView compares every row's id against it on each redraw.
     */
    private String currentPriceCategoryId = "";

    /**
     * Cleared by dismissDialog together with the selector, localisation service and view
     * references below.
     */
    private Activity parentActivity;
    private IPKSelector pkSelector;
    private final PriceCategory currentPriceCategory;
    private String reductionHintText;
    private ViewGroup viewGroup;
    private ListView listView;
    private ImageView allPK;

    private String cttHintText;
    private String cttDetailedText;
    /**
     * Prefix of the key path passed to StateService.get. The info click appends a category number
     * to a copy of it to look up that category's member-club text.
     */
    private List<Object> memberClubTextKey;
    private PriceCategoryDialogWillClose pkClosing;
    private String commissionLink;

    /**
     * Passed unchanged to every tracking call, together with the event key.
     */
    private final Map forwardTracking;

    @Inject
    DeviceInfo deviceInfo;

    @Inject
    TrackingService trackingService;

    @Inject
    L10NService l10NService;

    @Inject
    StateService stateService;

    @Inject
    NativeViewBuildService nativeViewBuildService;

    public PriceCategoryDialog(Activity context,
                               IPKSelector pkSelector,
                               PriceCategory currentPriceCategory,
                               List<PriceCategory> shtnPriceCategories,
                               String reductionHintText,
                               Map forwardTracking,
                               PriceCategoryDialogWillClose pkClosing,
                               String cttHintText,
                               String cttDetailedText,
                               List<Object> memberClubTextKey,
                               String commissionLink) {
        // Full-width phone style. Injection must run before init, because init reads the injected
        // l10NService and trackingService, and every field that init reads is assigned before the
        // call.
        super(context, R.style.PhoneDialogFullWidth);

        Injector.INSTANCE.getApplicationComponent().inject(this);

        parentActivity = context;
        this.pkSelector = pkSelector;
        this.currentPriceCategory = currentPriceCategory;
        this.reductionHintText = reductionHintText;
        this.forwardTracking = forwardTracking;
        this.pkClosing = pkClosing;
        this.cttHintText = cttHintText;
        this.cttDetailedText = cttDetailedText;
        this.memberClubTextKey = memberClubTextKey;
        this.commissionLink = commissionLink;

        init(shtnPriceCategories);
    }

    public PriceCategoryDialog(Activity context,
                               IPKSelector pkSelector,
                               PriceCategory currentPriceCategory,
                               List<PriceCategory> shtnPriceCategories,
                               String reductionHintText,
                               boolean calendarView,
                               Map forwardTracking,
                               PriceCategoryDialogWillClose pkClosing,
                               String cttHintText,
                               String cttDetailedText,
                               List<Object> memberClubTextKey,
                               String commissionLink) {
        // Same setup as the other constructor, but with the Theme_Dialog style.
        super(context, R.style.Theme_Dialog);

        Injector.INSTANCE.getApplicationComponent().inject(this);

        parentActivity = context;
        this.pkSelector = pkSelector;
        this.currentPriceCategory = currentPriceCategory;
        this.reductionHintText = reductionHintText;
        this.pkClosing = pkClosing;
        this.cttHintText = cttHintText;
        this.cttDetailedText = cttDetailedText;
        this.memberClubTextKey = memberClubTextKey;
        this.commissionLink = commissionLink;
        this.forwardTracking = forwardTracking;

        init(shtnPriceCategories);
    }

    private void init(final List<PriceCategory> shtnPriceCategories) {

        setCanceledOnTouchOutside(false);
        // The no-title feature has to be requested before setContentView, since a window refuses
        // feature requests once its content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(parentActivity);
        viewGroup = (ViewGroup) inflater.inflate(R.layout.seatmap_pk_dialog, null, false);
        setContentView(viewGroup);
        // Localizes the inflated dialog tree once. Rows inflated later by the adapter are
        // localized separately in getView.
        l10NService.replaceResourceStrings(viewGroup);
        trackingService.track(forwardTracking, TKey.SEATMAP_PRICECATEGORY.getValue());

        final LinearLayout cttInfoBox = viewGroup.findViewById(R.id.ctt_info_layout);

        // With no hint text the whole CTT banner is hidden. Otherwise it shows the hint with tags
        // stripped, and a tap opens the full detailed text under a bold localized headline.
        if (StringUtil.isNotEmpty(cttHintText)) {
            final TextView cttHintTextView = viewGroup.findViewById(R.id.ctt_hint_text);
            // Remove all html tags for displayed hint text
            cttHintTextView.setText(HtmlUtils.stripHtml(cttHintText));

            // open HTML dialog on hint banner click
            cttInfoBox.setOnClickListener(v -> {
                try {
                    // Any failure while building or showing the HTML dialog is logged as a
                    // warning, and the tap has no other effect.
                    final String html = "<b>" + l10NService.getString("ux_detb_info_headline_ctt") + "</b>" + "<br/>" + cttDetailedText;
                    new HTMLDialog(null, html, parentActivity).show();
                } catch (Exception e) {
                    Log.w(TAG, "Show HTMLDialog CTT :", e);
                }
            });
        }else{
            cttInfoBox.setVisibility(View.GONE);
        }

        View closeButton = viewGroup.findViewById(R.id.dialog_section_close);
        closeButton.setContentDescription(l10NService.getString("ux_axs_action_back"));
        // The close button goes through dismissDialog, which clears references first. A touch
        // outside cancels the dialog and reaches dismiss() directly.
        closeButton.setOnClickListener(v -> dismissDialog());

        // This later call replaces the false set at the start of init, so touching outside does
        // cancel the dialog.
        this.setCanceledOnTouchOutside(true);

        final TextView headerPriceCat = viewGroup.findViewById(R.id.price_cat_nr);
        // The header category badge is hidden, with its shape background made transparent, but
        // only when the layout has it and its background is a GradientDrawable.
        if ((headerPriceCat != null) && (headerPriceCat.getBackground() instanceof GradientDrawable)) {
            GradientDrawable gradientDrawable = (GradientDrawable) headerPriceCat.getBackground();
            gradientDrawable.setColor(parentActivity.getResources().getColor(R.color.transparent));
            headerPriceCat.setVisibility(View.GONE);
        }

        final LinearLayout selectAll = viewGroup.findViewById(R.id.seatmap_select_all_layout);
        allPK = viewGroup.findViewById(R.id.pk_selected_icon_all);

        // A null current category means the unfiltered state, so the select-all radio starts
        // checked. Otherwise its id seeds currentPriceCategoryId, so the matching row draws as
        // checked.
        if (currentPriceCategory == null) {
            allPK.setImageResource(R.drawable.ic_radio_button_checked);
        }else{
            allPK.setImageResource(R.drawable.ic_radio_button_unchecked);
            currentPriceCategoryId = currentPriceCategory.getId();
        }

        // The adapter copies the list through the ArrayList copy constructor, so
        // shtnPriceCategories must not be null here.
        final PriceCategoryListAdapter priceCategoryListAdapter = new PriceCategoryListAdapter(shtnPriceCategories);
        // Select-all clears the selector's filter and redraws every row against the cleared id, so
        // whichever row was checked is redrawn.
        selectAll.setOnClickListener(v -> {
            trackingService.track(forwardTracking, TKey.SEATMAP_SHOW_ALL.getValue());
            // clear old filter
            currentPriceCategoryId = "";
            // clear PK filter
            pkSelector.setPKFilter(null);
            // update gui
            allPK.setImageResource(R.drawable.ic_radio_button_checked);
            priceCategoryListAdapter.notifyDataSetChanged();
        });

        listView = viewGroup.findViewById(R.id.seatmap_priceCategory_list);
        listView.setOnItemClickListener((parent, view, index, id) -> {
            // The index comes from the adapter's copy but is looked up in the caller's list, so
            // the two only match while the caller's list keeps its order and size.
            if((shtnPriceCategories != null) && (index < shtnPriceCategories.size()) && (allPK != null)){
                trackingService.track(forwardTracking, TKey.SEATMAP_SET_FILTER.getValue());

                PriceCategory newPriceCategory = shtnPriceCategories.get(index);
                currentPriceCategoryId = newPriceCategory.getId();

                // set new checked item
                ImageView selectedIcon = view.findViewById(R.id.pk_selected_icon);
                // The tapped row's icon is checked at once. The redraw below then refreshes every
                // row from currentPriceCategoryId, which now holds the tapped id.
                selectedIcon.setImageResource(R.drawable.ic_radio_button_checked);

                // unset all checked item
                allPK.setImageResource(R.drawable.ic_radio_button_unchecked);

                // set new PK filter
                pkSelector.setPKFilter(newPriceCategory);

                // update gui
                priceCategoryListAdapter.notifyDataSetChanged();
            }
        });
        listView.setAdapter(priceCategoryListAdapter);

        // Looked up through the dialog, which searches the content view set above. A null hint
        // text hides this line.
        final TextView reductionHint = (TextView) findViewById(R.id.reductionHintText);

        if (reductionHintText != null) {
            reductionHint.setText(reductionHintText);
        } else {
            reductionHint.setVisibility(View.GONE);
        }

        // With a commission link the fees row is shown with localized texts, and a tap opens the
        // link as a web page. Without a link the row is hidden.
        if (commissionLink != null) {
            LinearLayout infoFeesComponent = findViewById(R.id.infoFeesComponent);
            infoFeesComponent.setVisibility(View.VISIBLE);
            infoFeesComponent.setOnClickListener(v -> openCommissionLink());

            TextView displayedPricesText = findViewById(R.id.displayedPricesText);
            displayedPricesText.setText(l10NService.getString("ux_displayed_prices_text"));

            TextView infoFeeText = findViewById(R.id.infoFeeText);
            infoFeeText.setText(l10NService.getString("ux_fees_button_text"));
        } else {
            LinearLayout infoFeesComponent = findViewById(R.id.infoFeesComponent);
            infoFeesComponent.setVisibility(View.GONE);
        }

        // Places the window once with zero offsets. Callers can call setPosition again after
        // construction to move it.
        setPosition(0, 0);
    }

    /**
     * A negative x selects top-centred placement and is made positive; for example,
     * setPosition(-20, 50) gives CENTER_HORIZONTAL|TOP with x = 20 and y = 50. A non-negative x
     * anchors the window at the top start corner. On phones the gravity and size are then replaced
     * by a full-width, wrap-content window at the bottom, so the gravity chosen from x only lasts
     * on tablets.
     */
    public void setPosition(int x, int y) {

        Window window = getWindow();
        WindowManager.LayoutParams wmlp = window.getAttributes();
        if (x < 0) {
            wmlp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            x *= -1;
        } else {
            wmlp.gravity = Gravity.START | Gravity.TOP;
        }
        wmlp.x = x;
        wmlp.y = y;

        // Tablets get a fixed window of 400 by 320 dp, raised to 440 dp high when a CTT hint
        // banner is shown.
        if (deviceInfo.isTablet()) {
            wmlp.width = getDPIPixel(400);
            wmlp.height = getDPIPixel(320);
            if (StringUtil.isNotEmpty(cttHintText)) {
                wmlp.height = getDPIPixel(440);
            }
        } else{
            wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            wmlp.gravity = Gravity.START | Gravity.BOTTOM;
            window.setGravity(Gravity.BOTTOM);
        }

        window.setAttributes(wmlp);
    }

    /**
     * Converts density-independent pixels to pixels and truncates. For example, 400 dp at density
     * 2.0 becomes 800 px, and 320 dp at density 1.5 becomes 480 px.
     */
    private int getDPIPixel(int dpiValue) {
        return (int) TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, dpiValue, parentActivity.getResources().getDisplayMetrics());
    }

    /**
     * Opens the commission link with the dialog's own context, titled with the localized fees
     * title.
     */
    private void openCommissionLink(){
        this.nativeViewBuildService.showWebPage(this.getContext(), this.commissionLink, this.l10NService.getString("ux_fees_title"));
    }

    /**
     * Clears the references to the activity, selector, localisation service and views, then
     * dismisses. Only the close button takes this path.
     */
    private void dismissDialog() {
        parentActivity = null;
        pkSelector = null;
        l10NService = null;
        viewGroup = null;
        listView = null;
        allPK = null;

        dismiss();
    }

    /**
     * Row adapter over a private copy of the categories. Every row reads the dialog's shared
     * currentPriceCategoryId, so notifyDataSetChanged is what moves the checked radio from one row
     * to another.
     */
    private class PriceCategoryListAdapter extends BaseAdapter {

        private final List<PriceCategory> priceCategories;
        private final int color;

        PriceCategoryListAdapter(final List<PriceCategory> priceCategories) {
            this.priceCategories = new ArrayList<>(priceCategories);

            // The info icon tint is resolved once and reused for every row.
            color =  Type.asForegroundColor("steel", getContext());
        }

        @Override
        public int getCount() {
            return priceCategories.size();
        }

        @Override
        public Object getItem(int position) {
            return priceCategories.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            // Only freshly inflated rows are localized here. Recycled rows were localized when
            // first inflated, and every field below is set again for the new position.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.pk_filter_item, null);
                l10NService.replaceResourceStrings(convertView);
            }

            final PriceCategory pk = priceCategories.get(position);

            final TextView priceCategoryNrTextView = convertView.findViewById(R.id.price_cat_nr);

            // The number badge's shape is tinted with the category's own background colour, but
            // only when it is a GradientDrawable.
            if (priceCategoryNrTextView.getBackground() instanceof GradientDrawable) {
                final GradientDrawable background = (GradientDrawable) priceCategoryNrTextView.getBackground();
                background.setColor(pk.getBackgroundColor());
            }

            priceCategoryNrTextView.setText(pk.getCategoryNumber());
            priceCategoryNrTextView.setTextColor(pk.getTextColor());

            final TextView priceCategoryName = convertView.findViewById(R.id.seat_text);
            priceCategoryName.setText(pk.getName());

            final ImageView priceCategoryCttButton = convertView.findViewById(R.id.ctt_button);
            if (pk.isHasCttRules()) {
                priceCategoryCttButton.setVisibility(View.VISIBLE);
            }else{
                priceCategoryCttButton.setVisibility(View.GONE);
            }

            final ImageView priceCategoryInfoButton = convertView.findViewById(R.id.pk_info_button);
            // The info button is hidden only when the category has neither a group ticket rule nor
            // CTT rules. Otherwise it is tinted and gets a new listener for this row's category.
            if (pk.getGroupTicketRule() == null && (!pk.isHasCttRules())) {
                priceCategoryInfoButton.setVisibility(View.GONE);
            } else {
                priceCategoryInfoButton.setVisibility(View.VISIBLE);
                priceCategoryInfoButton.setColorFilter(color);

                // Builds the info HTML from up to three sections in a fixed order: CTT detail,
                // member-club text, then group ticket rule. Each section has a bold localized
                // headline and is left out when its text is empty. For example, with no CTT
                // detail, member-club text A and rule text B, the result is the member-club
                // headline, <br/>, A, <br/>, then the group ticket headline, <br/>, B, <br/>.
                priceCategoryInfoButton.setOnClickListener(v -> {
                    try {
                        trackingService.track(forwardTracking, TKey.GROUPTICKET_INFO.getValue());
                        final String cttHtml;

                        if (StringUtil.isNotEmpty(cttDetailedText)) {
                            cttHtml = "<b>" + l10NService.getString("ux_detb_info_headline_ctt") + "</b>" + "<br/>" + cttDetailedText;
                        } else {
                            cttHtml = "";
                        }

                        // The state lookup key is the memberClubTextKey entries followed by this
                        // category's number. A null key list or a non-String result throws inside
                        // the try and only logs a warning.
                        final List<Object> options = new ArrayList<>();
                        options.addAll(memberClubTextKey);
                        options.add(pk.getCategoryNumber());

                        final String memberClubText = (String) stateService.get(options);
                        final String bookingConditionsHtml;

                        String memberClubHtml = "";

                        if (StringUtil.isNotEmpty(memberClubText)) {
                            memberClubHtml = "<b>" + l10NService.getString("ux_detb_info_headline_memberclub") + "</b>" + "<br/>" + memberClubText + "<br/>";
                        }
                        if (StringUtil.isNotEmpty(pk.getRuleText())) {
                            bookingConditionsHtml = cttHtml + memberClubHtml + "<b>" + l10NService.getString("ux_detb_info_headline_groupticket") + "</b>" + "<br/>" + pk.getRuleText() + "<br/>";
                        } else {
                            bookingConditionsHtml = cttHtml + memberClubHtml;
                        }

                        new HTMLDialog(null, bookingConditionsHtml, parentActivity).show();
                    } catch (Exception e) {
                        Log.w(TAG, "Show HTMLDialog :" + pk, e);
                    }
                });
            }

            final TextView priceCategoryPrice = convertView.findViewById(R.id.seat_text_price);
            // The price line fills the category's formatted price into a localized string
            // resource.
            priceCategoryPrice.setText(l10NService.getString(R.string.ux_android_seatmap_pricecategory_price, pk.getFormattedPrice()));

            final ImageView radioButton = convertView.findViewById(R.id.pk_selected_icon);
            // getId() is called on each category, so every category needs a non-null id. A match
            // with currentPriceCategoryId is what draws this row's radio as checked.
            if (pk.getId().equals(currentPriceCategoryId)) {
                radioButton.setImageResource(R.drawable.ic_radio_button_checked);
            } else {
                radioButton.setImageResource(R.drawable.ic_radio_button_unchecked);
            }

            return convertView;
        }
    }

    /**
     * The close listener is told only after the dialog itself has been dismissed, and only when
     * one was supplied. This runs both for the close button and for a cancel by an outside touch.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (pkClosing != null) {
            pkClosing.priceCategoryWillClose();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

}
