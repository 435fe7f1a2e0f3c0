/*
 * Script operation that starts a data request and returns an RxJava Flowable instead of the loaded
 * data. execute evaluates the URL, the optional parameters and an optional loading flag, and shows
 * a loading indicator through the inherited view service. It then uses a POST load when parameters
 * are given and a plain load otherwise. The indicator is dismissed when the stream completes,
 * fails or is cancelled. If setting up the request throws, the indicator is dismissed and an error
 * Flowable is returned.
 */
package de.dravirix.app.operations;

import android.app.Dialog;
import android.content.Context;

import dagger.Lazy;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.core.Flowable;

import java.util.Map;

import javax.inject.Inject;

@OperationName("loadData")
public class LoadDataOperation extends AbstractOperation {

    @Inject
    Lazy<DataLoader> lazyDataLoader;

    /**
     * Standard-Konstruktor
     */
    public LoadDataOperation() {

        Injector.INSTANCE.getApplicationComponent().inject(this);

    }

    /**
     * Eine URL kann übergeben werden und es wird ein Daten-Objekt zurückgegeben\n
     * <br>
     * <b>Aufruf:</b>
     * loadData(url, params, showLoading);\n
     * <br>
     * <b>Besipiel:</b>
     * loadData('example.de');\n
     *
     * <b>Antwort:</b>
     * Flowable mit den geladenen Daten
     *
     * @param args Argumente
     * @param env  Environment
     * @return Antwort der Operation
     * @throws ScriptingException
     */
    @Override
    public Object execute(Expression[] args, Environment env) throws ScriptingException {

        // Takes one to three arguments: url, params and showLoading. For example,
        // loadData('example.de') takes neither optional branch, so it loads without POST and shows
        // the indicator.
        checkArgs(args, 1, 3);

        String url = toString(args[0].evaluate(env));

        Object params = null;
        boolean showLoading = true;

        if (args.length > 1) {
            params = args[1].evaluate(env);
        }

        if (args.length == 3) {
            showLoading = toBoolean(args[2].evaluate(env));
        }

        // Declared outside the try block so that the catch block can dismiss an indicator that was
        // already shown before the failure.
        Dialog progressDialog = null;

        try {


            if (showLoading) {

                final Context context = getContext(env);

                progressDialog = nativeViewBuildService.showLoadingIndicator(context);

            }

            Flowable<Object> flowableResult;

            if (params != null) {

                Map<String, Object> map = toObject(params);

                flowableResult = lazyDataLoader.get().loadDataWithPost(url, map);

            } else {

                flowableResult = lazyDataLoader.get().loadData(url);

            }

            // An effectively final copy, needed because the lambdas below cannot capture
            // progressDialog, which is reassigned above.
            final Dialog finalProgressDialog = progressDialog;

            return flowableResult
                    .doOnComplete(() -> nativeViewBuildService.dismissDialog(finalProgressDialog))

                    .doOnError(throwable -> {

                        nativeViewBuildService.dismissDialog(finalProgressDialog);

                        Flowable.error(throwable);

                    })

                    .doOnCancel(() -> nativeViewBuildService.dismissDialog(finalProgressDialog));


        } catch (Exception e) {

            Log.e(this.getClass().getSimpleName(), "loadData", e);

            if (progressDialog != null) {
                nativeViewBuildService.dismissDialog(progressDialog);
            }

            // Errors reach the subscriber as an error Flowable instead of being thrown as a
            // ScriptingException.
            return Flowable.error(e);

        }

    }

}
