/*
 * Immutable pair of an int code and a message. The constants name the codes 0, 1 and 2, but the
 * constructor accepts any int.
 */
package de.dravirix.app.services.result;

/**
 * Result of a service call: a code (CODE_OK or an error code) and a message.
 */
public class ServiceResult {

	public static final int CODE_OK = 0;
	public static final int CODE_ERROR = 1;
	public static final int CODE_FATAL = 2;

	private final int code;
	private final String msg;

	public ServiceResult(int code, String msg) {
		this.code = code;
		this.msg = msg;
	}

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	@Override
	public String toString() {
		return "ServiceResult{code=" + code + ", msg=" + msg + "}";
	}
}
