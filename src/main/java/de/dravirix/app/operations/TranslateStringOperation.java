package de.dravirix.app.operations;

import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;

/**
 * Translation
 * <p>
 *
 * <pre>
 *   {
 *      "component-name": {
 *          "custom": {
 *              "my-string": "Hello World",
 *              "my-placeholder-string": "Hello {0}",
 *              "my-multiplaceholder-string": "{0}, {1}"
 *          }
 *      }
 *   }
 * </pre>
 * <p>
 * component.t("my-string") would resolve to "Hello World"
 * <p>
 * component.t("my-placeholder-string", event.name) would resolve to "Hello $eventName"
 * <p>
 * component.t("my-multiplaceholder-string", event.name, art.name) would resolve to "$eventName, $artName"
 */
@OperationName("t")
public final class TranslateStringOperation extends AbstractOperation {

    /**
     * Any number of arguments: the first is the key, and the rest become placeholder values {0},
     * {1} and so on.
     */
    @Override
    public Object execute(Expression[] args, Environment environment) throws ScriptingException {
        checkArgs(args, 1, Integer.MAX_VALUE);
        // Starts empty so the error log and the return still have a value if evaluating the key
        // throws.
        String msg = "";
        try {
            msg = toString(args[0].evaluate(environment));

            if (args.length == 1) {
                msg = checkMsg(msg, l10NService.getString(msg));
            } else {
                // Example: t("k", a, b) gives p = [a, b], so a fills {0} and b fills {1}.
                final Object[] p = new Object[args.length - 1];
                for (int i = 1; i < args.length; i++) {
                    p[i - 1] = toValue(args[i].evaluate(environment));
                }
                msg = checkMsg(msg, l10NService.getString(msg, p));
            }
        } catch (Exception | AssertionError e) {
            Log.e(this.getClass().getSimpleName(), "translate '" + msg + "'", e);
        }
        return msg;
    }

    /**
     * Returns the translation unchanged; the key is not used.
     */
    private String checkMsg(String key, String translatedMsg) {
        return translatedMsg;
    }
}
