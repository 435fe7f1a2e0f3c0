/*
 * Carries a request flagged by doLogin across the RxBus, with optional success and error
 * callbacks, a web shop flag, a clear-state flag and, for provider-based sign-in, a provider name
 * and identity token. Each of the four constructors assigns every final field and sets the ones it
 * does not take to false or null. A subscriber can call any getter, but must expect null for the
 * token, provider, action or error action, depending on which constructor built the event. Nothing
 * changes after construction.
 */
package de.dravirix.app.bus;

import de.dravirix.app.utils.CallbackFunctionalInterface;

import java.util.function.Function;

public class OAuthEvent implements RxBus.Event {

    final boolean doLogin;
    final boolean clearState;

    final boolean webShopRequired;
    final boolean reloadPage;
    final String idToken;
    final String provider;
    private final CallbackFunctionalInterface action;
    private final Function<String, String> errorAction;

    /**
     * Minimal form: only doLogin is set, every other flag is false and every reference is null.
     */
    public OAuthEvent(final boolean doLogin) {
        this.doLogin = doLogin;
        this.clearState = false;
        this.action = null;
        this.errorAction = null;
        this.webShopRequired = false;
        this.idToken = null;
        this.provider = null;
        this.reloadPage = false;
    }

    /**
     * Provider-token form: sets provider, idToken and reloadPage. clearState stays false, and
     * action and errorAction stay null.
     */
    public OAuthEvent(final boolean doLogin, final boolean webShopRequired, final String provider, final boolean reloadPage, final String idToken) {
        this.doLogin = doLogin;
        this.webShopRequired = webShopRequired;
        this.provider = provider;
        this.reloadPage = reloadPage;
        this.idToken = idToken;
        this.clearState = false;
        this.action = null;
        this.errorAction = null;
    }

    /**
     * Callback form: same as the five-argument constructor below, with clearState fixed to false.
     */
    public OAuthEvent(final boolean doLogin, final CallbackFunctionalInterface action, final Function<String, String> errorAction, boolean webShopRequired) {
        this.doLogin = doLogin;
        this.clearState = false;
        this.action = action;
        this.errorAction = errorAction;
        this.webShopRequired = webShopRequired;
        this.idToken = null;
        this.provider = null;
        this.reloadPage = false;
    }

    /**
     * The only constructor that can set clearState to true. idToken and provider stay null and
     * reloadPage stays false.
     */
    public OAuthEvent(final boolean doLogin, final boolean clearState, final CallbackFunctionalInterface action,
                      final Function<String, String> errorAction, boolean webShopRequired) {
        this.doLogin = doLogin;
        this.clearState = clearState;
        this.action = action;
        this.errorAction = errorAction;
        this.webShopRequired = webShopRequired;
        this.idToken = null;
        this.provider = null;
        this.reloadPage = false;
    }

    public boolean isDoLogin() {
        return doLogin;
    }

    public boolean isWebShopRequired() {
        return webShopRequired;
    }

    public boolean isClearState() {
        return clearState;
    }

    public String getProvider() {
        return provider;
    }

    public String getIdToken() {
        return idToken;
    }

    public CallbackFunctionalInterface getAction() {
        return action;
    }

    public Function<String, String> getErrorAction() {
        return errorAction;
    }

    public boolean isReloadPage() {
        return reloadPage;
    }

    @Override
    public String getEventInfo() {
        // Leaves out clearState, reloadPage, provider, idToken and errorAction. The action is
        // printed through its own toString, and a null action shows as "null".
        return getClass().getSimpleName() + " : login :" + doLogin + ", webshopRequired :" + webShopRequired + ", action:" + action;
    }

    @Override
    public String toString() {
        // idToken and provider are not printed here.
        return "OAuthEvent{" +
                "doLogin=" + doLogin +
                ", clearState=" + clearState +
                ", webshopRequired=" + webShopRequired +
                ", reloadPage=" + reloadPage +
                ", action=" + action +
                ", errorAction=" + errorAction +
                '}';
    }

}
