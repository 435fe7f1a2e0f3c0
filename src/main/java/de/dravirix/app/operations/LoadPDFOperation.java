/*
 * Script operation that downloads a PDF from a URL under a given file name through the data loader
 * and returns the download result. The current script context must be a FragmentActivity. If it is
 * not, or anything else fails, the error is logged and an empty Flowable is returned instead of an
 * exception.
 */
package de.dravirix.app.operations;

import androidx.fragment.app.FragmentActivity;

import dagger.Lazy;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.core.Flowable;

import javax.inject.Inject;

@OperationName("loadPDF")
public class LoadPDFOperation extends AbstractOperation {

    private static final String TAG = "LoadPDFOperation";

    @Inject
    Lazy<DataLoader> dataLoader;

    /**
     * Standard-Konstruktor
     */
    public LoadPDFOperation() {

        Injector.INSTANCE.getApplicationComponent().inject(this);

    }

    /**
     * Ticket-PDF herunterladen und speichern
     *
     * <b>Aufruf:</b>
     * loadPDF(url, filename);\n
     * <br>
     * <b>Besipiel:</b>
     * loadPDF('example.de', 'example');\n
     *
     * <b>Antwort:</b>
     * Ergebnis des Downloads, im Fehlerfall ein leeres Flowable
     *
     * @param args Argumente
     * @param env  Environment
     * @return Antwort der Operation
     * @throws ScriptingException
     */
    @Override
    public Object execute(Expression[] args, Environment env) throws ScriptingException {

        checkArgs(args, 2);

        try {

            String url = toString(args[0].evaluate(env));
            String filename = toString(args[1].evaluate(env));

            // The cast happens before the download starts, so a context that is not an activity
            // throws ClassCastException here and nothing is downloaded.
            return dataLoader.get().downloadPDF((FragmentActivity) getContext(env), url, filename);

        } catch (Exception | AssertionError e) {

            // A failed cast gets its own message naming the context's class instead of a stack
            // trace.
            if (e instanceof ClassCastException) {
                Log.e(TAG, "This context is not an activity! Class: " + getContext(env).getClass());
            } else {
                Log.e(this.getClass().getSimpleName(), "loadPDF", e);
            }

            // Returns empty rather than an error, so subscribers see completion without items and
            // the failure shows only in the log.
            return Flowable.empty();

        }

    }

}
