/*
 * Declares an empty exception-handler interface that has no methods.
 */
package de.dravirix.app.utils;

public interface DravirixExceptionHandlerI {
}
