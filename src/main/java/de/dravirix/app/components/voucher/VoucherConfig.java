/*
 * Parses a voucher settings map into slider images, categories, a character whitelist, ticket
 * header colour and logo, and text options. When slider images exist, a category whose image list
 * is the same list object as initialSliders is put at the front of categories. As a result, any
 * reordering by addImage2InitialSliders shows in that category too. parsFromMap returns null for a
 * null or empty map. An exception after the object is created is logged, and the fields not yet
 * parsed keep their defaults.
 */
package de.dravirix.app.components.voucher;

import android.graphics.Color;

import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.Type;

import java.util.List;
import java.util.Map;

public class VoucherConfig {

    private static String TAG = "VoucherConfig";

    public List<VoucherImages> initialSliders;

    public String mostPopularCategoryCoverImageUrl;
    public List<VoucherCategory> categories;

    public String characterWhiteList;

    public String ticketHeaderLogoImageUrl;
    /**
     * Stays 0 when the hex colour is missing or cannot be parsed, because that exception is caught
     * on its own.
     */
    public int ticketHeaderColor;

    public String defaultText;

    public boolean editable;
    /**
     * Without a "text" map, editable, maxLength and visible keep false, 0 and false; with one,
     * true, 220 and true are passed to Type as fallbacks.
     */
    public int maxLength;
    public boolean visible;


    /**
     * The search continues through every category after a match, because break leaves only the
     * inner loop, so a match in a later category replaces an earlier one. An unknown id returns
     * null and changes nothing.
     */
    public VoucherImages addImage2InitialSliders(String selectedPickId) {
        VoucherImages selectedImage = null;
        for (VoucherCategory group : categories) {
            if (group.equals(initialSliders)) {
                continue;
            }
            for (VoucherImages pic : group.images) {
                if (selectedPickId.equals(pic.id)) {
                    selectedImage = pic;
                    break;
                }
            }
        }

        // Any slider with the same id is removed first, then the found image goes to index 0.
        // Example: sliders [A, B, C] and pick C give [A, B] after removal, then [C, A, B].
        if (selectedImage != null) {
            VoucherImages old = null;
            for (VoucherImages old2 : initialSliders) {
                if (selectedPickId.equals(old2.id)) {
                    old = old2;
                    break;
                }
            }
            // remove it
            if (old != null) {
                initialSliders.remove(old);
            }

            // check if selected image is in the slider
            if (initialSliders.contains(selectedImage)) {
                // remove and move to first position
                initialSliders.remove(selectedImage);
                initialSliders.add(0, selectedImage);
            } else {
                // add selected image on first postion
                initialSliders.add(0, selectedImage);
            }
        }
        return selectedImage;
    }

    /**
     * Each entry is read with a plain cast, so a value of the wrong type jumps to the outer catch
     * and skips every later field.
     */
    public static VoucherConfig parsFromMap(Map<String, Object> value, String category_most_popular_name) {
        VoucherConfig voucherConfig = null;
        if (value == null || value.isEmpty()) {
            Log.e(TAG, "No Map");
        } else {
            voucherConfig = new VoucherConfig();
            try {
                // parse initialSliders
                voucherConfig.initialSliders = VoucherImages.parseFromMap("initialSliderImages", value);
                voucherConfig.mostPopularCategoryCoverImageUrl = (String) value.get("mostPopularCategoryCoverImageUrl");
                // parse categories

                voucherConfig.categories = VoucherCategory.parseFromMap(value);
                // The extra category is added only when at least one slider image was parsed.
                if(voucherConfig.initialSliders != null && !voucherConfig.initialSliders.isEmpty()) {
                    addMostWantedCategorie(voucherConfig, category_most_popular_name);
                }
                // parse characterWhiteList
                voucherConfig.characterWhiteList = (String) value.get("characterWhiteList");
                // parse color
                try {
                    // Any exception here, including one from a missing entry, is caught locally so
                    // the logo and text options still get parsed.
                    voucherConfig.ticketHeaderColor = Color.parseColor((String) value.get("ticketHeaderHexColor"));
                } catch (Exception e) {
                    Log.e(TAG, "parse ticketHeaderHexColor", e);
                }
                // parse ticketHeaderLogoImageUrl
                voucherConfig.ticketHeaderLogoImageUrl = (String) value.get("ticketHeaderLogoImageUrl");
                // parse text map
                Map textMap = (Map) value.get("text");
                if (textMap != null) {
                    voucherConfig.defaultText = Type.asString(textMap.get("defaultText"));
                    voucherConfig.editable = Type.asBool(textMap.get("editable"), true);
                    voucherConfig.maxLength = Type.asInt(textMap.get("maxLength"), 220);
                    voucherConfig.visible = Type.asBool(textMap.get("visible"), true);
                }

            } catch (Exception e) {
                Log.e(TAG, "parse configuration", e);
            }
        }
        return voucherConfig;
    }

    private static void addMostWantedCategorie(VoucherConfig voucherConfig, String category_most_popular_name) {
        // prepend a "most popular" category made of the initial slider images
        VoucherCategory category = new VoucherCategory();
        category.coverImageUrl = voucherConfig.mostPopularCategoryCoverImageUrl;
        category.localizedName = category_most_popular_name;
        // Assigns the same list reference rather than a copy, so changes to either list show in
        // both.
        category.images = voucherConfig.initialSliders;
        voucherConfig.categories.add(0, category);
    }


    @Override
    public String toString() {
        return "VoucherConfig{" +
                "initialCategorieSliders=" + initialSliders +
                ", categories=" + categories +
                ", characterWhiteList='" + characterWhiteList + '\'' +
                ", ticketHeaderLogoImageUrl='" + ticketHeaderLogoImageUrl + '\'' +
                ", ticketHeaderColor=" + ticketHeaderColor +
                ", defaultText='" + defaultText + '\'' +
                ", editable=" + editable +
                ", maxLength=" + maxLength +
                ", visible=" + visible +
                '}';
    }

}
