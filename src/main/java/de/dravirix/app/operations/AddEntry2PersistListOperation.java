/*
 * Script operation 'addEntry2PersistList' takes a list name and a map. It loads the stored list of
 * that name from PersistService, appends the map and saves the list back. Failures inside the try
 * are logged and swallowed, so once the argument count passes, the script gets true.
 */
package de.dravirix.app.operations;

import dagger.Lazy;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.PersistService;
import de.dravirix.app.utils.Log;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@OperationName("addEntry2PersistList")
public class AddEntry2PersistListOperation extends AbstractOperation {
    private static final String TAG = AddEntry2PersistListOperation.class.getSimpleName();
    /**
     * Resolved only on its first get(), so PersistService is not created until an entry is
     * actually added.
     */
    @Inject Lazy<PersistService> lazyPersistService;

    public AddEntry2PersistListOperation() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public Object execute(Expression[] arguments, Environment env) throws ScriptingException {
        // Runs outside the try, so a wrong argument count still reaches the caller as TypeError.
        checkArgs(arguments, 2);
        String listname = "";
        try {
            Object listnameObj = arguments[0].evaluate(env);

            listname = toString(listnameObj);
            // Single quotes are stripped, so 'favs' and favs name the same list.
            listname = listname.replace("'", "");

            Object map = arguments[1].evaluate(env);
            // A null second argument skips storage but still returns true; a non-map value fails
            // the cast and is only logged.
            if (map != null) {
                List<Map<String, Object>> favoriteList = lazyPersistService.get().loadList(listname);
                favoriteList.add((Map<String, Object>) map);
                lazyPersistService.get().saveList(listname, favoriteList);
            }

        } catch (Exception e) {
            Log.e(TAG, "get list :" + listname, e);
        }

        return true;
    }

}
