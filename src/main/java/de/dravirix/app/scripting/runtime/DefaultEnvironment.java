/*
 * Keeps script variables in one HashMap of globals and hands operation lookup and registration to
 * an injected OperationRegistry. The constructor injects members before seeding the map, so
 * operationRegistry is set before any operation call. A "state" entry is created up front, and it
 * is the map that getState, setState and size work on. Reading a name that was never stored gives
 * NULL_OBJ instead of null.
 */
package de.dravirix.app.scripting.runtime;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.operations.OperationRegistry;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.Operation;
import de.dravirix.app.utils.FU;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * DefaultEnvironment manages all variables in the script
 */
public final class DefaultEnvironment implements Environment {

    /**
     * Filled by the application component during construction. It is package-private so that
     * DefaultEnvironment_MembersInjector can assign it directly.
     */
    @Inject
    OperationRegistry operationRegistry;

    public static final boolean DEBUG_STATE_SIZE = true;

    /**
     * The "state" key shares this map with ordinary variables, so setValue("state", x) also
     * replaces the state. A value there that is not a Map makes the cast in getState fail.
     */
    public final Map<String, Object> globals = new HashMap<>();

    public DefaultEnvironment() {
        // This must run before addOperation or getOperation, because both of them dereference
        // operationRegistry.
        Injector.INSTANCE.getApplicationComponent().inject(this);
        globals.put("state", FU.mapOf());
    }

    @Override
    public Object getValue(String name) {
        // Checking containsKey, instead of testing get for null, keeps the two cases apart: a name
        // stored with a null value returns null, and an absent name returns NULL_OBJ.
        if (globals.containsKey(name)) {
            return globals.get(name);
        } else {
            return NULL_OBJ;
        }
    }

    @Override
    public void setValue(String name, Object value) {
        globals.put(name, value);
    }


    @Override
    public void addOperation(String name, Operation operation) {
        operationRegistry.getOperation(name);
        operationRegistry.registerOperation(name, operation);
    }

    @Override
    public Operation getOperation(String name) {
        return operationRegistry.getOperation(name);
    }

    public Map<String, Object> getState() {
        return (Map<String, Object>) globals.get("state");
    }

    public boolean setState(Map<String, Object> newData) {
        // Map.put returns the previous value, and the two are compared by reference. Storing the
        // same instance again returns false, while an equal but distinct map returns true.
        Map<String, Object> oldData = (Map<String, Object>) globals.put("state", newData);
        return newData != oldData;
    }

    public int size() {
        // A state set to null, for example through setState(null), counts as 0 instead of being
        // walked.
        if (getState() != null) {
            return getMapCount("state", getState());
        } else {
            return 0;
        }
    }

    public OperationRegistry getOperationRegistry() {
        return operationRegistry;
    }

    /**
     * A nested map adds its own recursive count, a list adds its size, and any other value, null
     * included, adds 1. For example {a:1, b:[x,y,z], c:{d:2, e:[]}} counts 1 + 3 + (1 + 0) = 5,
     * and an empty map counts 0.
     */
    private int getMapCount(String name, Map<String, Object> data) {
        int result = 0;

        for (String key : data.keySet()) {
            Object value = data.get(key);
            int count = 0;

            if (value instanceof Map) {
                Map<String, Object> map = (Map<String, Object>) value;

                count = getMapCount(name + "." + key, map);
            } else if (value instanceof List) {
                List<Object> list = (List<Object>) value;

                count = list.size();
            } else {
                count = 1;
            }

            result += count;
        }
        return result;
    }
}
