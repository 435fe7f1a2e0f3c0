/*
 * Represents an object literal as pairs of key and value expressions. Evaluation turns it into a
 * new HashMap from each key's string form to its evaluated value, and substitution rebuilds every
 * pair into a new literal.
 */
package de.dravirix.app.scripting.parser;

import de.dravirix.app.scripting.Environment;
import de.dravirix.app.utils.IterableUtil;
import de.dravirix.app.utils.StringUtil;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

class ObjectLiteral implements Expression {

    private final ObjectProperty[] properties;

    public ObjectLiteral(ObjectProperty[] properties) {
        this.properties = properties;
    }

    @Override
    public Object evaluate(Environment env) throws ScriptingException {
        Map<String,Object> result = new HashMap<>();
        // Properties are handled in order, key before value, so a later duplicate key overwrites
        // an earlier one: {a: 1, a: 2} gives a = 2.0.
        for (var p : properties) {
            var key = p.key.evaluate(env);
            // A key evaluating to null, NULL_OBJ or the string Null drops the property, and its
            // value expression is then never evaluated.
            if (Environment.isNotNull(key)) {
                // Keys are stored by toString, so a computed key [1] is stored as 1.0.
                result.put(key.toString(), p.value.evaluate(env));
            }
        }
        return result;
    }

    @Override
    public void setValue(Environment env, Object value) throws ScriptingException {
        throw new ScriptingException("cannot assign to object literal");
    }

    @Override
    public Expression replace(Map<String, Expression> bindings) {
        ObjectProperty[] result = new ObjectProperty[properties.length];
        for (int i = 0; i < properties.length; ++i) {
            result[i] = properties[i].replace(bindings);
        }
        return new ObjectLiteral(result);
    }

    @Override
    public String toString() {
        return "{" + StringUtil.join(IterableUtil.map(Arrays.asList(properties), ObjectProperty::toString), ", ") + "}";
    }

    static class ObjectProperty implements Serializable {

        final Expression key;
        final Expression value;

        ObjectProperty(Expression key, Expression value) {
            this.key = key;
            this.value = value;
        }

        ObjectProperty replace(Map<String, Expression> bindings) {
            return new ObjectProperty(this.key.replace(bindings), this.value.replace(bindings));
        }

        @Override
        public String toString() {
            return this.key + ": " + this.value;
        }

    }

}
