/*
 * Passes a script array of maps to stateService.checkUpdateSequenceChanged under this operation's
 * name() and returns its answer. Any other argument yields false.
 */
package de.dravirix.app.operations.unused;

import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@OperationName("compareSequence")
public class CompareSequenceOperation extends AbstractOperation {
    @Override
    public Object execute(Expression[] expressions, Environment env) throws ScriptingException {
        checkArgs(expressions, 1);
        Object internalState = toValue(expressions[0].evaluate(env));
        try {
            if (isArray(internalState)) {
                final List<Object> ls = toArray(internalState);
                List<Map> newest = new ArrayList<>();
                for (Object obj : ls) {
                // An element that is not a Map throws ClassCastException here, and the catch turns
                // that into false for the whole call.
                newest.add((Map)obj);
                }
                return stateService.checkUpdateSequenceChanged(name(), newest, false);
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
}
