/*
 * Carries a dialog type, an optional URL and a parameter map for a dialog to show. The constants
 * name the dialog types and the parameter keys used with them.
 */
package de.dravirix.app.bus;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ShowDialogEvent implements RxBus.Event {

    @Deprecated
    public static final String TAN_DIALOG_TYPE = "tanDialog";
    public static final String HTML_TYPE = "htmlDialog";
    public static final String SECTION_TYPE = "sectionDialog";
    public static final String ACCOUNT_DELETION_TYPE = "accountDeletion";
    public static final String PARAM_TITLE = "title";
    public static final String PARAM_TEXT = "text";
    public static final String PARAM_SHOW_CANCEL_BUTTON = "showCancelButton";
    public static final String SECTION_URL = "sectionUrl";

    /**
     * The two-string constructor creates an empty HashMap, so the map is non-null there. The other
     * constructors store the given map as is, which may be null.
     */
    private final Map<String, Object> params;
    private final String dialogType;
    private final String url;

    public ShowDialogEvent(String dialogType, String url) {
        this.dialogType = dialogType;
        this.url = url;
        this.params = new HashMap<>();
    }

    public ShowDialogEvent(String dialogType, String url, Map<String, Object> params) {
        this.dialogType = dialogType;
        this.params = params;
        this.url = url;
    }

    /**
     * url stays null in this form.
     */
    public ShowDialogEvent(String dialogType, Map<String, Object> params) {
        this.dialogType = dialogType;
        this.params = params;
        this.url = null;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public String getDialogType() {
        return dialogType;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String getEventInfo() {
        // Example: type "htmlDialog", url null and params {title=Hi} give ", type : 'htmlDialog',
        // url :null, params:[title=Hi]" after the class name. A null map prints "null" instead of
        // throwing.
        return getClass().getSimpleName() + ", type : '" + dialogType + "', url :" + url + ", params:" + (params == null ? "null" : Arrays.toString(params.entrySet().toArray()));
    }
}
