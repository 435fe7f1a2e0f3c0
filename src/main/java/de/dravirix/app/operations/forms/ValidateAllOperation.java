package de.dravirix.app.operations.forms;

import android.app.Dialog;

import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * validates a list of arguments
 * and returns the first one that evaluates to a String, or null
 *
 * format: validateAll(item1, item2, ...)
 *
 */
@OperationName(value = "validateAll")
public class ValidateAllOperation extends AbstractOperation {

    private static final String TAG = "ValidateAllOperation";

    @Override
    public Object execute(Expression[] args, Environment n) throws ScriptingException {
        // Zero arguments are allowed. In that case the loop is skipped and null is returned.
        checkArgs(args, 0, Integer.MAX_VALUE);

        Dialog myDialog = null;
        try {
            // A loading indicator stays visible while the arguments are evaluated. It is dismissed
            // before every normal return.
            myDialog = nativeViewBuildService.showLoadingIndicator(
                    this.getContext(n)
            );
            // The "it" map only holds the first String result. It is not passed to the evaluated
            // expressions.
            Map<String, Object> itMap = new HashMap<>(1);
            itMap.put("it", null);


            // loop through all arguments
            // and pass on the first one that evaluates to a String
            // failing that, pass nothing along
            for (Expression expression : args) {
                // Every argument up to the first String is evaluated. Arguments after the first
                // String are never evaluated.
                Object fromN = expression.evaluate(n);
                if (fromN != null && fromN instanceof String) {
                    itMap.put("it", fromN);
                    nativeViewBuildService.dismissDialog(myDialog);
                    return itMap.get("it");
                }
            }

            nativeViewBuildService.dismissDialog(myDialog);
            return null;
        } catch (Exception | AssertionError e) {
            Log.e(TAG, "validateAll", e);
            if (myDialog != null) {
                nativeViewBuildService.dismissDialog(myDialog);
            }
        }

        return null;
    }
}
