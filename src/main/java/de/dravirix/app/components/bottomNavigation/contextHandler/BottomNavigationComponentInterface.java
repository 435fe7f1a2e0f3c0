/*
 * A Component for the bottom navigation that is given its tabs as a list of TabInfo through
 * initTabs.
 */
package de.dravirix.app.components.bottomNavigation.contextHandler;

import de.dravirix.app.Component;
import de.dravirix.app.components.bottomNavigation.TabInfo;

import java.util.ArrayList;

public interface BottomNavigationComponentInterface extends Component {

    public void initTabs(ArrayList<TabInfo> tabs);

}
