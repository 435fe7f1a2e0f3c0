/*
 * Represents a named call. Evaluation looks the name up as an Operation in the environment and
 * passes it the unevaluated argument expressions, so each operation decides whether and when its
 * arguments are evaluated.
 */
package de.dravirix.app.scripting.parser;

import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.Operation;
import de.dravirix.app.utils.IterableUtil;
import de.dravirix.app.utils.StringUtil;

import java.util.Arrays;
import java.util.Map;

public class Call implements Expression {

    private final String name;

    private final Expression[] args;

    public Call(String name, Expression[] args) {
        this.name = name;
        this.args = args;
    }

    public String getName() {
        return name;
    }

    public Expression[] getArgs() {
        return args;
    }

    @Override
    public Object evaluate(Environment env) throws ScriptingException {
        Operation op = env.getOperation(name);
        if (null == op) {
            // Arrays.toString wraps the arguments in brackets, which the substring strips, so
            // arguments a and b give the message unknown call f(a, b).
            String argData = Arrays.toString(args);
            throw new ScriptingException("unknown call " + name + "(" + argData.substring(1, argData.length()-1) + ")");
        }
        return op.execute(args, env);
    }

    @Override
    public void setValue(Environment env, Object value) throws ScriptingException {
        throw new ScriptingException("cannot assign to call");
    }

    @Override
    public Expression replace(Map<String, Expression> bindings) {
        // Only the arguments are substituted; the operation name is kept.
        Expression[] result = new Expression[args.length];
        for (int i = 0; i < args.length; ++i) {
            result[i] = args[i].replace(bindings);
        }
        return new Call(name, result);
    }

    @Override
    public String toString() {
        // A do call, which the parser builds for a semicolon sequence, prints as its statements
        // joined by semicolons, without name or parentheses.
        boolean doCall = name.equals("do");
        String arguments = StringUtil.join(IterableUtil.map(Arrays.asList(args), Expression::toString), doCall ? ";" : ", ");
        return doCall ? arguments : name + "(" + arguments + ")";
    }

}
