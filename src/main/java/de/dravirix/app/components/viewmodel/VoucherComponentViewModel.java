/*
 * Turns a section's named bindings into voucher data for a view: the voucher settings, event and
 * series ids, the sequential settings id, prices, the event name, the ticket cover and the
 * add-to-cart URL. setupBindings must run before bindData, because bindData dereferences every
 * binding field. bindData evaluates the bindings against the scripting environment only while
 * voucherConfig is null, and setupBindings clears it whenever the section id changes. The view
 * then reads the parsed config and prices and records the user's choices of price, image, amount
 * and text. getAdd2CardParams packs these choices into one nested parameter map.
 */
package de.dravirix.app.components.viewmodel;

import de.dravirix.app.R;
import de.dravirix.app.components.validation.PropertyDefinition;
import de.dravirix.app.components.validation.PropertyType;
import de.dravirix.app.components.voucher.VoucherConfig;
import de.dravirix.app.components.voucher.VoucherImages;
import de.dravirix.app.components.voucher.VoucherPrice;
import de.dravirix.app.model.Binding;
import de.dravirix.app.model.Section;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;
import de.dravirix.app.utils.Type;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VoucherComponentViewModel extends AbstractViewModel {

    private Binding settingsBinding;
    private Binding eventIdBinding;
    private Binding eventSeriesIdBinding;
    private Binding sequentialSettingsIdBinding;
    private Binding voucherPriceBinding;
    private Binding eventNameBindng;
    private Binding ticketCoverBinding;
    private Binding add2CardBinding;

    private VoucherConfig voucherConfig;
    private String eventName;
    private Integer eventId;
    private Integer eventSeriesId;
    /**
     * Starts at 1 and is sent as "amount" in the add-to-cart parameters; setVoucherAmount stores
     * any int without a range check.
     */
    private int voucherAmount = 1;
    private VoucherImages selectedVoucherImage;
    private List<VoucherPrice> priceArray;
    private String selectedPriceId;
    private String selectedReductionId;
    private String ticketCoverUrl;
    private String add2CartUrl;
    private Integer sequentialSettingsId;
    /**
     * Id of the section whose bindings are held now, compared in setupBindings so the same section
     * is not bound twice.
     */
    private String sectionId;

    /**
     * Only getName() of these definitions is used below, as the key passed to Section.binding.
     */
    private static final PropertyDefinition BINDING_SETTINGS_VOUCHER = PropertyDefinition.binding("settingsVoucher", PropertyType.OBJECT, "Map of voucher settings");
    private static final PropertyDefinition BINDING_EVENT_ID = PropertyDefinition.binding("eventId", PropertyType.INTEGER, "Event ID");
    private static final PropertyDefinition BINDING_EVENT_SERIES_ID = PropertyDefinition.binding("eventSeriesId", PropertyType.INTEGER, "Event Series ID");
    private static final PropertyDefinition BINDING_SEQUENTIAL_SETTINGS_ID = PropertyDefinition.binding("sequentialSettingsId", PropertyType.INTEGER, "sequential settings id");
    private static final PropertyDefinition BINDING_VOUCHER_PRICE = PropertyDefinition.binding("voucherPrices", PropertyType.ARRAY, "Voucher price");
    private static final PropertyDefinition BINDING_EVENT_NAME = PropertyDefinition.binding("eventName", PropertyType.STRING, "Event name");
    private static final PropertyDefinition BINDING_TICKET_COVER_URL = PropertyDefinition.binding("ticketCover", PropertyType.STRING, "Ticket cover url");
    private static final PropertyDefinition BINDING_ADD_2_CARD_URL = PropertyDefinition.binding("addToCartUrl", PropertyType.STRING, "Add to basket");

    public final static int VOUCHER_MAX_LINES = 6;
    /**
     * A value of -1 means not computed; bindData sets -1 before a reload, updatePriceBinding sets
     * 0, and updateMaxPriceLength raises it to the length of the longest price text.
     */
    private int maxTextLength = -1;
    private int priceTextWidth = -1;

    private boolean dialog;
    private String voucherText = "";
    /**
     * Holds the price text that last raised maxTextLength, so among texts of equal length the
     * first one seen is kept.
     */
    private String biggestPriceString = "";

    @Override
    public void setSection(Section section) {
        super.setSection(section);
    }

    @Override
    protected void setupBindings() {
        super.setupBindings();

        // Bindings are rebuilt only when the section id differs from the stored one, so a section
        // with the same id keeps its old bindings and parsed config. Clearing voucherConfig makes
        // the next bindData parse everything again.
        if (getSection() != null && !getSection().getId().equals(sectionId)) {
            sectionId = getSection().getId();
            settingsBinding = getSection().binding(BINDING_SETTINGS_VOUCHER.getName(), null);
            eventIdBinding = getSection().binding(BINDING_EVENT_ID.getName(), null);
            eventSeriesIdBinding = getSection().binding(BINDING_EVENT_SERIES_ID.getName(), null);
            sequentialSettingsIdBinding = getSection().binding(BINDING_SEQUENTIAL_SETTINGS_ID.getName(), null);
            voucherPriceBinding = getSection().binding(BINDING_VOUCHER_PRICE.getName(), null);
            eventNameBindng = getSection().binding(BINDING_EVENT_NAME.getName(), null);
            ticketCoverBinding = getSection().binding(BINDING_TICKET_COVER_URL.getName(), null);
            add2CardBinding = getSection().binding(BINDING_ADD_2_CARD_URL.getName(), null);
            voucherConfig = null;
        }
    }

    @Override
    public void bindData(Environment environment) {
        // voucherConfig also serves as the loaded flag: once it is non-null, later calls do
        // nothing until setupBindings clears it.
        if (voucherConfig == null) {
            maxTextLength = -1;
            // The settings are parsed first, and any exception stops the remaining updates, which
            // leaves later fields as they were. One case is a null or empty settings map:
            // parsFromMap then returns null, the slider check throws, and the exception is logged.
            // Because voucherConfig stays null, the next bindData tries again.
            try {
                updateVoucherSettings(settingsBinding.getMap(environment));
                updateEventId(eventIdBinding.getInteger(environment));
                updateEventSeriesId(eventSeriesIdBinding.getInteger(environment));
                updateSequentialSettingsId(sequentialSettingsIdBinding.getInteger(environment));
                updateEventName(eventNameBindng.getString(environment));
                updatePriceBinding(Type.asList(voucherPriceBinding.getValue(environment)));
                updateTicketCoverUrl(ticketCoverBinding.getString(environment));
                updateAdd2CartUrl(add2CardBinding.getString(environment));

                // The first initial slider image becomes the default selection; with no sliders,
                // the previous selection is kept.
                if (voucherConfig.initialSliders != null && voucherConfig.initialSliders.size() > 0) {
                    setSelectedImage(voucherConfig.initialSliders.get(0));
                }
            } catch (Exception e) {
                Log.e(TAG, "bindData", e);
            }
        }
    }

    @Override
    public void updateView(Environment environment) {
        super.updateView(environment);
    }

    public VoucherConfig getVoucherConfig() {
        return voucherConfig;
    }

    /**
     * Linear search by id that returns the first match. It returns null when the config or slider
     * list is missing, when imageId is null or empty, or when no image matches.
     */
    public VoucherImages getVoucherInitialSlider(String imageId) {
        VoucherImages selectedImage = null;
        if (voucherConfig != null && voucherConfig.initialSliders != null) {
            if (!StringUtil.isEmpty(imageId)) {
                for (VoucherImages images : voucherConfig.initialSliders) {
                    if (imageId.equals(images.id)) {
                        selectedImage = images;
                        break;
                    }
                }
            }
        }
        return selectedImage;
    }

    public String getVoucherText() {
        return voucherText;
    }

    public void setVoucherText(String voucherText) {
        this.voucherText = voucherText;
    }

    public String getTag() {
        return TAG;
    }

    /**
     * The localized "most popular" label is passed so VoucherConfig can name the category it puts
     * at the front. The result is null for a null or empty map.
     */
    public void updateVoucherSettings(Map<String, Object> value) {
        voucherConfig = VoucherConfig.parsFromMap(value, l10NService.getString("ux_voucher_category_popular"));
    }

    public void updateEventName(String eventName) {
        this.eventName = eventName;
    }

    public void updateEventId(Integer eventId) {
        this.eventId = eventId;
    }

    public Integer getEventId() {
        return eventId;
    }

    public void updateEventSeriesId(Integer eventSeriesId) {
        this.eventSeriesId = eventSeriesId;
    }

    public Integer getEventSeriesId() {
        return eventSeriesId;
    }

    public void updateSequentialSettingsId(Integer sequentialSettingsId) {
        this.sequentialSettingsId = sequentialSettingsId;
    }

    public Integer getSequentialSettingsId() {
        return sequentialSettingsId;
    }

    /**
     * Event id, series id, amount, price id and reduction id go at the top level, and the image
     * and text go in a nested "selectedLayoutSettings" map; any of these may be null. An empty
     * voucher text falls back to the localized input label, so "text" is always set.
     */
    public Map<String, Object> getAdd2CardParams() {
        Map<String, Object> add2CartParams = new HashMap<>();
        add2CartParams.put("eventId", getEventId());
        add2CartParams.put("eventSeriesId", getEventSeriesId());
        add2CartParams.put("amount", getVoucherAmount());
        add2CartParams.put("priceId", getSelectedPriceId());
        add2CartParams.put("reductionId", getSelectedReductionId());
        Map<String, Object> layoutSetting = new HashMap<>();
        layoutSetting.put("sequentialSettingsId", getSequentialSettingsId());
        layoutSetting.put("imageId", getSelectedVocherImage() != null ? getSelectedVocherImage().id : null);
        String defaultText = l10NService.getString(R.string.ux_voucher_individualText_input_label);
        String originalText = StringUtil.isNotEmpty(getVoucherText()) ? getVoucherText() : defaultText;
        // Angle brackets become look-alike quote marks before newlines turn into "<br>", so the
        // only tags left are the inserted line breaks. Example: "A<b>\nB" becomes "A‹b›<br>B". In
        // the reverse order, the inserted tags would be altered too.
        String formattedText = originalText.replace('<', '‹').replace('>','›');
        layoutSetting.put("text", formattedText.replace("\n", "<br>"));
        add2CartParams.put("selectedLayoutSettings", layoutSetting);
        return add2CartParams;
    }


    /**
     * Resets the maximum to 0 before recomputing. A null or empty list makes priceArray null, and
     * the maximum then stays 0.
     */
    public void updatePriceBinding(List priceArray) {
        maxTextLength = 0;
        this.priceArray = VoucherPrice.parsFromMap(priceArray);
        updateMaxPriceLength();
    }


    /**
     * Example: texts "9 €", "19,90 €" and "5 €" give maxTextLength 7 and biggestPriceString "19,90
     * €". Null or empty texts are skipped. The method does not reset the maximum itself, so
     * calling it alone can only raise it.
     */
    public void updateMaxPriceLength() {
        if (priceArray != null) {
            for (VoucherPrice s : priceArray) {
                if (StringUtil.isNotEmpty(s.priceText)) {
                    // lenth is never below maxTextLength, so the next test passes only for a
                    // strictly longer text.
                    int lenth = Math.max(maxTextLength, s.priceText.length());
                    if (lenth > maxTextLength) {
                        biggestPriceString = s.priceText;
                        maxTextLength = lenth;
                    }
                }
            }
        }
    }

    public List<VoucherPrice> getPriceArray() {
        return priceArray;
    }

    public void updateTicketCoverUrl(String ticketCoverUrl) {
        this.ticketCoverUrl = ticketCoverUrl;
    }

    public String getTicketCoverUrl() {
        return ticketCoverUrl;
    }

    public void updateAdd2CartUrl(String add2CartUrl) {
        this.add2CartUrl = add2CartUrl;
    }

    public String getAdd2CartUrl() {
        return add2CartUrl;
    }

    public String getSelectedReductionId() {
        return selectedReductionId;
    }

    public String getSelectedPriceId() {
        return selectedPriceId;
    }

    /**
     * Copies both ids from the chosen price; a null price is logged and the previous selection is
     * kept. The price's own selected flag is not changed.
     */
    public void setSectedPrice(VoucherPrice voucherPrice) {
        if (voucherPrice == null) {
            Log.e(TAG, "setSectedPrice is null");
        } else {
            selectedPriceId = voucherPrice.priceId;
            selectedReductionId = voucherPrice.reductionId;
        }
    }


    public int getVoucherAmount() {
        return voucherAmount;
    }

    public void setVoucherAmount(int voucherAmount) {
        this.voucherAmount = voucherAmount;
    }

    public void setSelectedImage(VoucherImages selectedImage) {
        selectedVoucherImage = selectedImage;
    }

    public VoucherImages getSelectedVocherImage() {
        return selectedVoucherImage;
    }


    public boolean isDialog() {
        return dialog;
    }

    public void setDialog(boolean dialog) {
        this.dialog = dialog;
    }

    /**
     * Returns the layout resource this component view inflates.
     */
    @Override
    public int getResourceId() {
        return R.layout.label_component_view;
    }
}
