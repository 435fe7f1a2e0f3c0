/*
 * Empty marker interface with no methods.
 */
package de.dravirix.app.components;

public interface ConstraintsGroupInterface {
}
