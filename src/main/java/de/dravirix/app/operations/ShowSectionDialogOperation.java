/*
 * Script operation that posts a dialog event for a section macro and reports through a one-item
 * stream whether the post happened.
 */
package de.dravirix.app.operations;

import de.dravirix.app.bus.ShowDialogEvent;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.Type;

import io.reactivex.rxjava3.core.Flowable;

import java.util.HashMap;
import java.util.Map;

/**
 * Javascript interface for displaying sectionDialog macro<br>
 * Flowable returns <br>
 * true if the dialog event was posted, false on error
 */
@OperationName("showSectionDialog")
public class ShowSectionDialogOperation extends AbstractOperation {

	@Override
	public Object execute(Expression[] args, Environment environment) throws ScriptingException {
		checkArgs(args, 2);

		try {
			String macroName = Type.asString(args[0].evaluate(environment));

			Map<String, Object> params = toObject(args[1].evaluate(environment));

			// The event's data map holds the macro name and the params map under fixed keys, and
			// the event's dialog type is sectionDialog.
			Map<String, Object> data = new HashMap<>();
			data.put("sectionMacroName", macroName);
			data.put("params", params);

			bus.post(new ShowDialogEvent("sectionDialog", data));
		} catch (Exception | AssertionError t) {
			Log.e(getClass().getSimpleName(), "showDialog", t);
			// Any failure while evaluating the arguments or posting is logged under the class's
			// simple name and reported as false.
			return Flowable.just(false);
		}

		return Flowable.just(true);
	}
}
