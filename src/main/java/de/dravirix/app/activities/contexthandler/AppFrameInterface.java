/*
 * Extends the page host with a side menu drawer: the drawer is built from a previous and a new
 * menu section, can be toggled, and reports whether it exists and is open.
 */
package de.dravirix.app.activities.contexthandler;

import de.dravirix.app.Component;
import de.dravirix.app.model.Section;

/**
 * A page host with a side menu (drawer) built from the init context's menu section.
 */
public interface AppFrameInterface extends ComponentContentInterface {

    void buildSideMenu(Section previousSection, Section menuSection);

    void toggleMenu(boolean force);

    Component getSideMenuComponent();

    boolean hasSideMenuComponent();

    boolean isDrawerOpen();
}
