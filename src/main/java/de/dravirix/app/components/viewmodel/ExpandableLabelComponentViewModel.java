package de.dravirix.app.components.viewmodel;

import de.dravirix.app.bus.ComponentCallbackEvent;

/**
 * Defines a {@link LabelComponentViewModel} that allows to expand/collapse it's text content.
 *
 */
public class ExpandableLabelComponentViewModel extends LabelComponentViewModel {

    public static final String METHODE_setNumberOfLines = "setNumberOfLines";

    /**
     * {@inheritDoc}
     *
     * @param lines The number of lines.
     */
    @Override
    public void setLines(int lines) {

        // instead of a direct call, the information is passed via
        // the event bus.
        bus.post(new ComponentCallbackEvent(METHODE_setNumberOfLines, getSectionId(), new Integer(lines)));
    }
}
