/*
 * Script operation "hapticFeedback" that fires one vibration lasting SUCCESS_TIME milliseconds at
 * the device's default strength and returns true. It requires exactly one argument but never
 * evaluates it.
 */
package de.dravirix.app.operations;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;

import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

@OperationName("hapticFeedback")
public class HapticFeedbackOperation extends AbstractOperation {

    private static int SUCCESS_TIME = 15;

    @Override
    public Object execute(Expression[] args, Environment env) throws ScriptingException {
        this.checkArgs(args, 1);

        // The vibrator comes from the context that getContext derives from the script environment.
        Vibrator v = (Vibrator) getContext(env).getSystemService(Context.VIBRATOR_SERVICE);

        // VibrationEffect.createOneShot requires API level 26 or later.
        v.vibrate(VibrationEffect.createOneShot(
                SUCCESS_TIME, VibrationEffect.DEFAULT_AMPLITUDE));

        return true;
    }

}
