/*
 * Implements "updatePersistListItem", which replaces one item in a list stored by PersistService.
 * The first argument names the list, and the second must be a map with a positive "id". The item
 * at index id - 1 is replaced, and the list is saved only when that item's own "id" equals the
 * given id. Any Exception, including an index past the end of the list, is logged and true is
 * returned.
 */
package de.dravirix.app.operations;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.PersistService;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.StringUtil;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@OperationName("updatePersistListItem")
public class UpdatePersistListItemOperation extends AbstractOperation {

    private static final String TAG = UpdatePersistListItemOperation.class.getSimpleName();

    @Inject
    PersistService persistService;

    /**
     * Injects persistService through the application component before execute can use it.
     */
    public UpdatePersistListItemOperation() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public Object execute(Expression[] args, Environment environment) throws ScriptingException {
        checkArgs(args, 2);

        int id = -1;
        String listName = "";

        try {
            final String _listName = toString(args[0].evaluate(environment));
            if (_listName != null) {
                // Single quotes are stripped, e.g. "'favs'" becomes "favs".
                listName = _listName.replace("'", "");
            }

            final Object _data = args[1].evaluate(environment);
            final Map<String, Object> updateData;
            if (_data instanceof Map) {
                updateData = (Map<String, Object>) _data;

                if (updateData.get("id") != null) {
                    id = toInt(updateData.get("id"));
                }
            } else {
                updateData = null;
            }

            // Nothing happens and nothing is logged when the data is not a map, the name is empty,
            // or the id is missing or not above zero.
            if (updateData != null && !StringUtil.isEmpty(listName) && id > 0) {

                List<Map<String, Object>> listData = persistService.loadList(listName);

                if (!listData.isEmpty()) {
                    // id 2 steht in der Liste auf Position 2 ^^ aka index = id-1
                    final int idx = id - 1;

                    // Items are expected in id order, so id n sits at index n - 1; e.g. id 3 reads
                    // index 2. An id larger than the list size throws, and the exception is caught
                    // below.
                    final Map<String, Object> persistItem = listData.get(idx);
                    // check if the current item has id's that matches
                    if (persistItem.get("id") != null && id == toInt(persistItem.get("id"))) {
                        // insert updated item
                        listData.set(idx, updateData);
                        // persist the updated list
                        persistService.saveList(listName, listData);
                    }
                } else {
                    // Only an empty list is logged; an item at the index whose id does not match
                    // is skipped silently.
                    Log.e(TAG, "List '" + listName + "' is empty ! updateData :" + updateData);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "getPersistListItem list :" + listName + ", id :" + id, e);
        }

        return true;
    }
}
