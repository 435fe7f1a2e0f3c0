/*
 * Script operation that deletes one entry from a persisted list by id. It evaluates a list name
 * with single quotes stripped and a 1-based id, then loads the list from PersistService. It
 * removes the element at position id-1 only when that element's own id field equals the id, then
 * saves the list back. Failures inside the main block are logged, and the method then still
 * returns a Flowable of Environment.NULL_OBJ.
 */
package de.dravirix.app.operations;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.PersistService;
import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@OperationName("delEntryFromPersistList")
public class DelEntryFromPersistListOperation extends AbstractOperation {

    private final static String TAG = "DelEntryFromPersistListOperation";

    @Inject PersistService persistService;

    public DelEntryFromPersistListOperation(){
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public Object execute(final Expression[] args, final Environment environment) throws ScriptingException {
        checkArgs(args, 2);
        String listName = "";
        try {
            String listNameArg = toString(args[0].evaluate(environment));
            if (listNameArg != null) {
                // Example: an argument 'fav' names the list fav.
                listName = listNameArg.replace("'", "");
            }
            Integer entryIdObject = toInt(args[1].evaluate(environment));
            if (entryIdObject != null) {
                int entryId = entryIdObject;
                List<Map<String,Object>> list = persistService.loadList(listName);
                // Example: id 3 reads index 2, while id 0 or an id past the end throws into the
                // catch and skips the save.
                Map<String, Object> entry = list.get(entryId-1);
                if (entry.get("id") != null && toInt(entry.get("id")) == entryId) {
                    list.remove(entry);
                }
                // The list is saved even when the id check failed and nothing was removed.
                persistService.saveList(listName, list);
            }
        } catch (final Exception e) {
            Log.e(TAG, "get list " + listName, e);
        }

        return Flowable.just(Environment.NULL_OBJ);
    }
}
