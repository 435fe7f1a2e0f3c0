/*
 * Script operation reloadSection(url[, postData]) fetches a section through a lazily created
 * SectionLoader. It uses a GET when there is no post data and a POST with the data serialized to
 * JSON otherwise, then applies the section to the environment's component. A loading dialog is
 * shown before the request and dismissed both inside the result mapping and after the stream
 * terminates. The returned Flowable emits whether the update succeeded.
 */
package de.dravirix.app.operations;

import android.app.Dialog;

import com.google.gson.Gson;

import dagger.Lazy;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.loader.SectionLoader;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.core.Flowable;

import java.util.Map;

import javax.inject.Inject;

@SuppressWarnings("Duplicates")
@OperationName("reloadSection")
public class ReloadSectionOperation extends AbstractOperation {
  /**
   * The Lazy defers creating the SectionLoader until executeUrl first calls get().
   */
  @Inject
  Lazy<SectionLoader> lazySectionLoader;

  public ReloadSectionOperation() {
    // Field injection runs in the constructor, so the injected fields are set as soon as the
    // operation is created.
    Injector.INSTANCE.getApplicationComponent().inject(this);
  }

  @Override
  public Object execute(Expression[] expressions, Environment environment) throws ScriptingException {
    checkArgs(expressions, 1, 2);
    String url = toString(expressions[0].evaluate(environment));
    Map<String, Object> postData = null;
    if(expressions.length == 2) {
      postData = toObject(expressions[1].evaluate(environment));
    }

    return executeUrl(url, postData, environment);
  }

  /**
   * Public, so other code can reload a section from a url directly; a null postData selects the
   * GET path.
   */
  public Object executeUrl(String url, Map<String, Object> postData, Environment environment) {
    try {
      Dialog dialog = nativeViewBuildService.showLoadingIndicator(getContext(environment));

      if(postData == null) {
        return lazySectionLoader.get().loadSection(url, false).flatMap(section -> {
          boolean success = false;
          // A null section leaves success false, so the stream emits false without touching the
          // component.
          if(section != null) {
            success = getComponent(environment).update(section);
            // On this GET path the view is only redrawn when update reports success; the POST path
            // below redraws whenever a section arrived.
            if (success)
              getComponent(environment).updateView();
            Flowable.just(success);
          }
          // The dialog is dismissed once the section is handled, and doAfterTerminate dismisses it
          // again after completion or error, so dismissDialog can be called twice for the same
          // dialog.
          nativeViewBuildService.dismissDialog(dialog);
          Flowable flowable = Flowable.just(success);
          flowable.doOnError((throwable) -> {
            try {
              dialog.dismiss();
            }
            catch(Exception e)
            {}
          });
          return flowable;
        }).doAfterTerminate(() -> nativeViewBuildService.dismissDialog(dialog));
      }
      else {
        // The POST body is postData serialized to a JSON string by Gson.
        return lazySectionLoader.get().loadSectionFromPOST(url, new Gson().toJson(postData)).flatMap(section -> {
          boolean success = false;
          if(section != null) {
            success = getComponent(environment).update(section);
            getComponent(environment).updateView();
            Flowable.just(success);
          }
          nativeViewBuildService.dismissDialog(dialog);
          Flowable flowable = Flowable.just(success);
          flowable.doOnError((throwable) -> {
              nativeViewBuildService.dismissDialog(dialog);
          });
          return flowable;
        }).doAfterTerminate(() -> nativeViewBuildService.dismissDialog(dialog));
      }
    } catch (Exception | AssertionError e) {
      // Only exceptions thrown while setting up the request land here; the caller then gets an
      // empty Flowable that emits nothing.
      Log.e(getClass().getSimpleName(), "reloadSection", e);
      return Flowable.empty();
    }
  }
}
