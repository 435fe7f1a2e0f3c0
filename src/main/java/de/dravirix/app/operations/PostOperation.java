/*
 * Posts script-supplied data to an endpoint through the DataLoader and gives the script a Flowable
 * of the mapped response. When the context implements ComponentContentInterface, the loading
 * indicator is set from the third argument before the stream is built. dismissDialog is called
 * when the stream terminates or is cancelled. Failures while building the stream are logged and
 * yield an empty Flowable.
 */
package de.dravirix.app.operations;

import android.content.Context;

import dagger.Lazy;

import de.dravirix.app.activities.contexthandler.ComponentContentInterface;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.core.Flowable;

import java.util.Map;

import javax.inject.Inject;

/*
#usage -post (endpoint, post data as JSON String/map of key/value pairs (prepared for API),  showLoadingIndicator (boolean) )

#params

@param endpoint : string
@param post_data : Object
@param show_loading_indicator : boolean

#returns object

#platform Android iOS

#example -post "samples/formdata" , ['name': "John", 'age': 123] , true
*/

@OperationName("post")
public class PostOperation extends AbstractOperation {

    /**
     * Lazy defers creating the DataLoader until the first get() in execute, so constructing this
     * operation for the registry does not build it.
     */
    @Inject
    Lazy<DataLoader> lazyDataLoader;

    public PostOperation() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public Object execute(Expression[] arguments, Environment environment) throws ScriptingException {
        checkArgs(arguments, 2, 3);

        // Arguments are evaluated outside the try, so a ScriptingException from an argument
        // reaches the caller instead of producing an empty Flowable.
        String endpoint = toString(arguments[0].evaluate(environment));
        Map<String, Object> post_data = toObject(arguments[1].evaluate(environment));
        // Defaults to true, so with two arguments the indicator is shown.
        boolean showLoading = true;

        if (arguments.length == 3) {
            showLoading = toBoolean(arguments[2].evaluate(environment));
        }

        try {
            Context context = getContext(environment);
            if(context instanceof ComponentContentInterface) {
                ((ComponentContentInterface) context).showLoadingIndicator(showLoading);
            }

            Flowable<Object> result = lazyDataLoader
                    .get()
                    .postDataToServerAsync(endpoint, post_data)
                    .doOnTerminate(() -> {
                        if(context != null && context instanceof ComponentContentInterface) {
                            ((ComponentContentInterface) context).dismissDialog();
                        }
                    })
                    .doOnCancel(() -> {
                        if(context != null && context instanceof ComponentContentInterface) {
                            ((ComponentContentInterface) context).dismissDialog();
                        }
                    })
                    .map(response -> matchInvalidDataResponseToString(response));

            return result;
        } catch (Exception | AssertionError e) {
            Log.e(getClass().getSimpleName(), "PostOperation", e);
        }
        return Flowable.empty();
    }
}
