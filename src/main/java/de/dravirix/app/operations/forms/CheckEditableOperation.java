/*
 * Script operation that decides whether a value may be edited from two arguments, a list and a
 * value. It returns false when the value's string form equals an element of the list, and true in
 * every other case, including a first argument that is not a List or a TypeError during
 * conversion, which is logged.
 */
package de.dravirix.app.operations.forms;

import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;

import java.util.List;

@OperationName("checkEditableholder")
public class CheckEditableOperation extends AbstractOperation{
    private static final String TAG = "CheckEditableOperation";

    @Override
    public Object execute(Expression[] args, Environment env) throws ScriptingException {
        checkArgs(args, 2);
        try {
            Object object = args[0].evaluate(env);
            if (object != null && object instanceof List) {
                List array = toArray(object);
                String saltuation = toString(args[1].evaluate(env));
                if(array != null && saltuation != null) {
                    for (Object i : array){
                        // String.equals matches only String elements, so a list holding the number
                        // 5 does not block the text "5".
                        if(saltuation.equals(i)){
                            return false;
                        }
                    }
                }
            }
        } catch (TypeError typeError) {
            Log.e(TAG, "Error  " + toString(args[1].evaluate(env)));
        }
        return true;
    }
}
