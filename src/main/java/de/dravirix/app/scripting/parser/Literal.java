/*
 * Holds a constant that evaluation returns unchanged whatever the environment; it contains no
 * names, so substitution returns the same instance and assignment is refused.
 */
package de.dravirix.app.scripting.parser;

import de.dravirix.app.scripting.Environment;

import java.util.Map;

public class Literal implements Expression {

    public static final Expression NULL = new Literal(null);

    final Object value;

    Literal(Object value) {
        this.value = value;
    }

    @Override
    public Object evaluate(Environment env) {
        return value;
    }

    @Override
    public void setValue(Environment env, Object value) throws ScriptingException {
        throw new ScriptingException("cannot assign to literal");
    }

    @Override
    public String toString() {
        // Non-null values print in single quotes, so 3.0 prints as '3.0', and null prints as
        // <null>.
        return value == null ? "<null>" : "'" + value.toString() + "'";
    }

    @Override
    public Expression replace(Map<String,Expression> bindings) {
        return this;
    }

}
