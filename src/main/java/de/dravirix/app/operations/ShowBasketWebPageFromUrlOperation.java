/*
 * Script operation "showBasketWebPageFromUrl" evaluates its single argument to a string and posts
 * it in a ShowBasketEvent on the bus. Errors are logged and true is always returned.
 */
package de.dravirix.app.operations;

import de.dravirix.app.bus.ShowBasketEvent;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;

@OperationName("showBasketWebPageFromUrl")
public class ShowBasketWebPageFromUrlOperation extends AbstractOperation {

  /**
   * Log tag used by the catch below.
   */
  final static String TAG = "ShowBasketWebPageFromUrlOperation";

  @Override
  public Object execute(Expression[] args, Environment env) throws ScriptingException {
    checkArgs(args, 1);
    try {
      String url = toString(args[0].evaluate(env));
      bus.post(new ShowBasketEvent(url));
    } catch (Exception | java.lang.AssertionError e) {
      Log.e(TAG, "showBasketWebPageFromUrl", e);
    }

    return true;
  }
}
