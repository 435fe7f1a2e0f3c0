/*
 * Static conversions for loosely typed values. The scalar readers such as asString, asBoolean and
 * asDouble accept numbers, strings or booleans and return null, or a given default, instead of
 * throwing. The colour, pixel, list and map helpers build on those readers. The date helpers read
 * and write the server's date-time pattern with a fresh SimpleDateFormat on each call, so no
 * formatter state is shared between threads.
 */
package de.dravirix.app.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.rits.cloning.Cloner;

import de.dravirix.app.R;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.model.filter.CalendarDate;
import de.dravirix.app.services.InAppLinkContent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Loose conversions of the values the server's JSON and the scripts hand around (numbers arrive as Double, booleans
 * and numbers may arrive as strings).
 */
public final class Type {

    /** The colour value that stands for "no colour given". */
    public static final int NO_COLOR = 0x00FF00FF;

    /**
     * The pattern has no zone part, so the formatter's time zone decides which instant a string
     * means; this is what the utc flags below control.
     */
    private static final String SERVER_JSON_DATE = "yyyy-MM-dd'T'HH:mm:ss";

    private Type() {
    }

    /**
     * A whole Double below 1e15 in magnitude prints without a fraction, so 3.0 gives "3". Values
     * such as 2.5 or 1e16 keep Double.toString's form ("2.5", "1.0E16"), and any other object uses
     * its own toString.
     */
    public static String asString(Object value) {
        return value == null ? null : value instanceof Double && ((Double) value) % 1 == 0
                && Math.abs((Double) value) < 1e15 ? String.valueOf(((Double) value).longValue()) : value.toString();
    }

    public static String asString(Object value, String def) {
        String s = asString(value);
        return s == null ? def : s;
    }

    /**
     * Numbers are true when non-zero. Strings are trimmed and accept true or false in any case and
     * "1" or "0". Anything else, such as "yes" or null, gives null, so callers can tell unknown
     * apart from false.
     */
    public static Boolean asBoolean(Object value) {
        if (value instanceof Boolean) return (Boolean) value;
        if (value instanceof Number) return ((Number) value).doubleValue() != 0;
        if (value instanceof String) {
            String s = ((String) value).trim();
            if (s.equalsIgnoreCase("true") || s.equals("1")) return true;
            if (s.equalsIgnoreCase("false") || s.equals("0")) return false;
        }
        return null;
    }

    public static boolean asBool(Object value) {
        return asBool(value, false);
    }

    /**
     * def covers null and unreadable input alike.
     */
    public static boolean asBool(Object value, boolean def) {
        Boolean b = asBoolean(value);
        return b == null ? def : b;
    }

    /**
     * Strings are trimmed and then parsed, so " 2.5 " gives 2.5 while "2,5" gives null;
     * Double.parseDouble also accepts forms such as "NaN" and "1e3".
     */
    public static Double asDouble(Object value) {
        if (value instanceof Number) return ((Number) value).doubleValue();
        if (value instanceof String) {
            try {
                return Double.parseDouble(((String) value).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    public static Float asFloat(Object value) {
        Double d = asDouble(value);
        return d == null ? null : d.floatValue();
    }

    /**
     * Truncates toward zero through Double.intValue: 2.9 gives 2 and -2.9 gives -2. Values beyond
     * the int range clamp to Integer.MAX_VALUE or MIN_VALUE, and NaN gives 0.
     */
    public static Integer asInteger(Object value) {
        Double d = asDouble(value);
        return d == null ? null : d.intValue();
    }

    public static int asInt(Object value, int def) {
        Integer i = asInteger(value);
        return i == null ? def : i;
    }

    public static Long asLong(Object value) {
        // Long and Integer skip the Double path, so a long above 2^53 keeps all its digits instead
        // of being rounded through a double.
        if (value instanceof Long || value instanceof Integer) return ((Number) value).longValue();
        Double d = asDouble(value);
        return d == null ? null : d.longValue();
    }

    public static long asLong(Object value, long def) {
        Long l = asLong(value);
        return l == null ? def : l;
    }

    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, V> asMap(Object value) {
        return value instanceof Map ? (Map<K, V>) value : null;
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> asList(Object value) {
        // A List comes back as the same instance, while other collections and object arrays become
        // a new ArrayList. Element types are not checked, so a wrong T fails only when an element
        // is used, and primitive arrays such as int[] give null.
        if (value instanceof List) return (List<T>) value;
        if (value instanceof Collection) return new ArrayList<>((Collection<T>) value);
        if (value instanceof Object[]) {
            List<T> list = new ArrayList<>();
            for (Object o : (Object[]) value) list.add((T) o);
            return list;
        }
        return null;
    }

    /**
     * Each element goes through asInteger, so an unreadable entry becomes a null element instead
     * of being dropped; the result keeps the input's order and size.
     */
    public static ArrayList<Integer> asIntegerList(List<?> values) {
        if (values == null) return null;
        ArrayList<Integer> list = new ArrayList<>(values.size());
        for (Object o : values) list.add(asInteger(o));
        return list;
    }

    /** Whole numbers given as Double come back as Integer or Long, as script values expect. */
    public static Object asValue(Object value) {
        // 5.0 gives Integer 5, 3e9 gives Long 3000000000, and 2.5 stays a Double; NaN fails the d
        // % 1 == 0 test and is returned unchanged.
        if (value instanceof Double) {
            double d = (Double) value;
            if (d % 1 == 0 && !Double.isInfinite(d)) {
                return d >= Integer.MIN_VALUE && d <= Integer.MAX_VALUE ? (Object) (int) d : (Object) (long) d;
            }
        }
        return value;
    }

    /**
     * The value is read as a string and cut to its first ten characters, so a server date-time
     * string keeps only its yyyy-MM-dd part. Any runtime exception from the CalendarDate
     * constructor gives null.
     */
    public static CalendarDate asCalendarDate(Object value) {
        if (value instanceof CalendarDate) return (CalendarDate) value;
        String s = asString(value);
        if (s == null || s.isEmpty()) return null;
        try {
            return new CalendarDate(s.length() > 10 ? s.substring(0, 10) : s);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The foreground and background readers share the same asColor rules.
     */
    public static int asForegroundColor(String value, Context context) {
        return asColor(value, context);
    }

    public static int asBackgroundColor(String value, Context context) {
        return asColor(value, context);
    }

    /** "#RGB", "#RRGGBB", "#AARRGGBB", "transparent", an app colour resource name or a colour name; else NO_COLOR. */
    private static int asColor(String value, Context context) {
        if (value == null) return NO_COLOR;
        String s = value.trim();
        if (s.isEmpty()) return NO_COLOR;
        if (s.equalsIgnoreCase("transparent")) return Color.TRANSPARENT;
        // Short hex is widened by doubling each digit, so "#1a3" becomes "#11aa33"; a
        // four-character string without "#" is left as it is.
        if (s.startsWith("#") && s.length() == 4) {
            s = "#" + s.charAt(1) + s.charAt(1) + s.charAt(2) + s.charAt(2) + s.charAt(3) + s.charAt(3);
        }
        // A name without "#" is tried first as one of the app's colour resources, so such a
        // resource wins over a colour name parseColor would know. Without a context only
        // parseColor is tried.
        if (context != null && !s.startsWith("#")) {
            int id = context.getResources().getIdentifier(s, "color", context.getPackageName());
            if (id != 0) return ContextCompat.getColor(context, id);
        }
        try {
            // Anything parseColor cannot read, such as "#12345", falls back to NO_COLOR instead of
            // throwing.
            return Color.parseColor(s);
        } catch (IllegalArgumentException e) {
            return NO_COLOR;
        }
    }

    /** A size in dp (number or numeric string) as pixels; else def. */
    public static int asPixel(Resources resources, Object value, int def) {
        // Rounds to the nearest pixel, so 10 dp at density 1.5 gives 15. An unreadable value
        // returns def before resources are touched.
        Float dp = asFloat(value);
        if (dp == null) return def;
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics()));
    }

    /** The server's routing list [{key, obj}] as InAppLinkContent entries. */
    public static ArrayList<InAppLinkContent> convertRouting2InApp(List<?> routing) {
        // Null input gives an empty list, not null. Entries that are not maps are skipped, and
        // "key" goes through asString, so a numeric key 3.0 becomes "3".
        ArrayList<InAppLinkContent> result = new ArrayList<>();
        if (routing == null) return result;
        for (Object entry : routing) {
            Map<String, Object> map = asMap(entry);
            if (map != null) result.add(new InAppLinkContent(asString(map.get("key")), map.get("obj")));
        }
        return result;
    }

    /** Deep copies of both maps, the target's entries over the source's. */
    public static <K, V> Map<K, V> mergeAndClone(Cloner cloner, Map<K, V> source, Map<K, V> target) {
        // For a key in both maps the target's value wins because it is added last. The result is
        // always a new HashMap, which is empty when both inputs are null.
        Map<K, V> result = new HashMap<>();
        if (source != null) result.putAll(cloner.deepClone(source));
        if (target != null) result.putAll(cloner.deepClone(target));
        return result;
    }

    public static Date toDateWithFormat(String value, String format) {
        if (value == null) return null;
        try {
            // Locale.US keeps month and day names independent of the device language.
            // DateFormat.parse(String) needs only a matching prefix, so trailing text is ignored,
            // and a string that does not match from its start gives null.
            return new SimpleDateFormat(format, Locale.US).parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    /** A date string in server JSON form or in the short form of the locale. */
    public static Date toDate(String value, Locale locale) {
        if (value == null || value.isEmpty()) return null;
        // The formats are tried in order: the full server date-time, then the bare date, then the
        // locale's short date. A bare date fails the first pattern because the 'T' part is
        // missing, so the second pattern catches it.
        Date date = toDateWithFormat(value, SERVER_JSON_DATE);
        if (date == null) date = toDateWithFormat(value, "yyyy-MM-dd");
        if (date == null) {
            try {
                date = java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT, locale).parse(value);
            } catch (ParseException e) {
                return null;
            }
        }
        return date;
    }

    public static String toServerJsonDateString(Date date) {
        // Formats in the device's default time zone; asServerDateTime with utc set gives the UTC
        // form instead.
        return date == null ? null : new SimpleDateFormat(SERVER_JSON_DATE, Locale.US).format(date);
    }

    /** The date as the server's date-time string, in UTC when utc is set. */
    public static String asServerDateTime(Date date, boolean utc) {
        if (date == null) return null;
        SimpleDateFormat format = new SimpleDateFormat(SERVER_JSON_DATE, Locale.US);
        // Without utc the device's default zone applies. A round trip through toServerDateTime
        // gives the same instant back only when both calls use the same flag.
        if (utc) format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    /** The server's date-time string as a Date, read as UTC when utc is set. */
    public static Date toServerDateTime(Object value, boolean utc) {
        // asString lets numbers through as well; a string that does not match the pattern gives
        // null instead of throwing.
        String s = asString(value);
        if (s == null) return null;
        SimpleDateFormat format = new SimpleDateFormat(SERVER_JSON_DATE, Locale.US);
        if (utc) format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(s);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String asFormattedDateString(Date date, Locale locale, L10NService l10NService) {
        if (date == null) return null;
        // The pattern comes from the localized string resource ux_format_date, while locale
        // decides the month and day names.
        return new SimpleDateFormat(l10NService.getString(R.string.ux_format_date), locale).format(date);
    }

    /** The HTTP Expires header as epoch milliseconds; 0 when absent or unreadable. */
    public static long httpExpiresDateFormat(String expires) {
        if (expires == null) return 0;
        // English day and month names and GMT as the default zone match the HTTP date format. Any
        // unreadable value, such as "0", gives 0, the same as an absent header.
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return format.parse(expires).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
