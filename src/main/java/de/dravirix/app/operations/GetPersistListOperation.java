/*
 * Script operation "getPersistList" that returns a whole persisted list by name. The single
 * argument is converted to a string, single quotes are removed, and PersistService.loadList is
 * called with the result. The service is held as a Lazy and is obtained on the first execute. Any
 * exception, including one raised while resolving the service, is logged and turns into a new
 * empty list.
 */
package de.dravirix.app.operations;

import dagger.Lazy;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.PersistService;
import de.dravirix.app.utils.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@OperationName("getPersistList")
public class GetPersistListOperation extends AbstractOperation {

    private static final String TAG = "GetPersistListOperation";

    @Inject
    Lazy<PersistService> lazyPersistService;

    public GetPersistListOperation() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public Object execute(Expression[] args, Environment env) throws ScriptingException {
        this.checkArgs(args, 1);

        String listName = "";
        try {
            String name = toString(args[0].evaluate(env));
            if (name != null) {
                // For example, "'orders'" becomes "orders"; every single quote is removed.
                listName = name.replace("'", "");
            }
            // Whatever loadList returns is passed straight back to the script, without copying or
            // a null check here.
            return lazyPersistService.get().loadList(listName);
        } catch (Exception e) {
            Log.e(TAG, "get list " + listName, e);
        }
        return new ArrayList<Map<String, Object>>();
    }

    /**
     * Builds one map with the keys "id", "text" and "url", holding the given values.
     */
    private Map<String, Object> createArrayEntry(int id, String text, String url) {
        Map<String, Object> entry = new HashMap<>();
        entry.put("id", id);
        entry.put("text", text);
        entry.put("url", url);
        return entry;
    }
}
