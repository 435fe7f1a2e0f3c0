/*
 * Checked exception tagged with an OAuthExceptionType that callers read back through
 * getExceptionType.
 */
package de.dravirix.app.services.oauth;

public class OAuthException extends Exception {

	public enum OAuthExceptionType {
		None,
		UserCanceled,
		ConfigurationError,
		Unknown;
	}


	private final OAuthExceptionType exceptionType;

	public OAuthException(OAuthExceptionType exceptionType) {
		// For example UserCanceled gives the message "type:UserCanceled", which toString repeats
		// after the type.
		super("type:" + exceptionType);
		this.exceptionType = exceptionType;
	}


	public OAuthExceptionType getExceptionType() {
		return exceptionType;
	}


	@Override
	public String toString() {
		return "OAuthException{" +
				"exceptionType=" + exceptionType +
				", msg =" + this.getMessage()+
				'}';
	}
}
