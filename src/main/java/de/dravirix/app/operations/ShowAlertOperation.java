/*
 * Script operation "showAlert" returns a Flowable that displays an alert through
 * nativeViewBuildService when subscribed, handing it the emitter. If evaluating the argument
 * fails, an empty Flowable is returned instead.
 */
package de.dravirix.app.operations;

import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;

import java.util.Map;

@OperationName("showAlert")
public class ShowAlertOperation extends AbstractOperation {

  @Override
  public Object execute(Expression[] args, Environment env) throws ScriptingException {
    checkArgs(args, 1);
    try {
      Map alertParams = toObject(args[0].evaluate(env));
      // Nothing is shown until subscription, and each new subscriber triggers its own alert.
      // BUFFER keeps all emitted items if the subscriber lags.
      return Flowable.create(emitter -> {
        if(emitter.isCancelled()){
          return;
        }

        nativeViewBuildService.showAlert(getContext(env), alertParams, emitter, false, false);
      }, BackpressureStrategy.BUFFER);

    } catch (Exception | java.lang.AssertionError e) {
      Log.e(getClass().getSimpleName(), "showAlert", e);
      return Flowable.empty();
    }
  }
}
