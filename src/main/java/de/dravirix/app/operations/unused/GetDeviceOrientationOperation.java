/*
 * Reports the current screen orientation of the script's Context as "landscape" or "portrait".
 */
package de.dravirix.app.operations.unused;

import android.content.res.Configuration;

import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

@OperationName("getOrientation")
public class GetDeviceOrientationOperation extends AbstractOperation {
    @Override
    public Object execute(Expression[] expressions, Environment env) throws ScriptingException {
        checkArgs(expressions, 0);
        Configuration config = getContext(env).getResources().getConfiguration();
        // Only ORIENTATION_LANDSCAPE gives "landscape". Portrait, square and undefined
        // configurations all give "portrait".
        return (config.orientation == Configuration.ORIENTATION_LANDSCAPE) ? "landscape" : "portrait";
    }
}
