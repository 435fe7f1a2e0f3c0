/*
 * Holds a template with ${name} placeholders and lists the names once, at construction. It reports
 * which names a property map leaves unresolved and fills in the template by literal text
 * replacement. Only the constructor assigns the template and the name list, so every result
 * depends only on the map passed in.
 */
package de.dravirix.app.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringWithProperties {

    /**
     * Group 1 captures everything up to the first closing brace, so ${a.b} yields a.b; an empty
     * ${} does not match.
     */
    private static final String PROPERTY_PATTERN_STRING = "\\$\\{([^}]+)\\}";
    private static final Pattern PROPERTY_PATTERN = Pattern.compile(PROPERTY_PATTERN_STRING);
    private String stringWithPropertyPlaceholders;
    private List<String> propertyNames;

    public StringWithProperties(String stringWithPropertyPlaceholders) {
        this.stringWithPropertyPlaceholders = stringWithPropertyPlaceholders;
        this.propertyNames = extractPropertyNames();
    }

    private List<String> extractPropertyNames() {
        List<String> names = new ArrayList<>();
        Matcher matcher = PROPERTY_PATTERN.matcher(stringWithPropertyPlaceholders);
        while (matcher.find()) {
            if (matcher.groupCount() >= 1) {
                // Names are kept in order of appearance, duplicates included: "${x}-${x}" gives
                // [x, x].
                names.add(matcher.group(1));
            }
        }
        return names;
    }

    public boolean doesResolveAllProperties(Map<String, String> properties) {
        List<String> missingParams = getMissingProperties(properties);
        return missingParams.isEmpty();
    }

    public List<String> getMissingProperties(Map<String, String> properties) {
        List<String> params = new ArrayList<>(propertyNames);
        // removeAll drops every occurrence of each key in the map, so a key mapped to null still
        // counts as resolved.
        params.removeAll(properties.keySet());
        return params;
    }

    public List<String> getAllPropertyNames() {
        // Returns the internal list itself, so changes made by the caller affect
        // getMissingProperties.
        return propertyNames;
    }


    public String getPropertyPlaceholder(String propertyName) {
        return "${" + propertyName + "}";
    }

    public String evaluate(Map<String, String> properties) {
        String result = stringWithPropertyPlaceholders;
        for (Map.Entry<String, String> mapEntrySet : properties.entrySet()) {
            String key = mapEntrySet.getKey();
            String value = mapEntrySet.getValue();
            // Replacement is literal, not regex, and runs once per map entry; the result depends
            // on the map's order when a value itself contains ${...}. Placeholders without an
            // entry stay as written, and a null value throws NullPointerException.
            result = result.replace("${" + key + "}", value);
        }
        return result;
    }

}
