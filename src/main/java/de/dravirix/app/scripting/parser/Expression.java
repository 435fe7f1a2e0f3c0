package de.dravirix.app.scripting.parser;

import de.dravirix.app.scripting.Environment;

import java.io.Serializable;
import java.util.Map;

/**
 * The Expression class represents an expression in the scripting language that can be evaluated using an environment.
 */
public interface Expression extends Serializable {

    /**
     * Evaluates the expression.
     *
     * @param env The environment used to evaluate the expression.
     * @return the computing value of the expression.
     * @throws ScriptingException if an error occurs.
     */
    Object evaluate(Environment env) throws ScriptingException;

    /**
     * Sets a value using the expression.
     * @param env The environment.
     * @param value The value to apply.
     * @throws ScriptingException if an error occurs
     */
    void setValue(Environment env, Object value) throws ScriptingException;

    /**
     * Performs binding substitution on the expression by replacing any names with their associated expression.
     *
     * @param bindings the bindings to substitute.
     * @return the resulting expression.
     */
    Expression replace(Map<String, Expression> bindings);

}
