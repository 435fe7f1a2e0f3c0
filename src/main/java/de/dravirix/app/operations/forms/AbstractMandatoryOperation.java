/*
 * Shared helpers for form operations that prune a mandatory-field map in place.
 * checkMandatoryDependencies walks a dependency map and hands each entry to
 * checkMandatoryDependency. A string entry is evaluated as an expression against the same key of
 * the field map. A map entry is applied key by key to the sub-map stored under that key. An entry
 * is removed only when its expression yields Boolean false.
 */
package de.dravirix.app.operations.forms;

import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ExpressionParser;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractMandatoryOperation extends AbstractOperation {
    /**
     * Log entries from these helpers carry CheckMandatoryPlaceholderOperation's simple name as
     * tag, not this class's.
     */
    private static final String TAG = CheckMandatoryPlaceholderOperation.class.getSimpleName();

    /**
     * Parses value as a script expression and evaluates it in the given environment. Only a
     * Boolean false result removes key from field; null, true or any other result keeps the entry.
     * Example: key "phone" with an expression evaluating to false drops "phone" from field.
     */
    protected void checkMandatoryDependency(String key, Object value, Map field, Environment environment) throws ScriptingException {

        if (value instanceof String) {
            Object obj = null;
            // A parse result of null leaves obj null, which keeps the entry.
            Expression entry = new ExpressionParser((String) value).parse();
            if (entry != null) {
                obj = entry.evaluate(environment);
            }
            if ((obj != null) && (obj instanceof Boolean) && ((Boolean) obj).equals(false)) {
                field.remove(key);
            }
        } else {
            Log.e(TAG, "value " + value + " has to be a string!");
        }

    }

    /**
     * arg is evaluated only to check it is not null; its value is not used further here.
     * mandatoryDependencies must be a HashMap, since it is cast before iteration.
     */
    protected void checkMandatoryDependencies(Expression arg, Environment environment, Map field, Map mandatoryDependencies) throws ScriptingException {

        Object ifExpressionObj = arg.evaluate(environment);
        if (Environment.isNotNull(ifExpressionObj)) {
            for (Map.Entry<String, Object> mandatoryPlaceholder : ((HashMap<String, Object>) mandatoryDependencies).entrySet()) {
                String key = mandatoryPlaceholder.getKey();
                Object value = mandatoryPlaceholder.getValue();
                // Dependencies for keys that field does not contain are skipped.
                if (field.containsKey(key)) {
                    if (value instanceof String) {
                        checkMandatoryDependency(key, value, field, environment);
                    } else if (value instanceof Map) {
                        for (Map.Entry<String, Object> dependenciePlaceholder : ((Map<String, Object>) value).entrySet()) {
                            checkMandatoryDependency(dependenciePlaceholder.getKey(), dependenciePlaceholder.getValue(), (Map) field.get(key), environment);
                        }
                    } else {
                        Log.e(TAG, "only strings or objects are allowed in mandatory dependencies list!");
                    }
                }
            }
        } else {
            Log.e(TAG, "evaluated expression is null!");
        }
    }
}
