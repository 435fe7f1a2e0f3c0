/*
 * A checked exception that carries only a message string.
 */
package de.dravirix.app.services.oauth;

public class ConfigurationException extends Exception {
	public ConfigurationException(String msg) {
		super(msg);
	}
}
