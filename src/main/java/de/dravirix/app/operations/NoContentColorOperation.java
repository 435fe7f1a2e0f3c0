package de.dravirix.app.operations;

import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;

/**
 * Operation returning the name of one of the default shade colors.
 * The given value is taken modulo the size of NO_CONTENT_COLORS.
 * If no value is given, or it is negative or not a number, "defaultShade1" will be returned.
 */
@OperationName("noContentColor")
public class NoContentColorOperation extends AbstractOperation {

    @Override
    public Object execute(final Expression[] arguments, final Environment environment) throws ScriptingException {
        checkArgs(arguments, 1);
        int colorIdx = 0;

        try {
            // A null argument keeps index 0.
            if (!Environment.isNull(arguments[0].evaluate(environment))) {
                try {
                    colorIdx = toInt(arguments[0].evaluate(environment));
                } catch (TypeError e) {
                    Log.w(TAG, "Cannot set noContentColor ", e);
                    colorIdx = 0;
                }
                // Java remainder keeps the sign, so -4 % 3 gives -1, which is clamped to 0; a
                // positive value such as 4 gives 1, "defaultShade2".
                colorIdx = colorIdx % NO_CONTENT_COLORS.length;
                if (colorIdx < 0) {
                    colorIdx = 0;
                }
            }
        } catch (Exception | AssertionError e) {
            Log.e(getClass().getSimpleName(), "noContentColor", e);
        }
        return NO_CONTENT_COLORS[colorIdx];
    }

    private static final String[] NO_CONTENT_COLORS = {
        "defaultShade1",
        "defaultShade2",
        "defaultShade3",
    };

    private static String TAG = "NoContentColorOperation";
}
