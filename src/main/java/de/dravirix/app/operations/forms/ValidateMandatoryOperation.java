/*
 * Builds a localized list of missing mandatory fields for a form, or null when none are missing.
 * The first argument maps field keys to label keys and may nest sub-maps for groups. That map is
 * deep-cloned so the optional dependency check can change it without touching the caller's map.
 * checkMandatoryList then compares it against the data map, and each gap appends its localized
 * label.
 */
package de.dravirix.app.operations.forms;

import de.dravirix.app.model.AbstractSectionData;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

import java.util.Collections;
import java.util.Map;

@OperationName(value = "validateMandatory")
public class ValidateMandatoryOperation extends AbstractMandatoryOperation {

    @Override
    public Object execute(Expression[] args, Environment n) throws ScriptingException {
        // Two or three arguments: mandatory map, data and an optional dependencies argument.
        checkArgs(args, 2, 3);

        Map<String, Object> missing = AbstractSectionData.deepClone(toObject(args[0].evaluate(n)));
        Map<String, Object> data    = toObject(args[1].evaluate(n));

        // A missing or null third argument skips the dependency step entirely.
        if (args.length > 2 && Environment.isNotNull(args[2].evaluate(n))) {
            checkMandatoryDependencies(args[2], n, missing, toObject(args[2].evaluate(n)));
        }

        StringBuilder missingText = new StringBuilder();

        checkMandatoryList(missing, data, missingText);

        // The list follows the localized heading after one space.
        if (missingText.length() > 0) {
            return l10NService.getString("ux_form_missing_fields") + " " + missingText.toString();
        } else {
            return null;
        }

    }

    /**
     * Walks the mandatory keys. A key that is absent from data, or null there, is reported with
     * its label; a nested group with the labels of all its entries.
     */
    private void checkMandatoryList(Map<String, Object> missing, Map<String, Object> data, StringBuilder missingText) {
        for (Object key : missing.keySet()) {
            Object value = data.get(key);

            if (value != null) {
                checkMandatoryItem(key, missing, value, missingText);
            } else if (missing.get(key) instanceof Map) {
                checkMandatoryList((Map<String, Object>) missing.get(key), Collections.emptyMap(), missingText);
            } else {
                appendText(missingText, (String) missing.get(key));
            }
        }
    }

    private void checkMandatoryItem(Object key, Map<String, Object> missing, Object value, StringBuilder missingText) {
        if (value instanceof String) {

            if (((String) value).isEmpty()) {
                appendText(missingText, (String) missing.get(key));
            }
        } else if (value instanceof Number) {

            // intValue truncates, so 0.5 counts as zero and is reported missing, as is -0.9.
            if (0 == ((Number) value).intValue()) {
                appendText(missingText, (String) missing.get(key));
            }
        } else if (value instanceof Map) {

            // A nested data map is compared against the matching sub-map of labels, recursing to
            // any depth.
            checkMandatoryList((Map<String, Object>) missing.get(key), (Map<String, Object>) value, missingText);
        } else if (value == null) {
            appendText(missingText, (String) key);
        }
    }

    private void appendText(StringBuilder missingText, String text) {
        // The separator goes only between entries: labels A then B give "A, B".
        if (missingText.length() > 0) {
            missingText.append(", ");
        }

        missingText.append(l10NService.getString(text));
    }
}
