/*
 * Script operation "fillData". It fills a defaults map and stores it in the environment under the
 * id given as the first argument. Optional mapping data from the fourth argument overwrites
 * matching defaults first. For the id "accountData", the data loader fetches the section named by
 * the third argument, and the returned Flowable copies loaded values into the defaults. For any
 * other id, an empty email is filled from the login service. Both dependencies are Lazy, so
 * neither is created before its first use.
 */
package de.dravirix.app.operations.forms;

import dagger.Lazy;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.model.DataResponse;
import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.LoginService;
import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.core.Flowable;

import java.util.Map;

import javax.inject.Inject;

@OperationName("fillData")
public class FillDataOperation extends AbstractOperation {
    @Inject
    Lazy<DataLoader> lazyDataLoader;
    @Inject
    Lazy<LoginService> lazyLoginService;

    public FillDataOperation() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public Object execute(Expression[] args, Environment environment) throws ScriptingException {
        // Two to four arguments: id, defaults, then an optional section and an optional mapping.
        checkArgs(args, 2, 4);

        String fillId = toString(args[0].evaluate(environment));
        // Every later step changes this map in place, and its key set limits what can be filled:
        // no step adds a key it does not already have.
        Map<String, Object> defaultData = toObject(args[1].evaluate(environment));
        String section = null;
        if (args.length > 2) {
            section = toString(args[2].evaluate(environment));
        }
        // Mapping values are merged and stored under fillId right away. On the accountData path,
        // the environment therefore holds the mapped defaults before any load result arrives.
        if (args.length > 3) {
            Object mappingObj = args[3].evaluate(environment);
            Map<String, Object> mappingData = toObject(mappingObj);
            convertMapToMap(mappingData, fillId, environment, defaultData);
        }
        // Only the exact id "accountData" loads remote data. Its defaults are updated when the
        // loader's Flowable emits, not during execute.
        if (fillId.equals("accountData")) {
            return getLoadedData(section, fillId, environment, defaultData);
        } else {
            // Other ids are stored synchronously, and the returned Flowable merely emits
            // Environment.NULL_OBJ.
            environment.setValue(fillId, getTypeData(defaultData));
            return Flowable.just(Environment.NULL_OBJ);
        }
    }

    /**
     * Only the key "email" is touched: a null or empty value becomes the login email, or "" when
     * none is known. Replacing the value of an existing key is not a structural change, so the
     * keySet iteration is not disturbed. A non-String email value fails the cast.
     */
    private Map<String, Object> getTypeData(Map<String, Object> defaultData) {
        final String loginEmail = lazyLoginService.get().getEmail();
        for (String key : defaultData.keySet()) {
            if (key.equals("email")) {
                if (defaultData.get(key) == null || ((String) defaultData.get(key)).isEmpty()) {
                    defaultData.put(key, loginEmail != null ? loginEmail : "");
                }
            }
        }
        return defaultData;
    }

    private Flowable<Object> getLoadedData(String section, final String fillId, final Environment environment, final Map<String, Object> defaultData) {
        return lazyDataLoader.get()
                .loadDataResponse(section)
                .map(loadResult -> {
                    // Defaults are overwritten only when no error message is reported and the
                    // result is a DataResponse. In every case, the Flowable emits the value
                    // returned by matchInvalidDataResponseToString.
                    String errorMsg = matchInvalidDataResponseToString(loadResult);
                    if (Environment.isNull(errorMsg)) {
                        if (loadResult instanceof DataResponse) {
                            DataResponse r = (DataResponse) loadResult;
                            convertLoadResultToMap(r.getData(), fillId, environment, defaultData);
                        }
                    }
                    return errorMsg;
                });
    }

    /**
     * A payload that toObject cannot convert is logged and treated as null. convertMapToMap then
     * still stores the unchanged defaults under fillId.
     */
    private Map<String, Object> convertLoadResultToMap(Object loadResultData, String fillId, Environment environment, Map<String, Object> defaultData) {
        Map<String, Object> httpCallData = null;
        try {
            httpCallData = toObject(loadResultData);
        } catch (TypeError e) {
            Log.e(this.getClass().getSimpleName(), Log.Type.AppScript, "convertConvertResultToMap", e);
        }
        return convertMapToMap(httpCallData, fillId, environment, defaultData);
    }

    /**
     * Copies source values only for keys already in defaultData; a missing key or a null source
     * value keeps the default. Example: defaults {"a":"", "b":""} and source {"a":1, "b":null,
     * "c":2} give {"a":1, "b":""}.
     */
    private Map<String, Object> convertMapToMap(Map<String, Object> loadResultData, String fillId, Environment environment, Map<String, Object> defaultData) {
        if (loadResultData != null) {
            for (String key : defaultData.keySet()) {
                if (loadResultData.containsKey(key)) {
                    if (loadResultData.get(key) != null) {
                        defaultData.put(key, loadResultData.get(key));
                    }
                }
            }
        }
        // This runs even when the source is null, so fillId always ends up bound to the defaults
        // map.
        environment.setValue(fillId, defaultData);
        return defaultData;
    }
}
