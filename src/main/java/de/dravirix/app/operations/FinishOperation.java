/*
 * Script operation that posts a FinishEvent on the bus and returns true, except in the offline
 * state reported by ContextService, where it posts nothing and returns false. Arguments are
 * ignored.
 */
package de.dravirix.app.operations;

import de.dravirix.app.bus.FinishEvent;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.ContextService;

import javax.inject.Inject;

@OperationName("finish")
public class FinishOperation extends AbstractOperation {

    @Inject ContextService contextService;

    public FinishOperation(){
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public Object execute(final Expression[] args, final Environment environment) throws ScriptingException {
        // In the offline state, the false result is the only sign that nothing was posted.
        if(contextService.isOffLineState()){
            return false;
        }else{
            bus.post(new FinishEvent());
            return true;
        }
    }
}
