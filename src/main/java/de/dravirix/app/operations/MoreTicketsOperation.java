/*
 * Navigates one screen back, animated, carrying the more-tickets result code, for a script call
 * that takes no arguments.
 */
package de.dravirix.app.operations;

import de.dravirix.app.IntentBuilder;
import de.dravirix.app.bus.NavigateBackEvent;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

@OperationName("moreTickets")
public class MoreTicketsOperation extends AbstractOperation {

    @Override
    public Object execute(final Expression[] arguments, final Environment environment) throws ScriptingException {
        checkArgs(arguments, 0);

        // Posting returns at once and the NavigateBackEvent subscribers perform the navigation, so
        // true only means the event was sent.
        bus.post(new NavigateBackEvent(1, IntentBuilder.RESULT_DATA_MORE_TICKETS, true));
        return true;
    }
}
