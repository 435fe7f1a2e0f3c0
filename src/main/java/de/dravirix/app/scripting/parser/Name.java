/*
 * Refers to a variable: reading and assigning go straight to the environment under the stored
 * name, and substitution swaps in a bound expression.
 */
package de.dravirix.app.scripting.parser;

import de.dravirix.app.scripting.Environment;

import java.util.Map;

public class Name implements Expression {

    private final String name;

    public Name(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public Object evaluate(Environment env) {
        return env.getValue(name);
    }

    @Override
    public void setValue(Environment env, Object value) {
        env.setValue(name, value);
    }

    @Override
    public Expression replace(Map<String, Expression> bindings) {
        // A name absent from the bindings, or mapped to null, stays; a bound expression is
        // returned as it is, not copied.
        Expression expression = bindings.get(name);
        if (expression != null) {
            return expression;
        }
        return this;
    }

    @Override
    public String toString() {
        return name;
    }
}
