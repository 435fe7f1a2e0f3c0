/*
 * Shows a localized error alert with one OK button for a script-supplied message. The message is
 * evaluated immediately into an argument map holding title, text and buttonList. The alert itself
 * only appears once the returned Flowable is subscribed, and the emitter is handed to
 * nativeViewBuildService.showAlert so that the alert can report back through it.
 */
package de.dravirix.app.operations;

import com.google.gson.internal.LinkedTreeMap;

import de.dravirix.app.R;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;

import java.util.Arrays;

@OperationName("showErrorAlert")
public class ShowErrorAlertOperation extends AbstractOperation {

    @Override
    public Object execute(final Expression[] params, final Environment environment) throws ScriptingException {
        checkArgs(params, 1);

        // Gson's LinkedTreeMap keeps the insertion order of title, text and buttonList.
        LinkedTreeMap<String, Object> argumentMap = new LinkedTreeMap<>();
        argumentMap.put("title", l10NService.getString(R.string.ux_form_alert_error_title));

        try {
            String text = toString(params[0].evaluate(environment));
            argumentMap.put("text", text);
        } catch (Exception | AssertionError e) {
            // A message that fails to evaluate yields an empty Flowable, with no log entry and no
            // alert.
            return Flowable.empty();
        }

        // A single localized OK label, so the alert offers exactly one button.
        argumentMap.put("buttonList", Arrays.asList(l10NService.getString(R.string.ux_button_ok)));

        try {
            return Flowable.create(
                    emitter -> {
                        // No alert is shown for a subscriber that has already cancelled.
                        if (emitter.isCancelled()) {
                            return;
                        }

                        // Errors from showAlert are logged and the emitter is completed without a
                        // result, matching the empty Flowable returned on other failures.
                        try {
                            nativeViewBuildService.showAlert(getContext(environment), argumentMap, emitter, false, true);
                        } catch (Exception e2) {
                            Log.w(getClass().getSimpleName(), "showErrorAllert2", e2);
                            emitter.onComplete();
                        }
                    },
                    BackpressureStrategy.BUFFER
            );
        } catch (Exception | AssertionError e1) {
            // Failures while creating the Flowable are logged as warnings and give an empty
            // Flowable.
            Log.w(getClass().getSimpleName(), "showErrorAlert", e1);
            return Flowable.empty();
        }
    }

}
