package de.dravirix.app.operations;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.SharedPreferencesService;

import java.util.List;

import javax.inject.Inject;

/*
#usage -persistData (key: String or Array , value: Data)

#params

@param key : [String, Array(String)]
@param value : data

#returns boolean

#platform Android iOS

#example -persistData "user_email" , %email
 user data stored
*/

@OperationName("persistData")
public class PersistDataOperation extends AbstractOperation {
    @Inject
    SharedPreferencesService sharedPreferencesService;

    public PersistDataOperation() {
        // Injection happens in the constructor, so the registry's instances are ready without
        // separate setup.
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public Object execute(Expression[] arguments, Environment environment) throws ScriptingException {
        checkArgs(arguments, 2);

        // The key may be a single string or an array of strings, normalised to a list.
        List<Object> keys = toArray(arguments[0].evaluate(environment));
        Object value = arguments[1].evaluate(environment);
        // Blocks the calling thread until the write emits its first value.
        sharedPreferencesService.putPersistData(keys, value).blockingFirst();
        return true;
    }
}
