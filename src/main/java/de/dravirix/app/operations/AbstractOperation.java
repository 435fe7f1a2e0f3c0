/*
 * Base class for scripting operations. The constructor fills in shared app services. name() reads
 * the operation name from the @OperationName annotation. Subclasses call the remaining helpers
 * from execute: they check argument counts, coerce evaluated values into ints, strings, lists,
 * maps or lambdas, compare values, and look up the section, component, context or view held in the
 * Environment. Each coercion helper either returns a value or throws TypeError with name() in the
 * message, so a script error names the operation that failed. withIt layers an extra 'it' variable
 * over an existing Environment without changing it.
 */
package de.dravirix.app.operations;

import android.content.Context;
import android.view.View;

import com.rits.cloning.Cloner;

import de.dravirix.app.Component;
import de.dravirix.app.MacroRegistry;
import de.dravirix.app.StyleRegistry;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.model.DataResponse;
import de.dravirix.app.model.Section;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.Operation;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.scripting.runtime.Lambda;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.utils.Compat;
import de.dravirix.app.utils.Type;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

public abstract class AbstractOperation implements Operation {

    /**
     * Set by the constructor's inject call; getContext falls back to this when the Environment has
     * no $context.
     */
    protected @Inject
    Context appContext;
    protected @Inject
    RxBus bus;
    protected @Inject
    L10NService l10NService;
    protected @Inject
    StateService stateService;
    protected @Inject
    NativeViewBuildService nativeViewBuildService;

    /**
     * Runtime simple name of the concrete subclass, so log tags name the actual operation rather
     * than this base class.
     */
    protected String TAG = getClass().getSimpleName();

    public AbstractOperation() {
        // The @Inject fields stay null until this call returns, so a subclass constructor can use
        // them only after super() has run.
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    @Override
    public String name() {
        // A subclass without @OperationName makes getAnnotation return null, and this line then
        // throws NullPointerException.
        return getClass().getAnnotation(OperationName.class).value();
    }


    protected void checkArgs(Expression[] args, int expectedCount) throws TypeError {
        // Passing -1 as the maximum selects the exact-count branch, so this overload requires
        // exactly expectedCount arguments.
        checkArgs(args, expectedCount, -1);
    }

    /**
     * Checks the expected number of arguments, {@code maxExpectedCount} can be -1 to for 'any count'
     */
    protected void checkArgs(Expression[] args, int minExpectedCount, int maxExpectedCount) throws TypeError {
        int count = args.length;
        boolean isOk = false;

        // With -1 the count must equal minExpectedCount; for example, min 0 with one argument
        // given throws the 'takes exactly' error.
        if (maxExpectedCount == -1) {
            if (count == minExpectedCount)
                isOk = true;

            if (!isOk)
                throw new TypeError("operation '" + name() + "' takes exactly '" + minExpectedCount + "' arguments (" + count + " given) args :" + Arrays.toString(args));
        } else {
            // Otherwise the counts form a range: min 2 with max Integer.MAX_VALUE accepts two or
            // more arguments.
            if (count >= minExpectedCount)
                isOk = true;

            if (!isOk)
                throw new TypeError("'" + name() + "' takes at least '" + minExpectedCount + "' arguments (" + count + " given)");

            // A maximum below the minimum, other than -1, skips this check and leaves only the
            // lower bound.
            if (maxExpectedCount >= minExpectedCount) {
                if (count > maxExpectedCount)
                    throw new TypeError("'" + name() + "' takes at most '" + maxExpectedCount + "' arguments (" + count + " given)");
            }
        }
    }


    protected int toInt(Object value) throws TypeError {
        Integer i = Type.asInteger(value);
        if (i != null) return i;

        throw new TypeError("'" + name() + "' expected int, but found '" + value + "'");
    }

    protected long toLong(Object value) throws TypeError {
        Long l = Type.asLong(value);
        if (l != null) return l;

        throw new TypeError("'" + name() + "' expected long, but found '" + value + "'");
    }

    protected double toDouble(Object value) throws TypeError {
        Double d = Type.asDouble(value);
        if (d != null) return d;

        throw new TypeError("'" + name() + "' expected double, but found '" + value + "'");
    }

    protected String toString(Object value) throws TypeError {
        // toValue runs first, so the literal string "Null" reaches Type.asString as null.
        String s = Type.asString(toValue(value));
        if (s != null) return s;

        throw new TypeError("'" + name() + "' expected string, but found '" + value + "'");
    }

    protected Boolean toBoolean(Object value) throws TypeError {
        Boolean b = Type.asBoolean(toValue(value));
        if (b != null) return b;

        throw new TypeError("'" + name() + "' expected string, but found " + value + "'");
    }

    protected boolean isArray(Object value) {
        return value instanceof List;
    }

    protected List<Object> toArray(Object value) throws TypeError {
        List<Object> r = Type.asList(value);
        if (r != null) return r;

        throw new TypeError("'" + name() + "' expected array, but found '" + value + "'");
    }

    protected Map toMap(Object value) throws TypeError {
        Map<String, Object> m = Type.asMap(value);
        if (m != null) return m;

        throw new TypeError("'" + name() + "' expected map, but found '" + value + "'");
    }

    protected boolean isObject(Object o) {
        return o instanceof Map;
    }

    protected Map<String, Object> toObject(Object value) throws TypeError {
        Map<String, Object> r = Type.asMap(value);
        if (r != null) return r;

        throw new TypeError("'" + name() + "' expected map, but found '" + value + "'");
    }

    protected Lambda toLambda(Object o) throws TypeError {
        if (o instanceof Lambda) {
            return (Lambda) o;
        }
        throw new TypeError("'" + name() + "' expected function, but found '" + o + "'");
    }

    /**
     * Whatever Environment.isNull accepts becomes Environment.NULL_OBJ, and the string "Null"
     * (checked after isNull) becomes Java null; anything else passes through unchanged.
     */
    protected Object toValue(Object o) {
        if (Environment.isNull(o)) {
            return Environment.NULL_OBJ;
        }

        if ("Null".equals(o)) {
            return null;
        }

        return o;
    }

    protected boolean equalsValues(Object a, Object b) {
        a = toValue(a);
        b = toValue(b);

        // Two numbers are compared after converting both with Type.asDouble, so an Integer 1 and a
        // Double 1.0 count as equal when both convert to 1.0.
        if (a instanceof Number && b instanceof Number) {
            return Objects.equals(Type.asDouble(a), Type.asDouble(b));
        }

        return Compat.equals(a, b);
    }

    /**
     * Invoke <code>compare()</code> and throw checked <code>TypeError</code>
     */
    protected int compareValues(Object a, Object b) throws TypeError {
        try {
            // The comparator cannot throw the checked TypeError, so it wraps it in a
            // RuntimeException; the catch below unwraps it and rethrows any other runtime
            // exception unchanged.
            return Compat.compare(toValue(a), toValue(b), (c, d) -> {
                // A null left side is checked first, so two nulls compare as -1 rather than 0.
                if (Environment.isNull(c)) {
                    return -1;
                }

                if (Environment.isNull(d)) {
                    return 1;
                }

                if (c instanceof String && d instanceof String) {
                    return ((String) c).compareTo((String) d);
                }

                // Anything that is not two strings is compared as doubles; for example, 2 against
                // 2.5 gives -1.
                Double l = Type.asDouble(c);
                Double r = Type.asDouble(d);

                if (l != null && r != null) {
                    return l.compareTo(r);
                }

                throw new RuntimeException(new TypeError("'" + name() + "' cannot compare '" + c + "' and '" + d + "'"));
            });
        } catch (RuntimeException e) {
            if (e.getCause() instanceof TypeError) {
                throw (TypeError) e.getCause();
            } else {
                throw e;
            }
        }
    }

    protected boolean truthy(Object o) {
        // Null is false before Type.asBool runs, and values that Type.asBool cannot read also fall
        // back to false.
        if (Environment.isNull(o)) {
            return false;
        }

        return Type.asBool(o, false);
    }

    protected Environment withIt(final Object o, final Environment env) {
        return new ItEnvironment(o, env);
    }

    protected Section getExpandedSection(Environment env, MacroRegistry macroRegistry, StyleRegistry styleRegistry) {
        // Returns null when no $section is set. Otherwise macros are expanded on the section
        // through a fresh Cloner, styles are applied to that result, and section ids are
        // renumbered on the final section.
        Section sec = (Section) env.getValue("$section");
        if (sec == null) return null;
        sec = macroRegistry.expandMacros(new Cloner(), sec);
        sec = styleRegistry.expandStyles(sec);
        sec.renumberSectionId();
        return sec;
    }

    protected Component getComponent(Environment env) {
        Component comp = (Component) env.getValue("$component");
        if (comp == null) {
            // A missing $component raises AssertionError rather than TypeError; getView goes
            // through this check as well.
            throw new AssertionError("required component object missing");
        }
        return comp;
    }

    protected Context getContext(Environment env) throws AssertionError {
        // Prefers the Environment's $context and falls back to the injected application context.
        Context ctx = (Context) env.getValue("$context");

        if (ctx == null) {
            ctx = appContext;
        }

        return ctx;
    }

    protected View getView(Environment env) throws AssertionError {
        return getComponent(env).getView();
    }

    public static final class TypeError extends ScriptingException {
        public TypeError(String s) {
            super(s);
        }
    }

    /**
     * Adds one binding only: setValue, even for 'it', is passed to the wrapped env, so reading
     * 'it' keeps returning the captured object after a script assigns to it.
     */
    private static class ItEnvironment implements Environment {
        private final Object it;
        private final Environment env;

        ItEnvironment(Object o, Environment e) {
            this.it = o;
            this.env = e;
        }

        @Override
        public Object getValue(String varName) {
            switch (varName) {
                case "it":
                    return it;
                default:
                    return env.getValue(varName);
            }
        }

        @Override
        public void setValue(String varName, Object value) {
            env.setValue(varName, value);
        }

        @Override
        public void addOperation(String opName, Operation op) {
            env.addOperation(opName, op);
        }

        @Override
        public Operation getOperation(String opName) {
            return env.getOperation(opName);
        }
    }

    /**
     * Returns the DataResponse's error message when its status has one, otherwise the string
     * "Null", which toValue maps to Java null.
     */
    public String matchInvalidDataResponseToString(Object response) {
        if (response instanceof DataResponse) {
            DataResponse dataResponse = (DataResponse) response;
            if (dataResponse.getStatus().hasErrorMsg())
                return dataResponse.getStatus().getErrorMsg();
        }
        return "Null";
    }
}
