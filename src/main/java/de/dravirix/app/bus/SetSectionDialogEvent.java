/*
 * Carries the Section to show in a section dialog.
 */
package de.dravirix.app.bus;

import de.dravirix.app.model.Section;

public class SetSectionDialogEvent implements RxBus.Event {

    private Section section;

    public SetSectionDialogEvent(Section section) {
        this.section = section;
    }

    public Section getSection() {
        return section;
    }

    @Override
    public String getEventInfo() {
        return getClass().getSimpleName() + ", section : '" + section.getName() + "'";
    }

    @Override
    public String toString() {
        // Prints the section's short form, or "null" when no section is set.
        return "SetSectionDialogEvent{" +
                "section=" + (section != null ? section.toStringShort() : "null") +
                '}';
    }
}
