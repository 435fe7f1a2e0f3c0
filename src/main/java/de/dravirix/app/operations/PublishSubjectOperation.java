/*
 * Script operation publishSubject(name, map) looks up the named subject in the StateService, emits
 * the evaluated map on it and then completes it. Each subject therefore delivers one value, and
 * later calls on the same name reach a completed subject. An unknown name does nothing, and the
 * result is a Flowable of true either way.
 */
package de.dravirix.app.operations;

import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("Duplicates")
@OperationName("publishSubject")
public class PublishSubjectOperation extends AbstractOperation {

	@Override
	public Object execute(Expression[] expressions, Environment environment) throws ScriptingException {
		checkArgs(expressions, 2);
		String name = toString(expressions[0].evaluate(environment));
		// The cast requires toMap to hand back a HashMap; any other Map type fails here with a
		// ClassCastException.
		Map<String, Object> value = (HashMap<String, Object>) toMap(expressions[1].evaluate(environment));

		Subject publishSubject = stateService.getPublishSubject(name);
		if (publishSubject != null) {
			publishSubject.onNext(value);
			publishSubject.onComplete(); // one time only
		}

		return Flowable.just(true);
	}

}
