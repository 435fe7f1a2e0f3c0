/*
 * Shows a snackbar with a message for a script, choosing the view it attaches to and an optional
 * anchor. View and anchor are resolved eagerly from the script's context. The snackbar is only
 * shown once the returned Flowable is subscribed, and SnackbarUtil receives the emitter to signal
 * its result. A failure while resolving the context or views yields an empty Flowable.
 */
package de.dravirix.app.operations;

import android.content.Context;
import android.view.View;

import de.dravirix.app.Component;
import de.dravirix.app.R;
import de.dravirix.app.activities.contexthandler.ComponentContentInterface;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.SnackbarUtil;
import de.dravirix.app.utils.StringUtil;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;

@OperationName("showMessage")
public class MessageOperation extends AbstractOperation {

    @Override
    public Object execute(final Expression[] arguments, final Environment environment) throws ScriptingException {
        checkArgs(arguments, 0, 3);
        final String message = arguments.length > 0 ? toString(arguments[0].evaluate(environment)) : "";
        // Duration is given in seconds and converted to milliseconds, so 4 becomes 4000; -1 is
        // passed when it is omitted.
        final int duration = arguments.length > 1 ? toInt(arguments[1].evaluate(environment)) * 1000 : -1;
        // A component id is read only when all three arguments are given.
        final String componentId = arguments.length == 3 ? toString(arguments[2].evaluate(environment)) : null;

        View view = null;
        View anchor;
        Boolean attachToDecor = false;
        Context context = null;
        try {
            context = getContext(environment);
            // With an id, the anchor is that component's view if the component exists and has one;
            // the main view stays null and falls back below.
            if (StringUtil.isNotEmpty(componentId) && context instanceof ComponentContentInterface) {
                Component component = ((ComponentContentInterface) context).getRootComponent().findComponentById(componentId);
                anchor = (component != null && component.hasView()) ? component.getView() : null;
            } else if (context instanceof ComponentContentInterface) {
                view = ((ComponentContentInterface) context).getRootComponent().getView();
                // Without an id, the root view is used and anchored to the bottom navigation if
                // present, in which case the snackbar attaches to the decor.
                anchor = view.findViewById(R.id.bottom_nav);
                if (anchor != null) {
                    attachToDecor = true;
                }
            } else {
                view = null;
                anchor = null;
            }

            // Missing views fall back to the environment's view, for both roles.
            final View mainView = view != null ? view : getView(environment);
            final View anchorView = anchor != null ? anchor : getView(environment);
            // Final copies are needed because the lambda can only capture effectively final
            // locals.
            final Context finalContext = context;
            final Boolean finalAttachToDecor = attachToDecor;
            return Flowable.<Flowable<Object>>create(emitter -> {
                // A subscription cancelled before the emitter runs shows nothing.
                if (emitter.isCancelled()) {
                    return;
                }
                SnackbarUtil.showSnackbar(emitter, message, mainView, anchorView, finalContext, finalAttachToDecor, duration);
            }, BackpressureStrategy.BUFFER);

        } catch (Exception | AssertionError e) {
            // Both exceptions and AssertionError end in an empty Flowable instead of reaching the
            // script.
            Log.e(getClass().getSimpleName(), "showMessage", e);
            return Flowable.empty();
        }
    }
}
