/*
 * Lets fragments read string parameters from their host activity by key.
 */
package de.dravirix.app.activities.tanvalidate;

import java.util.Map;

public interface PassActivityCallbackInterface {
    Map<String, String> getParamsFromIntent();
}
