/*
 * Script operation "updateState". It stores a new value under a key path. The value is either
 * given directly or computed by a script lambda from the value currently at that path. The result
 * is always deep-copied with the Cloner library before the state service's update receives it.
 */
package de.dravirix.app.operations.builtin.state;

import com.rits.cloning.Cloner;

import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.scripting.runtime.Lambda;
import de.dravirix.app.utils.FU;

import java.util.List;

@OperationName("updateState")
public class UpdateStateOperation extends AbstractOperation {
    
    @Override
    public Object execute(Expression[] args, Environment environment) throws ScriptingException {
        checkArgs(args, 2);

        List<Object> keys = toArray(args[0].evaluate(environment));

        Cloner cloner = new Cloner();

        Object value = toValue(args[1].evaluate(environment));

        // For a lambda, the stored value is the lambda's return value, not the lambda itself. The
        // lambda is called with an array holding the lambda and the value FU.getIn reads from the
        // current state at the key path.
        if (value instanceof Lambda) {
            Object[] argsLs = new Object[]{value, FU.getIn(stateService.getState(), keys)};
            value = cloner.deepClone(toLambda(value).call(argsLs));
        }else{
            // Non-lambda values are deep-copied with the Cloner as well, so both branches hand
            // update a copy rather than the object the script evaluated.
            value = cloner.deepClone(value);
        }

        return stateService.update(keys, value);
    }
}
