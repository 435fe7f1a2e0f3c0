/*
 * Checked error raised when evaluating or assigning an expression fails.
 */
package de.dravirix.app.scripting.parser;

public class ScriptingException extends Exception {

    public ScriptingException(String message) {
        super(message);
    }

    public ScriptingException(String message, Throwable cause) {
        super(message, cause);
    }

}
