/*
 * Operation hideSectionView: when its optional argument is true it posts a HideDialogEvent with a
 * null id, otherwise, also with no argument, a NavigateBackEvent. It returns Flowable.just(true)
 * in both cases.
 */
package de.dravirix.app.operations;

import de.dravirix.app.bus.HideDialogEvent;
import de.dravirix.app.bus.NavigateBackEvent;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

import io.reactivex.rxjava3.core.Flowable;

@OperationName("hideSectionView")
public class HideSectionViewOperation extends AbstractOperation {

	@Override
	public Object execute(Expression[] exps, Environment env) throws ScriptingException {
		checkArgs(exps, 0, 1);

		boolean withTransition = false;
		if (exps.length > 0) {
			withTransition = toBoolean(exps[0].evaluate(env));
		}
		if (withTransition) {
			bus.post(new HideDialogEvent(null, withTransition, true));
		}
		else{
			bus.post(new NavigateBackEvent());
		}

		return Flowable.just(true);
	}
}
