/*
 * Script operation "shareNative" reads "titel" and "link" from one map argument. It
 * percent-encodes "$", "[" and "]" in the link, then posts the pair as a ShareNativeEvent on the
 * bus. Errors are logged and true is always returned.
 */
package de.dravirix.app.operations;

import de.dravirix.app.bus.ShareNativeEvent;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;

import java.util.HashMap;
import java.util.Map;

@OperationName("shareNative")
public class ShareNativeOperation extends AbstractOperation {

  @Override
  public Object execute(Expression[] args, Environment env) throws ScriptingException {
    checkArgs(args, 1);
    try {
      Map<String, Object> event = toObject(args[0].evaluate(env));

      Map dataMap = new HashMap<String, String>();
      dataMap.put("titel", toString(event.get("titel")));
      // Example: "x$[y]" becomes "x%24%5By%5D". The order of the replacements does not matter
      // because "%" itself is never replaced.
      dataMap.put("link", toString(event.get("link")).replace("$", "%24").replace("[", "%5B").replace("]", "%5D"));

      bus.post(new ShareNativeEvent(dataMap));
    } catch (Exception | java.lang.AssertionError e) {
      Log.e(getClass().getSimpleName(), "shareNative", e);
    }

    return true;
  }
}
