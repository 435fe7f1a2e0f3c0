package de.dravirix.app.operations;

import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;

import java.util.Map;

/**
 * Calculates the state of the main category. The state
 * considers the selection state of sub categories.
 * One of all, some or none is returned.
 */
@OperationName("calcMainCategory")
public class CalcMainCategoryOperation extends AbstractOperation {

    /**
     * Returns "some" as soon as both "all" and "none" subcategories have been seen, without
     * reading the rest of the map.
     */
    @Override
    public Object execute(Expression[] args, Environment env) throws ScriptingException {
        checkArgs(args, 1);
        boolean containsAll = false;
        boolean containsNone = false;
        try {
            Map<String, Object> map = toObject(args[0].evaluate(env));
            for (Object o : map.values()) {
                Map<String, Object> subCategory = toObject(o);
                String selectionState = toString(subCategory.get("selected"));
                // A "some" subcategory makes the main category "some"; any other state is only
                // logged and changes neither flag.
                switch (selectionState) {
                    case "some": return "some";
                    case "all": containsAll = true; break;
                    case "none": containsNone = true; break;
                    default: Log.w(getClass().getSimpleName(), "Unexpected selection state of subcategory: " + selectionState);
                }

                if (containsAll && containsNone) {
                    return "some";
                }
            }
        }
        catch (Exception | AssertionError e) {
            Log.e(getClass().getSimpleName(), "calcMainCategory", e);
            return "none";
        }

        // An empty map, or one holding only unexpected states, also ends here as "none".
        return containsAll ? "all" : "none";
    }
}
