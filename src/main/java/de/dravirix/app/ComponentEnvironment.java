/*
 * Resolves script names for one component. It checks, in order, the two fixed names, then the
 * models up the parent chain, then the injected DefaultEnvironment. Operations always come from
 * that parent environment.
 */
package de.dravirix.app;

import android.content.Context;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.EnvironmentConstants;
import de.dravirix.app.scripting.Operation;
import de.dravirix.app.scripting.runtime.DefaultEnvironment;

import java.util.Map;

import javax.inject.Inject;

/**
 * The script environment of a component: "$component" and "$context" name the component and its context, a name
 * in the model of the component or of one of its parents reads (and writes) that model entry, everything else goes
 * to the app's global environment.
 */
public class ComponentEnvironment implements Environment {

    /**
     * Package-private, not private, because the members injector assigns it directly. It is the
     * fallback for every name that no model holds.
     */
    @Inject
    DefaultEnvironment parent;

    private final Component component;
    private final Context context;

    public ComponentEnvironment(Component component, Context context) {
        // Injection runs first so that parent is set before any script lookup.
        Injector.INSTANCE.getApplicationComponent().inject(this);
        this.component = component;
        this.context = context;
    }

    /**
     * Returns the nearest model holding the name. For example, with "title" in both this
     * component's model and its parent's, this component's map wins.
     */
    private Map<String, Object> modelWith(String name) {
        for (Component c = component; c != null; c = c.getParent()) {
            Map<String, Object> model = c.getModel();
            // Uses containsKey rather than a null check, so an entry set to null still hides the
            // same name further up the chain and in the global environment.
            if (model != null && model.containsKey(name)) {
                return model;
            }
        }
        return null;
    }

    @Override
    public Object getValue(String name) {
        if (EnvironmentConstants.COMPONENT.equals(name)) {
            return component;
        }
        if (EnvironmentConstants.CONTEXT.equals(name)) {
            return context;
        }
        // Runs after the two fixed names, so a model entry named like
        // EnvironmentConstants.COMPONENT or CONTEXT is never read through this environment.
        Map<String, Object> model = modelWith(name);
        if (model != null) {
            return model.get(name);
        }
        // When no model holds the SECTION name, it resolves to null here instead of reaching the
        // global environment.
        if (EnvironmentConstants.SECTION.equals(name)) {
            return null;
        }
        return parent.getValue(name);
    }

    @Override
    public void setValue(String name, Object value) {
        // Only existing entries are overwritten. Assigning a name that no model in the chain holds
        // sets it in the global environment and never adds it to this component's model.
        Map<String, Object> model = modelWith(name);
        if (model != null) {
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
