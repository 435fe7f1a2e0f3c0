/*
 * Single-method, lambda-friendly callback that reports whether something was updated.
 */
package de.dravirix.app.utils;

@FunctionalInterface
public interface CallbackFunctionalInterface {
    void execute(Boolean isUpdated);
}
