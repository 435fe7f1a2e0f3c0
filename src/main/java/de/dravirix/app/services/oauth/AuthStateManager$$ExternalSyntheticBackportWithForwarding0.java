/*
 * Declares an empty final class with no fields, methods or state.
 */
package de.dravirix.app.services.oauth;

public final class AuthStateManager$$ExternalSyntheticBackportWithForwarding0 {
}
