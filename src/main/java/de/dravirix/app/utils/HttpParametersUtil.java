/*
 * Reads and rewrites URL query strings. addParametersToUrl splits a URL at the first '?', parses
 * the existing pairs into a map, lays the new parameters over them and serializes the map again.
 * Serialization recurses into nested maps, writing their entries under dotted keys, joins lists
 * with '|', and skips values that are not non-empty strings, lists or maps or values Type.asDouble
 * accepts. Values whose key starts with seq_ pass through both reading and writing without URL
 * decoding or encoding.
 */
package de.dravirix.app.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HttpParametersUtil {

    public String addParametersToUrl(String url, Map<String, Object> paramsToAdd) {
        final String baseUrl = getBaseUrl(url);
        Map<String, Object> paramsMap = getParametersMap(url);
        if (paramsToAdd != null)
            paramsMap.putAll(paramsToAdd);
        StringBuilder newUrl = new StringBuilder(baseUrl);
        try {
            // Passing false for skipQueryMark makes the first written parameter start with '?'.
            addMapParametersToUrl(newUrl, paramsMap, false);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Unsupported encoding while adding parameters to url", e);
        }
        return newUrl.toString();
    }

    /**
     * Pairs are split on '=' and kept only when exactly one '=' appears, so "a=" and "a=b=c" are
     * dropped. Values are decoded, except seq_ values and values with a malformed escape such as
     * "50%", which are stored exactly as they appear.
     */
    public Map<String, Object> getParametersMap(String url) {
        final String queryString = getQueryString(url);
        Map<String, Object> parametersMap = new HashMap<>();
        // An empty query string splits into one empty element, which has no '=' and is skipped, so
        // the result is an empty map.
        String[] urlParametersPairs = queryString.split("&");
        for (int i = 0; i < urlParametersPairs.length; i++) {
            String pair = urlParametersPairs[i];
            if (pair != null && pair.contains("=")) {
                String[] keyValue = urlParametersPairs[i].split("=");
                if (keyValue.length == 2) {
                    try {
                        parametersMap.put(keyValue[0], keyValue[0].startsWith("seq_") ? keyValue[1] : URLDecoder.decode(keyValue[1], "utf-8"));
                    } catch (UnsupportedEncodingException e) {
                        throw new RuntimeException("Unsupported encoding while reading url parameters", e);
                    } catch (IllegalArgumentException e) {
                        parametersMap.put(keyValue[0], keyValue[1]);
                    }
                }
            }
        }
        return parametersMap;
    }

    public String getBaseUrl(String url) {
        // Everything before the first '?', or the whole URL when there is none.
        int queryMarkPosition = url.indexOf("?");
        if (queryMarkPosition >= 0) {
            return url.substring(0, queryMarkPosition);
        } else {
            return url;
        }
    }

    public String getQueryString(String url) {
        int queryMarkPosition = url.indexOf("?");
        final int queryStringIndex = queryMarkPosition + 1;
        // No '?' gives index 0 and returns ""; a trailing '?' gives an index equal to the length,
        // and substring then also returns "".
        if (queryStringIndex <= 0 || queryStringIndex > url.length()) {
            return "";
        } else {
            return url.substring(queryStringIndex);
        }
    }

    private void addMapParametersToUrl(StringBuilder newUrl, Map<String, Object> paramsMap, boolean skipQueryMark) throws UnsupportedEncodingException {
        addMapParametersToUrl(newUrl, "", paramsMap, new boolean[]{!skipQueryMark});
    }

    /**
     * firstParam is a one-element array so that nested calls can clear the shared "first" flag.
     * The first entry of a nested map, where the namespace is set, follows the separator its
     * parent entry wrote.
     */
    private void addMapParametersToUrl(StringBuilder newUrl, String paramNamespace, Map<String, Object> paramsMap, boolean[] firstParam) throws UnsupportedEncodingException {
        // At the top level the separator is '?' until some value has been written, then '&'.
        String paramSeparator = paramNamespace.length() > 0 ? "" : firstParam[0] ? "?" : "&";
        for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
            // Empty strings, lists and maps are dropped here, before any separator is written.
            if (isNonEmptyParameterValue(entry.getValue())) {
                newUrl.append(paramSeparator);
                addParameterToUrl(newUrl, paramNamespace, entry.getKey(), entry.getValue(), firstParam);
                paramSeparator = "&";
            }
        }
    }

    private void addParameterToUrl(StringBuilder newUrl, String paramNamespace, String paramName, Object paramValue, boolean[] firstParam) throws UnsupportedEncodingException {
        // The namespace already ends in '.', so a value b nested under a becomes a.b.
        String key = paramNamespace.length() > 0 ? paramNamespace + paramName : paramName;
        Map<String, Object> paramValueMap = Type.asMap(paramValue);
        if (paramValueMap != null) {
            // A map is written as one parameter per entry, named "key.entryName".
            addMapParametersToUrl(newUrl, key + ".", paramValueMap, firstParam);
            return;
        }
        newUrl.append(URLEncoder.encode(key, "utf-8")).append("=");
        if (isNonEmptyParameterValue(paramValue)) {
            List<Object> paramValueList = Type.asList(paramValue);
            if (paramValueList != null) {
                // if paramValue is List
                List<String> paramValuesWithSimpleString = new ArrayList<>();
                for (Object value : paramValueList) {
                    paramValuesWithSimpleString.add(paramValueToString(value));
                }
                // Elements are converted one by one and joined before encoding, so ["x", "y"] is
                // written as x%7Cy.
                String res = StringUtil.join(paramValuesWithSimpleString, "|");
                newUrl.append(URLEncoder.encode(res, "utf-8"));
            } else if (paramName.startsWith("seq_")) {
                // seq_ values are written unencoded, matching getParametersMap, which stores them
                // undecoded.
                newUrl.append(paramValueToString(paramValue));
            } else {
                newUrl.append(URLEncoder.encode(paramValueToString(paramValue), "utf-8"));
            }
            // Cleared only after a value is actually written, so the '?' choice depends on real
            // output rather than on entries visited.
            firstParam[0] = false;
        }
    }

    private String paramValueToString(Object obj) {
        if (obj instanceof Double) {
            Double d = (Double) obj;
            if (isInteger(d)) {
                // Whole doubles print without a fraction, so 3.0 becomes "3" while 3.5 falls
                // through to toString as "3.5"; Locale.US fixes the digit format.
                return String.format(Locale.US, "%d", d.longValue());
            }
        }
        return obj.toString();
    }

    boolean isNonEmptyParameterValue(Object masterParamValue) {
        // Accepts a value Type.asDouble can read, or a non-empty String, list or map; anything
        // else is left out of the URL.
        return Type.asDouble(masterParamValue) != null ||
                isNonEmptyString(masterParamValue) ||
                isNonEmptyList(masterParamValue) ||
                isNonEmptyMap(masterParamValue);
    }

    boolean isNonEmptyString(Object param) {
        final String value = param instanceof String ? (String) param : null;
        return value != null && !value.isEmpty();
    }

    private boolean isNonEmptyList(Object object) {
        final List<Object> list = Type.asList(object);
        return list != null && !list.isEmpty();
    }

    private boolean isNonEmptyMap(Object object) {
        final Map<String, Object> map = Type.asMap(object);
        return map != null && !map.isEmpty();
    }

    private boolean isInteger(Double number) {
        // The remainder by 1 is zero only for whole values, e.g. 4.0 % 1 is 0 but 4.25 % 1 is
        // 0.25.
        return number % 1 == 0;
    }
}
