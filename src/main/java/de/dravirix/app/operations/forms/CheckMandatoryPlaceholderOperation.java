/*
 * Produces a placeholder's localized text and decides, via the mandatory list from the first
 * argument, whether the marker is appended. Before the lookup, optional dependencies from the
 * third argument may remove entries from that list through checkMandatoryDependencies.
 * isMandatoryPlaceholder then searches what remains recursively. A TypeError anywhere in this path
 * yields an empty string instead of an error.
 */
package de.dravirix.app.operations.forms;

import de.dravirix.app.model.AbstractSectionData;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Entscheidung, ob ein Feld (key) ein Pflichtfeld ist; Pflichtfelder erhalten " * " hinter dem lokalisierten Text.
 */

@OperationName("checkMandatoryPlaceholder")
public class CheckMandatoryPlaceholderOperation extends AbstractMandatoryOperation {
    private static final String TAG = CheckMandatoryPlaceholderOperation.class.getSimpleName();

    @Override
    public Object execute(Expression[] args, Environment environment) throws ScriptingException {

        // Two or three arguments are accepted: mandatory list, placeholder key, and an optional
        // dependency map.
        checkArgs(args, 2, 3);

        try {
            // The dependency checks below remove entries from this map in place; it is the result
            // of AbstractSectionData.deepClone, not the evaluated argument itself.
            Map<String, Object> mandatoryList = AbstractSectionData.deepClone(toObject(args[0].evaluate(environment)));
            String uniqueKey = toString(args[1].evaluate(environment));

            if (args.length > 2) {
                Object ifExpressionObj = args[2].evaluate(environment);

                // The third argument is evaluated three times in all: here, on the next line, and
                // again inside checkMandatoryDependencies.
                if (Environment.isNotNull(ifExpressionObj)) {
                    Map<String, Object> ifMandatoryDependencies = toObject(args[2].evaluate(environment));
                    checkMandatoryDependencies(args[2], environment, mandatoryList, ifMandatoryDependencies);
                }
            }

            // Example: list {"a":"street","b":{"c":"zip"}} with key "zip" matches in the nested
            // map, so the result is the localized text plus " * ".
            if (isMandatoryPlaceholder(mandatoryList, uniqueKey)) {
                return l10NService.getString(uniqueKey) + " * ";
            } else {
                return l10NService.getString(uniqueKey);
            }
        } catch (TypeError e) {
            Log.e(TAG, Log.Type.AppScript, "mandatoryList is null for placeholder " + toString(args[1].evaluate(environment)));
            return "";
        }
    }

    /**
     * Depth-first search over values only, never keys. String values are compared with
     * refShortText, map values are searched recursively, and anything else is ignored. Each map
     * searched, nested ones included, must be a HashMap because of the cast.
     */
    private boolean isMandatoryPlaceholder(Map<String, Object> mandatoryList, String refShortText) {
        for (Map.Entry<String, Object> e : ((HashMap<String, Object>) mandatoryList).entrySet()) {
            if (e.getValue() instanceof String) {
                if (e.getValue().equals(refShortText)) {
                    return true;
                }
            } else if (e.getValue() instanceof Map) {
                if (isMandatoryPlaceholder((Map<String, Object>) e.getValue(), refShortText)) {
                    return true;
                }
            }
        }

        return false;
    }
}
