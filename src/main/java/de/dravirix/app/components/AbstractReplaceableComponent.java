package de.dravirix.app.components;

import de.dravirix.app.model.Section;

/**
 * A component that can be swapped for another with the same component id.
 */
public interface AbstractReplaceableComponent {
    /**
     * Id of this component
     * Components with the same ID should be replaceable
     */
    String getComponentId();

    /**
     * This will be called, if you should force a UI update
     * @param section The new model data
     */
    boolean forceUpdate(Section section);
}
