/*
 * Merges the maps of any number of script values into a new map, with later arguments overriding
 * keys of earlier ones.
 */
package de.dravirix.app.operations;

import com.rits.cloning.Cloner;

import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

import java.util.HashMap;
import java.util.Map;

@OperationName("merge")
public class MergeObjectsOperation extends AbstractOperation {

    @Override
    public Object execute(final Expression[] arguments, final Environment environment) throws ScriptingException {
        checkArgs(arguments, 0, Integer.MAX_VALUE);
        Map output = new HashMap();
        Cloner cloner = new Cloner();
        for (Expression arg : arguments) {
            Object obj = arg.evaluate(environment);
            // Null values are skipped and zero arguments yield an empty map;
            // merge({a:1,b:2},{a:3}) gives {a:3,b:2}.
            if (Environment.isNotNull(obj)) {
                // Deep cloning first keeps later changes to the result from reaching the source
                // objects.
                Object cloned = cloner.deepClone(obj);
                output.putAll(toObject(cloned));
            }
        }
        return output;
    }
}
