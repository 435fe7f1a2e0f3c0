/*
 * Script operation "initState". It takes a key path from the first argument and a value from the
 * second, hands both to the state service's init, and returns the result.
 */
package de.dravirix.app.operations.builtin.state;

import de.dravirix.app.model.AbstractSectionData;
import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

import java.util.List;

@OperationName("initState")
public class InitStateOperation extends AbstractOperation {

    @Override
    public Object execute(Expression[] args, Environment environment) throws ScriptingException {
        checkArgs(args, 2);

        List<Object> keys = toArray(args[0].evaluate(environment));

        // The evaluated value passes through AbstractSectionData.deepClone first and toValue
        // second, in that order, before it reaches the state service.
        Object value = toValue(AbstractSectionData.deepClone(args[1].evaluate(environment)));

        return stateService.init(keys, value);
    }
}
