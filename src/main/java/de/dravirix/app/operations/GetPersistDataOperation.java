/*
 * Script operation "getPersistData" that reads one persisted value by path. It evaluates its
 * single argument into a list used as the path, asks SharedPreferencesService for the value and
 * waits for the first emission. A null result is mapped to Environment.NULL_OBJ.
 */
package de.dravirix.app.operations;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.SharedPreferencesService;

import java.util.List;

import javax.inject.Inject;

@OperationName("getPersistData")
public class GetPersistDataOperation extends AbstractOperation {

    @Inject
    SharedPreferencesService sharedPreferencesService;

    public GetPersistDataOperation() {
        // Injecting in the constructor sets sharedPreferencesService before execute can run.
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public Object execute(Expression[] args, Environment env) throws ScriptingException {
        this.checkArgs(args, 1);
        List<Object> jpath = toArray(args[0].evaluate(env));

        // blockingFirst holds the calling thread until the first value arrives.
        Object o = sharedPreferencesService.getPersistData(jpath).blockingFirst();

        return o != null ? o : Environment.NULL_OBJ;
    }
}
