/*
 * Builds image entries with id, name, image and thumbnail URLs, font colour and position from
 * lists of maps. The list is either found under a key in a map or passed in directly. parseFromMap
 * gives an empty list when the map or key is missing.
 */
package de.dravirix.app.components.voucher;

import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.Type;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VoucherImages {
    private static String TAG = "VoucherImages";

    public String id;
    public String localizedName;
    public String url;
    public String thumbnailUrl;
    public String fontColor;
    public Integer position;


    /**
     * The value under key is cast to an ArrayList of maps; another type throws a
     * ClassCastException to the caller.
     */
    public static List<VoucherImages> parseFromMap(String key, Map<String, Object> value) {
        List<VoucherImages> voucherCategory = null;
        if (value == null || (value.isEmpty() || value.get(key) == null)) {
            Log.e(TAG, "No Map");
            voucherCategory = new ArrayList<>();
        } else {
            voucherCategory = new ArrayList<>();
            ArrayList<Map<String, Object>> valuearray = (ArrayList<Map<String, Object>>) value.get(key);
            for (Map categorie : valuearray) {
                voucherCategory.add(getCategorieFromMap(categorie));
            }
        }
        return voucherCategory;
    }

    /**
     * value must not be null, or the loop throws a NullPointerException; VoucherCategory checks
     * for null before calling.
     */
    public static List<VoucherImages> parseFromArray(String key, ArrayList<Map<String, Object>> value) {
        List<VoucherImages> voucherCategory = new ArrayList<>();
        for (Map categorie : value) {
            voucherCategory.add(getCategorieFromMap(categorie));
        }

        return voucherCategory;
    }

    /**
     * Missing entries stay null, and a non-string value for any text field throws a
     * ClassCastException.
     */
    static VoucherImages getCategorieFromMap(Map<String, Object> map) {
        VoucherImages voucherCategorie = new VoucherImages();
        voucherCategorie.id = (String) map.get("id");
        voucherCategorie.localizedName = (String) map.get("localizedName");
        voucherCategorie.url = (String) map.get("url");
        voucherCategorie.thumbnailUrl = (String) map.get("thumbnailUrl");
        voucherCategorie.fontColor = (String) map.get("fontColor") ;
        voucherCategorie.position = Type.asInteger(map.get("position"));
        return voucherCategorie;
    }


    @Override
    public String toString() {
        return "VoucherCategorie{" +
                "id='" + id + '\'' +
                ", localizedName='" + localizedName + '\'' +
                ", url='" + url + '\'' +
                ", thumbnailUrl='" + thumbnailUrl + '\'' +
                ", fontColor='" + fontColor + '\'' +
                ", position=" + position +
                '}';
    }
}
