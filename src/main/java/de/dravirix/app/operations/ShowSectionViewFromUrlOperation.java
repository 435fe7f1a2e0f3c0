/*
 * Implements "showSectionViewFromUrl": it loads the section for one URL. It shows a loading
 * indicator only when the loader reports the URL as not cached. For each emitted section it posts
 * a dialog event naming the URL, when a view container is found. It declares its own
 * lazySectionLoader, which hides the parent field of the same name, and the code here reads this
 * one. Unlike the parent, it returns the stream unsubscribed, so loading starts only when the
 * caller subscribes.
 */
package de.dravirix.app.operations;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import dagger.Lazy;

import de.dravirix.app.bus.ShowDialogEvent;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.loader.SectionLoader;
import de.dravirix.app.model.Section;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.core.Flowable;

import javax.inject.Inject;

/**
 * Loads the section in background: no loading indicator is shown
 * if the section url is already in the cache.
 */
@SuppressWarnings("SpellCheckingInspection")
@OperationName("showSectionViewFromUrl")
public class ShowSectionViewFromUrlOperation extends de.dravirix.app.operations.ShowSectionFromUrlOperation {

    /**
     * Hides the parent's field of the same name; both are injected, and the parent's methods keep
     * using their own.
     */
    @Inject
    Lazy<SectionLoader> lazySectionLoader;

    public ShowSectionViewFromUrlOperation() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    /**
     * scripting operation: "showSectionViewFromUrl" <string:sectionUrl>
     * return Flowable<Section>
     */
    @Override
    @SuppressWarnings("unused")
    public Object execute(Expression[] args, Environment env) throws ScriptingException {
        // Exactly one argument is accepted.
        checkArgs(args, 1, 1);

        try {
            final String sectionUrl = toString(args[0].evaluate(env));

            if (args.length != 1) {
                toObject(args[1].evaluate(env));
            }
            Context context = getContext(env);
            // A cached URL gives a null dialog, so every later dismissDialog call here receives
            // null; an uncached URL shows the indicator at once.
            final Dialog loadingDialog = lazySectionLoader.get().isSectionUrlInCache(sectionUrl)
                    ? null
                    : nativeViewBuildService.showLoadingIndicator(context);
            return lazySectionLoader.get().loadSection(sectionUrl, false)

                    .map(section -> {
                        try {
                            // Without a context the section passes through unchanged and no event
                            // is posted.
                            if (context == null) {
                                Log.w(TAG, "showSectionFromUrl : Context ist null " + (section == null ? "null" : section.toStringShort()));
                                nativeViewBuildService.dismissDialog(loadingDialog);
                                return section;
                            }
                            View customViewContainer = null;
                            try {
                                customViewContainer = getView(env);
                            } catch (Exception e) {
                                Log.w(TAG, "getView ", e);
                                customViewContainer = getView(env);
                            }
                            // The event carries the URL, not the section, so the section object
                            // only travels downstream in the returned stream.
                            if (customViewContainer != null)
                                bus.post(new ShowDialogEvent("sectionUrl", sectionUrl));
                            nativeViewBuildService.dismissDialog(loadingDialog);
                        } catch (Exception e) {
                            Log.e(TAG, "show section " + (section != null ? section.toStringShort() : "null"), e);
                        }
                        return section;
                    })
                    .doOnError(error -> {
                        // The indicator is dismissed on success, on error and after termination,
                        // so it is closed however the stream ends.
                        nativeViewBuildService.dismissDialog(loadingDialog);
                    })
                    .doAfterTerminate(() -> nativeViewBuildService.dismissDialog(loadingDialog));


        } catch (Exception | AssertionError e) {
            // Failures before the stream is built are logged and give an empty stream.
            Log.e(getClass().getSimpleName(), "showSectionFromUrl", e);
        }
        return Flowable.empty();
    }
}
