/*
 * switch: evaluates its subject once, then evaluates each later argument in an environment where
 * case and default resolve to local operations that return Case records instead of running
 * anything. The first default, or the first case whose value equals the subject, has its
 * expression evaluated through withIt with the subject; with no match, NULL_OBJ is returned.
 */
package de.dravirix.app.operations.builtin;

import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.Operation;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

@OperationName("switch")
public class SwitchOperation extends AbstractOperation {

	/**
	 * Holds both expressions unevaluated; value is null only for default, which is how execute
	 * tells the two apart.
	 */
	private static class Case {
		private final Expression value;
		private final Expression expr;

		private Case(Expression value, Expression expr) {
			this.value = value;
			this.expr  = expr;
		}
	}

	private static Operation CASE_OPERATION = new AbstractOperation() {
		@Override
		public Object execute(Expression[] args, Environment env) throws ScriptingException {
			checkArgs(args, 2);
			return new Case(args[0], args[1]);
		}
	};

	private static Operation DEFAULT_OPERATION = new AbstractOperation() {
		@Override
		public Object execute(Expression[] args, Environment env) throws ScriptingException {
			checkArgs(args, 1);
			return new Case(null, args[0]);
		}
	};

	@Override
	public Object execute(Expression[] args, Environment env) throws ScriptingException {
		checkArgs(args, 2, Integer.MAX_VALUE);
		Object          value     = toValue(args[0].evaluate(env));
		SwitchEnvironment switchEnv = new SwitchEnvironment(env);
		// Cases are checked in order, so a default placed before a matching case wins.
		for (int i = 1; i < args.length; i++) {
			Object caseObj = args[i].evaluate(switchEnv);
			if (!(caseObj instanceof Case)) throw new TypeError(name() + " expected case expression but found " + caseObj);
			Case c = (Case) caseObj;
			if (c.value == null)
				return c.expr.evaluate(withIt(value, env));
			// Case values are evaluated lazily in the outer env, only once their case is reached.
			if (equalsValues(value, toValue(c.value.evaluate(env))))
				return c.expr.evaluate(withIt(value, env));
		}
		return Environment.NULL_OBJ;
	}

	private static class SwitchEnvironment implements Environment {
		private final Environment parent;

		SwitchEnvironment(Environment parent) {
			this.parent = parent;
		}

		@Override
		public Object getValue(String name) {
			return parent.getValue(name);
		}

		@Override
		public void setValue(String name, Object value) {
			parent.setValue(name, value);
		}

		@Override
		public void addOperation(String functionName, Operation function) {
			parent.addOperation(functionName, function);
		}

		@Override
		public Operation getOperation(String functionName) {
			// This shadowing applies only while the case arguments themselves are evaluated, not
			// to their values or result expressions.
			if ("case".equals(functionName)) return CASE_OPERATION;
			if ("default".equals(functionName)) return DEFAULT_OPERATION;
			return parent.getOperation(functionName);
		}
	}

}
