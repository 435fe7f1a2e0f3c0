/*
 * Implements the "showSectionFromUrl" script command. It evaluates a URL, an optional model and an
 * optional tab flag. It then either hands the URL to the bottom-navigation stack through the event
 * bus, or loads the section, posts it for display and manages a loading indicator. loadSection
 * builds the stream that shows the section and closes the indicator. If the queue service check
 * returns true, execute returns that stream for the caller to subscribe. Otherwise execute
 * subscribes it through subscribeFlowable, which logs errors, shows them to the user and can
 * rebuild and resubscribe on retry.
 */
package de.dravirix.app.operations;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import dagger.Lazy;

import de.dravirix.app.bus.PutFragmentOnBottomNavigationStackEvent;
import de.dravirix.app.bus.ShowSectionEvent;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.loader.SectionLoader;
import de.dravirix.app.model.Section;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.services.queueit.QueueITService;
import de.dravirix.app.utils.ErrorHandler;
import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.core.Flowable;

import java.util.Map;

import javax.inject.Inject;

@OperationName("showSectionFromUrl")
public class ShowSectionFromUrlOperation extends AbstractOperation {

    /**
     * Wrapped in Lazy so the loader is first obtained when a section is actually loaded; the tab
     * path never calls get().
     */
    @Inject
    Lazy<SectionLoader> lazySectionLoader;

    @Inject
    Lazy<QueueITService> lazyQueueITService;

    @Inject
    ErrorHandler errorHandler;

    public ShowSectionFromUrlOperation() {
        // The injected fields are assigned here, during construction, before execute can use them.
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    /**
     * scripting operation: "showSectionFromUrl" <string:sectionUrl> (, <object:model> (, <boolean:withinTab>)?)?
     * return Flowable<Section> or Flowable<Boolean>
     */
    @Override
    @SuppressWarnings({"unchecked", "unused"})
    public Object execute(Expression[] args, Environment env) throws ScriptingException {
        // checkArgs runs before the try, so whatever it throws reaches the script caller instead
        // of being logged below.
        checkArgs(args, 1, 3);
        try {
            String sectionUrl = toString(args[0].evaluate(env));
            // Stays null when there is no second argument or it evaluates to null; loadSection
            // still passes it to withModel.
            Map<String, Object> model = null;
            if (args.length > 1) {
                Object modelObj = args[1].evaluate(env);
                if (modelObj != null)
                    model = toObject(modelObj);
            }
            boolean withinTab = false;
            // Only a third argument can set withinTab; with one or two arguments it stays false.
            if (args.length == 3) {
                Object flag = args[2].evaluate(env);
                withinTab = toBoolean(flag);
            }
            // Tab path: no indicator is shown and nothing is loaded here. For example, ('u', null,
            // true) posts the event and yields an empty stream.
            if (withinTab) {
                bus.post(new PutFragmentOnBottomNavigationStackEvent(sectionUrl));
                return Flowable.empty();
            }
            Context context = getContext(env);
            final Dialog loadingDialog = nativeViewBuildService.showLoadingIndicator(context);
            View customViewContainer = null;
            // A failing view lookup is only logged, and the section is then posted with a null
            // container.
            try {
                customViewContainer = getView(env);
            } catch (Exception e) {
                Log.w(TAG, "getView ", e);
            }
            Flowable<Section> flowable = loadSection(sectionUrl, loadingDialog, model, customViewContainer);
            // When this returns true, the stream goes back unsubscribed, so nothing loads until
            // the caller subscribes.
            if (lazyQueueITService.get().hasValidWaitingRoomOrDidNotNeedOne(sectionUrl))
                return flowable;

            // Otherwise this operation subscribes by itself, and the caller receives true instead
            // of the section.
            subscribeFlowable(flowable, context, sectionUrl, loadingDialog, model, customViewContainer);
            return Flowable.just(true);

        } catch (Exception | AssertionError e) {
            Log.e(getClass().getSimpleName(), "showSectionFromUrl", e);
        }
        return Flowable.empty();
    }

    /**
     * Subscribes so that load errors reach the user; onNext only closes the indicator, because
     * loadSection has already posted the section.
     */
    private void subscribeFlowable(Flowable<Section> flowable, Context context, String sectionUrl, Dialog loadingDialog
            , Map<String, Object> model, View customViewContainer) {
        flowable.subscribe(
                section -> { // onNext
                    nativeViewBuildService.dismissDialog(loadingDialog);
                },
                error -> {
                    nativeViewBuildService.dismissDialog(loadingDialog);
                    // When the queue service reports back-pressed or closed, the error is dropped
                    // without being logged or shown.
                    if (lazyQueueITService.get().isBackPressedOrClosed())
                        return;
                    errorHandler.logErrorOrWarning(TAG, "showSectionFromUrl : Can't load " + sectionUrl, error);
                    // show the error to the user
                    errorHandler.handleError(context, error, doRetry -> {
                        if (doRetry) {
                            subscribeFlowable(loadSection(sectionUrl, loadingDialog, model, customViewContainer), context, sectionUrl, loadingDialog, model, customViewContainer);
                        }
                    });
                });
    }

    private Flowable<Section> loadSection(final String sectionUrl
            , Dialog dialog
            , Map<String, Object> model
            , View customViewContainer) {
        // Each call builds a new stream from the loader, which is what lets a retry start over
        // from the request.
        return lazySectionLoader.get().loadSection(sectionUrl, false)

                // and show it
                .map(section -> {
                    try {
                        // Posting happens inside map, once per emitted section; a failure while
                        // posting is logged and the section still passes downstream.
                        bus.post(new ShowSectionEvent(section.withModel(model).renumberSectionId(), customViewContainer));
                        nativeViewBuildService.dismissDialog(dialog);
                    } catch (Exception e) {
                        Log.e(TAG, "show section " + (section == null ? "null" : section.toStringShort()), e);
                    }
                    return section;
                })
                .doOnError(error -> {
                    // The indicator is dismissed on success, on error and after termination, so it
                    // is closed whichever way the stream ends.
                    nativeViewBuildService.dismissDialog(dialog);
                })
                .doAfterTerminate(() -> nativeViewBuildService.dismissDialog(dialog))
                ;
    }
}
