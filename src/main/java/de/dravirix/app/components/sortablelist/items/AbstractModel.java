/*
 * Serializable base that gives every sortable list item its identity by id alone.
 */
package de.dravirix.app.components.sortablelist.items;

import java.io.Serializable;

/**
 * Base of the sortable list's item models: an item is identified by its id, which subclasses' equality extends.
 */
public abstract class AbstractModel implements Serializable {

    private final String id;

    protected AbstractModel(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        // A model of one subclass equals a model of another when their non-null ids match;
        // hashCode uses the same id and returns 0 when it is null.
        return o instanceof AbstractModel && id != null && id.equals(((AbstractModel) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
