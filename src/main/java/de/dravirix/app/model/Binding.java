/*
 * Evaluates a script expression, returning a fallback value when the result is null. getValue is
 * the strict path: it rejects Flowable results and copies Gson LinkedTreeMap results into a
 * HashMap. It also logs any failure with the current component's name and rethrows it as a
 * ScriptingException. The typed getters call getValue, drop any exception and hand the value, or
 * null, to the matching Type conversion.
 */
package de.dravirix.app.model;

import com.google.gson.internal.LinkedTreeMap;

import de.dravirix.app.Component;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Compat;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.Type;

import io.reactivex.rxjava3.core.Flowable;

import java.util.HashMap;
import java.util.Map;

public final class Binding {

    private final Expression expression;
    private final Object defaultValue;

    public Binding(Expression expression, Object defaultValue) {
        this.expression = expression;
        this.defaultValue = defaultValue;
    }

    public Object getValue(Environment env) throws ScriptingException {
        try {
            Object result = expression.evaluate(env);

            if (result instanceof Flowable<?>) {
                // This throw is caught by the catch below, so it is logged and rewrapped like any
                // other failure.
                throw new ScriptingException("bindings cannot evaluate to observables");
            } else if (result instanceof LinkedTreeMap<?, ?>) {
                final LinkedTreeMap<?, ?> map = (LinkedTreeMap<?, ?>) result;
                final Map<Object, Object> resultMap = new HashMap<>();
                for (Object key: map.keySet()) {
                    resultMap.put(key, map.get(key));
                }
                return resultMap;
            } else if (Environment.isNull(result)) {
                return defaultValue;
            }

            return result;
        } catch (Exception e) {
            // The component name comes from the environment's $component entry. The rethrown
            // exception carries the caught one's message and cause, not the caught exception
            // itself.
            final String component = ((Component) Compat.requireNonNull(env.getValue("$component"))).getName();
            Log.e(this.getClass().getSimpleName(), Log.Type.AppScript, "Error in component '" + component + "' while evaluating binding: '" + expression + "'", e);
            throw new ScriptingException(e.getMessage(), e.getCause());
        }
    }

    public Boolean getBoolean(Environment env) {
        Object obj = null;
        try {
            obj = getValue(env);
        }
        catch(Exception e) {
            // do nothing
        }
        return Type.asBoolean(obj);
    }

    public Boolean getBoolean(Environment env, boolean defbool) {
        Boolean cond = getBoolean(env);
        // Falls back to defbool only when getBoolean yields null.
        return cond == null ? defbool : cond;
    }

    public Integer getInteger(Environment env) {
        Object obj = null;
        try {
            obj = getValue(env);
        }
        catch(Exception e) {
            // do nothing
        }
        return Type.asInteger(obj);
    }

    public Float getFloat(Environment env) {
        Object obj = null;
        try {
            obj = getValue(env);
        }
        catch(Exception e) {
            // do nothing
        }
        return Type.asFloat(obj);
    }

    public String getString(Environment env) {
        Object obj = null;
        try {
            obj = getValue(env);
        }
        catch(Exception e) {
            // do nothing
        }
        return Type.asString(obj);
    }

    public Map<String,Object> getMap(Environment env) {
        Object obj = null;
        try {
            obj = getValue(env);
        }
        catch(Exception e) {
            // do nothing
        }
        return Type.asMap(obj);
    }

}
