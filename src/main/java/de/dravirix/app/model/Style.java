/*
 * Holds backend-supplied style values as a key-value map and answers lookups that can vary with
 * screen width. On construction, each entry whose key is 'w' followed by digits and whose value is
 * a map is copied into a width table sorted largest first. getDataValue checks that table before
 * the plain value, and the insets, color and style getters all read through it. Inset values are
 * parsed into the nested Insets type, which scales its numbers by display density when applied to
 * a view or read in pixels.
 */
package de.dravirix.app.model;

import android.content.Context;
import android.view.View;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.LanguageUtils;
import de.dravirix.app.utils.Type;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * Diese Klasse ist die Implementierung der Styles, die von den Services vom Backend gegeben werden.
 */
public class Style extends AbstractSectionData implements Serializable {

    /**
     * Shared instance built from an empty map, so it has no width-specific entries.
     */
    public static final Style EMPTY_STYLE = new Style(Collections.EMPTY_MAP);

    /**
     * Combines several styles through the inherited mergeData and builds a new Style from the
     * merged map's 'classes' and 'resultStyles' entries, which also rebuilds the width table from
     * the merged values; returns null when mergeData yields null.
     */
    public static Style mergeStyles(Style... styles) {
        HashMap<String, Object> combined = AbstractSectionData.mergeData(styles);
        if (combined == null) {
            return null;
        }
        return new Style((String[]) combined.get("classes"), (Map) combined.get("resultStyles"));
    }

    /**
     * Builds a style from alternating key and value arguments, e.g. create("insets", "4 8",
     * "w600", widthMap) gives the keys insets and w600; a repeated key keeps its last value, and a
     * non-String key fails with ClassCastException.
     */
    public static Style create(Object... styles) {
        // An odd count would leave the last key without a value, so it is rejected before any
        // entry is read.
        if (styles.length % 2 != 0) {
            throw new IllegalArgumentException("odd number of arguments");
        }
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < styles.length; i += 2) {
            map.put((String) styles[i], styles[i + 1]);
        }
        return new Style(map);
    }

    private static final String STYLE_INSETS = "insets";

    /**
     * Matches a whole key such as 'w600' and captures the digits as the minimum screen width for
     * the nested styles.
     */
    private static final Pattern SCREEN_SIZE_PATTERN = Pattern.compile("w(\\d+)");

    /**
     * The full map goes to the superclass, while only the width-prefixed map entries are extracted
     * into the width table; styles must not be null because extraction iterates over it.
     */
    public Style(String[] classes, Map<String, Object> styles) {
        super(classes, styles);
        widthBasedStyles = extractWidthBasedStyles(styles);
    }

    public Style(Map<String, Object> styles) {
        this(null, styles);
    }

    /**
     * Maps width thresholds to override maps, ordered from largest to smallest so the first match
     * found is the widest applicable one.
     */
    private final TreeMap<Integer, Map<String, Object>> widthBasedStyles;

    @SuppressWarnings("unchecked")
    private static TreeMap<Integer, Map<String, Object>> extractWidthBasedStyles(Map<String, Object> styles) {
        // Reverse ordering makes iteration start at the largest width.
        TreeMap<Integer, Map<String, Object>> result = new TreeMap<>(Collections.reverseOrder());
        for (Map.Entry<String, Object> stringObjectEntry : styles.entrySet()) {
            Matcher matcher = SCREEN_SIZE_PATTERN.matcher(stringObjectEntry.getKey());
            if (matcher.matches()) {
                int width = Type.asInt(matcher.group(1), 0);
                Object o = stringObjectEntry.getValue();
                // Width-prefixed entries whose value is not a map never become width overrides.
                if (o instanceof Map) {
                    result.put(width, (Map) o);
                }
            }
        }
        return result;
    }

    public Insets getInsets(DeviceInfo deviceInfo) {
        return getInsetsValues(deviceInfo, "insets");
    }

    @Override
    public Object getDataValue(String key, DeviceInfo deviceInfo) {
        Object fallBack = datas.get(key);
        if (deviceInfo != null) {
            for (Map.Entry<Integer, Map<String, Object>> entry : widthBasedStyles.entrySet()) {
                if (entry.getKey() <= deviceInfo.getWidth() && entry.getValue().containsKey(key)) {
                    return entry.getValue().get(key);
                }
            }
        }
        return fallBack;
    }

    /**
     * Turns the looked-up value into Insets: a number applies to all four sides, and a
     * whitespace-separated string is read as one to four numbers in top, end, bottom, start order,
     * e.g. "4 8" gives top 4, end 8, bottom 4, start 8. Three parts leave start at 0; more than
     * four parts, or a value that is neither number nor string, gives null.
     */
    public Insets getInsetsValues(DeviceInfo deviceInfo, String key) {
        Object data = getDataValue(key, deviceInfo);
        if (data instanceof Number) {
            int value = ((Number) data).intValue();
            return new Insets(value, value, value, value);
        } else if (data instanceof String) {
            // A leading space makes split return an empty first part, so " 4" is handled as two
            // parts.
            String[] parts = ((String) data).split("\\s+");
            Insets insets = null;
            if (parts.length == 1) {
                int part = Type.asInt(parts[0], 0);
                insets = new Insets(part, part, part, part);
            } else if (parts.length == 2) {
                int first = Type.asInt(parts[0], 0);
                int second = Type.asInt(parts[1], 0);
                insets = new Insets(first, second, first, second);
            } else if (parts.length == 3) {
                int first = Type.asInt(parts[0], 0);
                int second = Type.asInt(parts[1], 0);
                int third = Type.asInt(parts[2], 0);
                insets = new Insets(first, second, third, 0);
            } else if (parts.length == 4) {
                int first = Type.asInt(parts[0], 0);
                int second = Type.asInt(parts[1], 0);
                int third = Type.asInt(parts[2], 0);
                int fourth = Type.asInt(parts[3], 0);
                insets = new Insets(first, second, third, fourth);
            }
            return insets;
        }
        return null;
    }

    public Object getStyle(String key, DeviceInfo deviceInfo) {
        return getDataValue(key, deviceInfo);
    }

    public int getForegroundColor(String key, DeviceInfo deviceInfo, Context context) {
        Object styleValue = getDataValue(key, deviceInfo);
        // The looked-up value is converted to a string before the color helper resolves it with
        // the context; getBackgroundColor works the same way.
        return Type.asForegroundColor(Type.asString(styleValue), context);
    }

    public int getBackgroundColor(String key, DeviceInfo deviceInfo, Context context) {
        Object styleValue = getDataValue(key, deviceInfo);
        return Type.asBackgroundColor(Type.asString(styleValue), context);
    }


    public Insets getListMargins(DeviceInfo deviceInfo, String key) {
        return getInsetsValues(deviceInfo, key);
    }

    /**
     * Diese Klasse beinhaltet Paddings/Margins die auf ein Element angewendet werden.
     */
    public static class Insets {
        /**
         * Side values in density-independent units; start and end follow layout direction and are
         * turned into left or right only in applyTo.
         */
        public final int top;
        public final int end;
        public final int bottom;
        public final int start;
        /**
         * Filled by the constructor's injection call and read by applyTo to decide the layout
         * direction.
         */
        @Inject
        LanguageUtils languageUtils;

        /**
         * Injects languageUtils before storing the sides, so the application component must be
         * available whenever any Insets is built, including while styles are parsed.
         */
        public Insets(int top, int end, int bottom, int start) {
            Injector.INSTANCE.getApplicationComponent().inject(this);
            this.top = top;
            this.end = end;
            this.bottom = bottom;
            this.start = start;
        }

        /**
         * Sets the view's padding after multiplying each side by the display density and
         * truncating; in right-to-left layouts end becomes the left padding and start the right.
         * Example: start 5 at density 1.5 gives 7 pixels.
         */
        public void applyTo(View view) {
            float scale = view.getContext().getResources().getDisplayMetrics().density;
            if (languageUtils.isRTL()) {
                view.setPadding((int) (end * scale), (int) (top * scale), (int) (start * scale), (int) (bottom * scale));
            } else {
                view.setPadding((int) (start * scale), (int) (top * scale), (int) (end * scale), (int) (bottom * scale));
            }
        }

        /**
         * Each pixel getter uses the same density scaling and truncation as applyTo but ignores
         * layout direction.
         */
        public int getTopInPixel(Context context) {
            float scale = context.getResources().getDisplayMetrics().density;
            return (int) (top * scale);
        }

        public int getEndInPixel(Context context) {
            float scale = context.getResources().getDisplayMetrics().density;
            return (int) (end * scale);
        }

        public int getBottomInPixel(Context context) {
            float scale = context.getResources().getDisplayMetrics().density;
            return (int) (bottom * scale);
        }

        public int getStartInPixel(Context context) {
            float scale = context.getResources().getDisplayMetrics().density;
            return (int) (start * scale);
        }

        @Override
        public String toString() {
            return "Insets{" +
                    "start=" + start +
                    ", top=" + top +
                    ", end=" + end +
                    ", bottom=" + bottom +
                    '}';
        }
    }



}
