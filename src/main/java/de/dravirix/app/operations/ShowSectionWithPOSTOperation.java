/*
 * Implements "showSectionWithPost": it evaluates a URL and a map of post data, serializes the map
 * to JSON with Gson and asks the section loader to load the section with it. Each loaded section
 * is posted for display and the loading indicator is closed. The queue service decides whether the
 * stream is returned for the caller to subscribe or is subscribed here. When subscribed here,
 * errors are logged, shown to the user and optionally retried with the same URL and JSON.
 */
package de.dravirix.app.operations;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.google.gson.Gson;

import dagger.Lazy;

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

@OperationName("showSectionWithPost")
public class ShowSectionWithPOSTOperation extends AbstractOperation {

    @Inject
    Lazy<SectionLoader> lazySectionLoader;

    /**
     * Lazy here, so each use goes through get().
     */
    @Inject
    Lazy<ErrorHandler> errorHandler;

    @Inject
    Lazy<QueueITService> lazyQueueITService;

    public ShowSectionWithPOSTOperation() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public Object execute(Expression[] args, Environment env) throws ScriptingException {
        // checkArgs runs before the try, so what it throws is not caught by the handler below.
        checkArgs(args, 1, 2);
        try {
            final String sectionUrl = toString(args[0].evaluate(env));
            Map<String, Object> postData = toObject(args[1].evaluate(env));
            Context context = getContext(env);
            final Dialog loadingDialog = nativeViewBuildService.showLoadingIndicator(context);
            final View customViewContainer = getView(env);
            // Serialized once here, so every retry resends this same JSON string.
            final String postDataJSON = new Gson().toJson(postData);
            final Flowable<Section> flowable = createFlowable(sectionUrl, postDataJSON
                    , customViewContainer, loadingDialog);
            // When this returns true, the cold stream is handed back unsubscribed; otherwise it is
            // subscribed below and the caller gets true.
            if (lazyQueueITService.get().hasValidWaitingRoomOrDidNotNeedOne(sectionUrl))
                return flowable;
            subscribeFlowable(flowable, context, sectionUrl, postDataJSON, customViewContainer
                    , loadingDialog);
            return Flowable.just(true);

        } catch (Exception | AssertionError e) {
            // Logged failures turn into an empty stream; AssertionError is caught as well.
            Log.e(getClass().getSimpleName(), "showSectionWithPost", e);
        }
        return Flowable.empty();
    }

    private Flowable<Section> createFlowable(String sectionUrl, String postDataJSON
            , final View customViewContainer
            , Dialog loadingDialog) {
        // Each call creates a new request stream, which lets a retry start the POST again.
        return lazySectionLoader.get().loadSectionFromPOST(sectionUrl, postDataJSON)

                // and show it
                .map(section -> {
                    // The section is posted as loaded, without attaching any model.
                    bus.post(new ShowSectionEvent(section, customViewContainer));
                    nativeViewBuildService.dismissDialog(loadingDialog);
                    return section;
                })
                .doOnError(error -> {
                    nativeViewBuildService.dismissDialog(loadingDialog);
                })
                .doAfterTerminate(() -> nativeViewBuildService.dismissDialog(loadingDialog))
                ;
    }

    private void subscribeFlowable(Flowable<Section> flowable, Context context, String sectionUrl
            , String postDataJSON, View customViewContainer, Dialog loadingDialog) {
        // onNext has nothing to do, because map has already posted the section and closed the
        // indicator.
        flowable
                .subscribe(
                        section -> { // onNext
                        },
                        error -> {
                            nativeViewBuildService.dismissDialog(loadingDialog);
                            // Errors after a back-press or close are neither logged nor shown.
                            if (lazyQueueITService.get().isBackPressedOrClosed())
                                return;
                            errorHandler.get().logErrorOrWarning(TAG, "showSectionWithPost : Can't load " + sectionUrl, error);
                            // show the error to the user
                            errorHandler.get().handleError(context, error, doRetry -> {
                                // On retry, a new stream with the same URL, JSON, container and
                                // dialog is subscribed through this same method, so repeated
                                // failures can be retried again.
                                if (doRetry) {
                                    subscribeFlowable(createFlowable(sectionUrl, postDataJSON, customViewContainer, loadingDialog),
                                            context, sectionUrl, postDataJSON, customViewContainer, loadingDialog);
                                }
                            });
                        });
    }
}
