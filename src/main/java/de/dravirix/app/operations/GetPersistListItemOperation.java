/*
 * Script operation "getPersistListItem" taking three arguments: a target expression, a list name
 * and a 1-based item id. It strips single quotes from the name, loads that list from
 * PersistService and, if the id is in range, stores the item into the target and returns it. Any
 * exception is logged and swallowed. An out-of-range id or a failure returns an empty map and
 * leaves the target unchanged.
 */
package de.dravirix.app.operations;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.PersistService;
import de.dravirix.app.utils.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@OperationName("getPersistListItem")
public class GetPersistListItemOperation extends AbstractOperation {

    private static final String TAG = "GetPersistListItemOperation";

    @Inject
    PersistService persistService;

    public GetPersistListItemOperation() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public Object execute(Expression[] args, Environment env) throws ScriptingException {
        this.checkArgs(args, 3);

        String listName = "";
        // -1 marks "no id". If toInt yields null, the index becomes -2 and fails the range check.
        int id = -1;
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> obj = new HashMap<>();
        try {
            // Kept unevaluated because it is used as an assignable target, not as a value.
            Expression expressionVariable = args[0];
            String name = toString(args[1].evaluate(env));
            if (name != null) {
                // For example, "'favorites'" becomes "favorites"; every quote is removed, not just
                // the outer pair.
                listName = name.replace("'", "");
            }

            Integer idValue = toInt(args[2].evaluate(env));
            if (idValue != null) {
                id = idValue;
            }
            // Worked example: id 1 gives index 0, the first element.
            int index = id - 1; //ID is 1 based

            list = persistService.loadList(listName);
            // With a 3-item list, id 3 reads index 2, while id 4 (index 3) or id 0 (index -1) is
            // skipped and the empty map is returned.
            if (index >= 0 && index < list.size()) {
                obj = list.get(index);
                expressionVariable.setValue(env, obj);
            }
        } catch (Exception e) {
            Log.e(TAG, "getPersistListItem list :" + listName + ", id :" + id, e);
        }
        return obj;
    }
}
