/*
 * Implements a[i] and a.name for lists, maps, Java arrays and other objects, for reading and
 * assignment. evaluate and setValue both evaluate the target first, then the index, and branch on
 * the target's runtime type. Positions come from indexFromObject, map keys and property names from
 * nameFromObject, and bean accessor names for reflection from methodName.
 */
package de.dravirix.app.scripting.parser;

import de.dravirix.app.scripting.Environment;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class Subscript implements Expression {

    private final Expression expression;
    private final Expression index;

    public Subscript(Expression expression, Expression index) {
        this.expression = expression;
        this.index = index;
    }

    public Expression getIndex() {
        return index;
    }

    public Expression getExpression() {
        return this.expression;
    }

    @Override
    public Object evaluate(Environment env) throws ScriptingException {
        Object obj = expression.evaluate(env);
        Object ix = index.evaluate(env);
        // A null-like index returns the index value itself, whatever the target.
        if (Environment.isNull(ix)) {
            return ix;
        }
        if (obj instanceof List) {
            // Before positional access, every Map element is checked for the index as key; the
            // last match wins, so [{a: 1}, {a: 2}]['a'] yields 2.0.
            boolean isCached = false;
            Object cache = Environment.NULL_OBJ;
            for (Object o : (List<?>)obj) {
                if (o instanceof Map<?,?>) {
                    var m = (Map<?,?>)o;
                    if (m.containsKey(ix)) {
                        isCached = true;
                        cache = m.get(ix);
                    }
                }
            }
            if (isCached) {
                return cache;
            }
            try {
                // A numeric index is truncated, so 1.9 reads element 1; a position outside the
                // list yields NULL_OBJ, while a non-numeric index raises ScriptingException from
                // indexFromObject.
                return ((List<?>) obj).get(indexFromObject(ix));
            } catch (IndexOutOfBoundsException | IllegalArgumentException ignored) {
                return Environment.NULL_OBJ;
            }
        }
        if (obj instanceof Map) {
            // Lookups use the index's string form, so numeric index 0 looks up key 0.0.
            String name = nameFromObject(ix);
            Map<?, ?> map = (Map<?, ?>)obj;
            if (map.containsKey(name)) {
                return map.get(name);
            }
            return Environment.NULL_OBJ;
        }
        if (obj != null && obj.getClass().isArray()) {
            try {
                return Array.get(obj, indexFromObject(ix));
            } catch (IndexOutOfBoundsException | IllegalArgumentException ignored) {
                return Environment.NULL_OBJ;
            }
        }
        if (obj != null) {
            var cls = obj.getClass();
            var name = nameFromObject(ix);
            try {
                try {
                    // Tries a public no-argument getter, so index name calls getName, then isName;
                    // if neither exists the result is NULL_OBJ.
                    Method m = cls.getMethod(methodName("get", name), null);
                    return m.invoke(obj, null);
                } catch (NoSuchMethodException e) {
                    Method m = cls.getMethod(methodName("is", name), null);
                    return m.invoke(obj, null);
                }
            }
            catch (IllegalAccessException|IllegalArgumentException|InvocationTargetException ignored) {
                // Access failures and exceptions thrown by the getter become a ScriptingException.
                throw new ScriptingException("cannot call getter " + name);
            }
            catch (NoSuchMethodException ignored) {
            }
        }
        return Environment.NULL_OBJ;
    }

    @Override
    public void setValue(Environment env, Object value) throws ScriptingException {
        Object obj = expression.evaluate(env);
        Object ix = index.evaluate(env);
        // Unlike reading, assigning with a null-like index is an error.
        if (Environment.isNull(ix)) {
            throw new ScriptingException("undefined index value");
        }
        if (obj instanceof List) {
            // List.set only replaces an existing position and never grows the list, so index 3 on
            // a two-element list fails.
            try {
                ((List<Object>)obj).set(indexFromObject(ix), value);
            } catch (IndexOutOfBoundsException | IllegalArgumentException ignored) {
                throw new ScriptingException("index of out bounds");
            }
            return;
        }
        if (obj instanceof Map) {
            ((Map<String,Object>)obj).put(nameFromObject(ix), value);
            return;
        }
        if (obj != null && obj.getClass().isArray()) {
            try {
                Array.set(obj, indexFromObject(ix), value);
            } catch (IndexOutOfBoundsException | IllegalArgumentException ignored) {
                throw new ScriptingException("index of out bounds");
            }
            return;
        }
        if (obj != null) {
            var cls = obj.getClass();
            // TODO: We could try to call a setter with a proper java signature
            var name = nameFromObject(ix);
            var methodName = methodName("set", name);
            try {
                // Calls the first public method named setName with one parameter, whatever its
                // type; when none matches, or the target is null, the assignment does nothing.
                Method[] methods = cls.getMethods();
                for (var m : methods) {
                    if (m.getName().equals(methodName) && m.getParameterTypes().length == 1) {
                        m.invoke(obj, value);
                        return;
                    }
                }
            } catch (IllegalAccessException|IllegalArgumentException|InvocationTargetException ignored) {
                throw new ScriptingException("cannot call setter " + methodName);
            }
        }
    }

    private static int indexFromObject(Object o) throws ScriptingException {
        if (o instanceof Number) {
            // Fractions truncate toward zero, so 2.7 gives 2; strings must be integers, so '2'
            // gives 2 and '2.0' is rejected.
            return ((Number)o).intValue();
        }
        else if (o instanceof String) {
            try {
                return Integer.parseInt((String) o);
            } catch (NumberFormatException ignored) {}
        }
        throw new ScriptingException("invalid index value: " + o);
    }

    private static String nameFromObject(Object o) {
        return null != o ? o.toString() : "null";
    }

    private static String methodName(String prefix, String name) {
        // Uppercases the first character after the prefix, so get and size give getSize.
        return prefix + name.substring(0, 1).toUpperCase(Locale.ENGLISH) + name.substring(1);
    }

    @Override
    public Expression replace(Map<String, Expression> bindings) {
        return new Subscript(expression.replace(bindings), index.replace(bindings));
    }

    @Override
    public String toString() {
        return expression + "[" + index + "]";
    }

}
