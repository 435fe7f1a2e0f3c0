/*
 * Lets an implementer react to an OAuthEventRunPostEvent through a single callback method.
 */
package de.dravirix.app.activities.contexthandler;

import de.dravirix.app.bus.OAuthEventRunPostEvent;

public interface ContentComponentLoginPostInterface {

    void handleLoginPost(OAuthEventRunPostEvent event);

}
