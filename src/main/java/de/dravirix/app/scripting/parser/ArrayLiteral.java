/*
 * Represents a bracketed list of element expressions. Evaluating it evaluates every element in
 * order against the same environment and collects the results in a new ArrayList, so each
 * evaluation yields a fresh mutable list.
 */
package de.dravirix.app.scripting.parser;

import de.dravirix.app.scripting.Environment;
import de.dravirix.app.utils.IterableUtil;
import de.dravirix.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

class ArrayLiteral implements Expression {

    private final Expression[] elements;

    ArrayLiteral(Expression[] elements) {
        this.elements = elements;
    }

    public Expression[] getElements() {
        return elements;
    }

    @Override
    public Object evaluate(Environment env) throws ScriptingException {
        List<Object> result = new ArrayList<>();
        for (Expression e : elements) {
            result.add(e.evaluate(env));
        }
        return result;
    }

    @Override
    public void setValue(Environment env, Object value) throws ScriptingException {
        throw new ScriptingException("cannot assign to array literal");
    }

    /**
     * Substitution builds a new literal from the replaced elements and leaves this one unchanged.
     */
    @Override
    public Expression replace(Map<String, Expression> bindings) {
        Expression[] result = new Expression[elements.length];
        for (int i = 0; i < elements.length; ++i) {
            result[i] = elements[i].replace(bindings);
        }
        return new ArrayLiteral(result);
    }

    @Override
    public String toString() {
        // Elements print comma-separated inside brackets, so names a and b give [a, b].
        return "[" + StringUtil.join(IterableUtil.map(Arrays.asList(elements), Expression::toString), ", ") + "]";
    }

}
