/*
 * Posts a back-navigation event with an optional step count, result code and animation flag.
 */
package de.dravirix.app.operations;

import de.dravirix.app.bus.NavigateBackEvent;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

@OperationName("navigateBack")
public class NavigateBackOperation extends AbstractOperation {

    @Override
    public Object execute(final Expression[] arguments, final Environment environment) throws ScriptingException {
        checkArgs(arguments, 0, 3);
        // Arguments are positional, so setting animated needs all three; navigateBack(2) posts
        // steps 2, result -1 and animated true.
        final int steps = arguments.length > 0 ? toInt(arguments[0].evaluate(environment)) : 1;
        final int resultCode = arguments.length > 1 ? toInt(arguments[1].evaluate(environment)) : -1;
        final boolean animated = arguments.length > 2 ? toBoolean(arguments[2].evaluate(environment)) : true;
        
        // Delivery runs through the bus, so returning true does not mean navigation has already
        // happened.
        bus.post(new NavigateBackEvent(steps, resultCode, animated));

        return true;
    }
}
