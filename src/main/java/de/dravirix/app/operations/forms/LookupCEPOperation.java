/*
 * Script operation that looks up an address by its zip code and merges the answer into the
 * caller's address map. From three arguments, a variable name, an address map and a base URL, it
 * builds a request URL, loads it through the injected DataLoader and maps each loaded result. A
 * missing or "Null" response text fills the map and stores it under the variable name; other text
 * is emitted instead. Without a zip the result is a Flowable of Environment.NULL_OBJ.
 */
package de.dravirix.app.operations.forms;

import android.net.Uri;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;

import io.reactivex.Flowable;

import java.util.Map;

import javax.inject.Inject;

@OperationName("loopupCEP")
public class LookupCEPOperation extends AbstractOperation {

    private static final String ZIP = "zip";

    @Inject
    DataLoader dataLoader;

    public LookupCEPOperation() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public Object execute(Expression[] args, Environment env) throws ScriptingException {
        checkArgs(args, 3);

        String addressVariableName = toString(args[0].evaluate(env));
        Map address = toObject(args[1].evaluate(env));

        if (address.get(ZIP) != null) {

            String url = toString(args[2].evaluate(env));
            // The '&' is appended as is, so any '?' that starts the query must already be in the
            // base URL; Uri.encode escapes the zip, turning "12 345" into "12%20345".
            String urlString = url + "&cep=" + Uri.encode(String.valueOf(address.get(ZIP)));

            return dataLoader.loadData(urlString).map(data -> {
                String responseString = matchInvalidDataResponseToString(data);
                // Only a missing response text or the exact text "Null" leads to filling the address;
                // any other text is passed on as the result.
                if (!Environment.isNotNull(responseString) || "Null".equals(responseString)) {

                    Map<String, Object> dataMap = null;
                    try {
                        dataMap = toObject(data);
                    } catch (TypeError e) {
                        Log.d(getClass().getSimpleName(), "data map can't be converted to object", e);
                    }
                    // When the data could not be turned into a map, fillModel returns at once, yet
                    // the address is still stored and emitted unchanged.
                    fillModel(address, dataMap);
                    env.setValue(addressVariableName, address);
                    return address;
                } else {
                    return responseString;
                }
            });
        } else {
            return Flowable.just(Environment.NULL_OBJ);
        }
    }

    /**
     * Overwrites only keys the model already holds with a non-null value, recursing into nested
     * maps; for example, model {city:"", geo:{lat:0}} with data {city:"X", geo:{lat:5}, extra:1}
     * becomes {city:"X", geo:{lat:5}}, and extra is never added.
     */
    private void fillModel(Map<String, Object> model, Map<String, Object> data) {
        if (data == null || model == null) {
            return;
        }

        for (String key : model.keySet()) {
            if (data.containsKey(key) && model.get(key) != null) {

                if (model.get(key) instanceof Map) {
                    fillModel((Map) model.get(key), (Map) data.get(key));
                } else {
                    model.put(key, data.get(key));
                }
            }
        }
    }
}
