package de.dravirix.app.scripting.runtime;

import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Representation of a lambda function which operates like a macro function.
 */
public class Lambda {

    /**
     * Constant for empty argument list.
     */
    public static final String[] NO_NAMES = new String[0];

    /**
     * The list of paramter names.
     */
    public final String[] names;

    /**
     * The function body expression.
     */
    public final Expression body;

    /**
     * The environment of the function call
     */
    public final Environment environment;

    /**
     * Constructor of a new lambda macro.
     *
     * @param names       list of parameter names which can be "[]"
     * @param body        the body expression
     * @param environment the environment this lambda macro is executed in
     */
    public Lambda(final String[] names, final Expression body, final Environment environment) {
        this.names = names;
        this.body = body;
        this.environment = environment;
    }

    /**
     * Call the lambda function with the given argument list. The argument list contains:
     * <code>
     * <ul>
     * <li>this object ("fn")</li>
     * <li>list of arguments ("arguments")</li>
     * <li>and the parameter values</li>
     * </ul>
     * </code>
     *
     * @param args arguments to call
     * @return the results of the invocation
     * @throws ScriptingException if something (in the scripting) is wrong.
     */
    public Object call(final Object... args) throws ScriptingException {
        // Parameter names are bound by position; surplus arguments are reachable only through
        // "arguments".
        final int size = names.length;

        // The capacity covers the parameters plus the "arguments" and "fn" entries.
        final Map map = new HashMap(size + 2);

        // args must hold at least the function object at index 0, or subList and args[0] fail.
        map.put("arguments", Arrays.asList(args).subList(1, args.length));
        map.put("fn", args[0]);

        final int count = args.length - 1;
        for (int i = 0; i < size; i++) {
            // Missing arguments are bound to NULL_OBJ, so a lambda (a, b) called with one argument
            // sees b as NULL_OBJ.
            final Object o = i < count ? args[1 + i] : Environment.NULL_OBJ;
            // A parameter named "fn" or "arguments" overwrites the entry put above it.
            map.put(names[i], o);
        }

        // Locals live in a fresh ModelEnvironment over the captured environment, so each call gets
        // its own bindings.
        final Environment ie = new ModelEnvironment(map, environment);

        return body.evaluate(ie);
    }
}
