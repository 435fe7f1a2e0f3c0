/*
 * Implemented by a web view that can run a script string in its page.
 */
package de.dravirix.app.activities.add;

/**
 * A web view that runs the app's scripts (payment results, app events) in its page.
 */
public interface JavaScriptEvaluateInterface {

    void evaluateJavascript(String javaScript);
}
