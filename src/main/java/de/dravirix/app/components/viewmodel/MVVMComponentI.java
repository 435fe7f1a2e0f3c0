package de.dravirix.app.components.viewmodel;

import de.dravirix.app.model.Section;

/**
 * Interface to allow a component to do an update of its view model (instead of a complete initialize)
 * when a new section is given.
 */
public interface MVVMComponentI {

    /**
     * Called with the new section to refresh the existing model in place instead of rebuilding the
     * component.
     */
    void updateViewModel(Section section);

}
