/*
 * Layers a map of local names over a parent Environment, the way Lambda builds one for each call
 * from its arguments. Reads and writes stay in the model only for names it already holds; every
 * other name goes to the parent. Operations always come from the parent, and a null model sends
 * everything there.
 */
package de.dravirix.app.scripting.runtime;

import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.Operation;

import java.util.Map;

/**
 * Helper class to hide local variables.
 */
public final class ModelEnvironment implements Environment {
    private final Map<String, Object> model;
    private final Environment parent;

    public ModelEnvironment(final Map<String, Object> model, Environment parent) {
        this.model = model;
        this.parent = parent;
    }

    @Override
    public Object getValue(String name) {
        if (model != null && model.containsKey(name)) {
            return model.get(name);
        } else {
            return parent.getValue(name);
        }
    }

    @Override
    public void setValue(String name, Object value) {
        // Only existing keys are written locally, so assigning a new name creates it in the
        // parent, while a parameter shadows a global of the same name for both reads and writes.
        if (model != null && model.containsKey(name)) {
            model.put(name, value);
        } else {
            parent.setValue(name, value);
        }
    }

    @Override
    public void addOperation(String name, Operation operation) {
        parent.addOperation(name, operation);
    }

    @Override
    public Operation getOperation(String name) {
        return parent.getOperation(name);
    }
}
