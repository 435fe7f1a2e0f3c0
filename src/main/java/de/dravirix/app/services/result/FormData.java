/*
 * Carries a parameter map, a URL and a login-validity flag, all set once in the constructor; there
 * are only getters, and getParams returns the stored map itself, not a copy.
 */
package de.dravirix.app.services.result;

import java.util.HashMap;

public class FormData {

    private HashMap<String, Object> params;
    private String url = null;
    private boolean loginDataValid = false;

    public FormData(HashMap<String, Object> params, String url, boolean loginDataValid) {
        this.params = params;
        this.url = url;
        this.loginDataValid = loginDataValid;
    }

    public String getUrl() {
        return url;
    }

    public boolean isLoginDataValid() {
        return loginDataValid;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }
}
