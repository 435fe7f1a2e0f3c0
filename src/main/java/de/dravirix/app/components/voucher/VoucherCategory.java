/*
 * Builds the category list from the "categories" entry of a voucher settings map. Each category is
 * parsed with its own image list through VoucherImages. A null or empty map, or a missing key,
 * gives an empty list rather than null.
 */
package de.dravirix.app.components.voucher;

import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;
import de.dravirix.app.utils.Type;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class VoucherCategory {
    private static String TAG = "VoucherCategory";
    private static String KEY = "categories";
    /**
     * A random UUID is assigned here and again in getCategorieFromMap when the map's id is null or
     * empty. Every category therefore has a non-empty id, but generated ids differ on each parse.
     */
    public String id = UUID.randomUUID().toString();
    public String localizedName;
    public String coverImageUrl;
    public List<VoucherImages> images;
    /**
     * The default 0 is overwritten by whatever Type.asInteger returns for the map's "position"
     * entry.
     */
    public Integer position = 0;

    public static List<VoucherCategory> parseFromMap(Map<String, Object> value) {
        List<VoucherCategory> voucherCategory = null;
        if (value == null || (value.isEmpty() || value.get(KEY) == null)) {
            Log.e(TAG, "No Map");
            voucherCategory = new ArrayList<>();
        } else {
            voucherCategory = new ArrayList<>();
            // The entry is cast to an ArrayList of maps; any other type throws a
            // ClassCastException to the caller.
            for (Map categorie : ((ArrayList<Map>) value.get(KEY))) {
                voucherCategory.add(getCategorieFromMap(categorie));
            }
        }
        return voucherCategory;

    }

    /**
     * String fields are read with plain casts, so a non-string value throws a ClassCastException.
     * A missing "images" entry gives an empty list, never null.
     */
    static VoucherCategory getCategorieFromMap(Map<String, Object> map) {
        VoucherCategory voucherCategorie = new VoucherCategory();
        voucherCategorie.id = (String) map.get("id");
        if (StringUtil.isEmpty(voucherCategorie.id)) {
            voucherCategorie.id = UUID.randomUUID().toString();
        }
        voucherCategorie.localizedName = (String) map.get("localizedName");
        voucherCategorie.coverImageUrl = (String) map.get("coverImageUrl");
        voucherCategorie.position = Type.asInteger(map.get("position"));
        // images
        voucherCategorie.images = map.get("images") == null ? new ArrayList<>() : VoucherImages.parseFromArray("images", (ArrayList<Map<String, Object>>) map.get("images"));
        return voucherCategorie;
    }


    @Override
    public String toString() {
        return "VoucherCategory{" +
                "id='" + id + '\'' +
                ", localizedName=" + localizedName +
                ", coverImageUrl='" + coverImageUrl + '\'' +
                ", images=" + images +
                ", position=" + position +
                '}';
    }
}
