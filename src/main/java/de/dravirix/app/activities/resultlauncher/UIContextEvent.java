/*
 * Wraps a value so it is handed out once: the first getContentIfNotHandled call returns it and
 * marks it handled, and later calls return null.
 */
package de.dravirix.app.activities.resultlauncher;

public class UIContextEvent<T> {
    private T mContent;
    private boolean hasBeenHandled = false;

    public UIContextEvent(T content) {
        // Rejecting null lets a null result mean only that the content was already handled.
        if(content == null) {
            throw new IllegalArgumentException("null values in Event are not allowed."); //NO-NLS
        }
        mContent = content;
    }

    public T getContentIfNotHandled() {
        if(hasBeenHandled) {
            return null;
        } else {
            hasBeenHandled = true;
            return mContent;
        }
    }

    public boolean hasBeenHandled() {
        return hasBeenHandled;
    }
}
