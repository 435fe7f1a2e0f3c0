/*
 * Models a server response status: a numeric code plus an optional data map. The getters read the
 * map's success, errorMessage, cause, recreate and attachUser entries. getSuccess and getErrorMsg
 * copy map values into their fields on each call. isSuccessful combines code, success and error
 * message into one result.
 */
package de.dravirix.app.model;

import de.dravirix.app.R;
import de.dravirix.app.dagger.Injector;

import java.util.Map;

public class ResponseStatus {
	private int code; // 0 = ok
	private Boolean success;
	private String text;
	private Map<String, Object> data;
	private String errorMsg;
	private String macroHash;
	private String httpUrl;
	private Boolean isWaitingroom;

	public ResponseStatus(int code, String text) {
		this.code = code;
		this.text = text;
	}

	public ResponseStatus(int code, String text, String httpUrl) {
		this.code = code;
		this.text = text;
		this.httpUrl = httpUrl;
	}

	public int getCode() {
		return this.code;
	}

	public boolean isOk() {
		return this.code == 0;
	}

	public String getText() {
		return this.text;
	}

	public String getMacroHash() {
		return this.macroHash;
	}

	public void resetMacroHash() {
		this.macroHash = null;
	}

	public void setCode(int code) {
		this.code = code;
	}


	/**
	 * A success entry in the map, even a null one, replaces the field; without data the field is
	 * returned unchanged.
	 */
	public Boolean getSuccess() {
		if (this.data != null && this.data.containsKey("success")) {
			this.success = (Boolean) data.get("success");
		}
		return this.success;
	}

	public Boolean getRecreate() {
		if (this.data != null && this.data.containsKey("recreate")) {
			return (Boolean) data.get("recreate");
		}
		return false;
	}

	public Boolean getAttachUser() {
		if (this.data != null && this.data.containsKey("attachUser")) {
			return (Boolean) data.get("attachUser");
		}
		return false;
	}

	/**
	 * Longer causes keep 200 characters plus five dots, so a 250-character cause returns 205
	 * characters. Without the key, the text null is returned, not a null reference.
	 */
	public String getCause() {
		if (this.data != null && this.data.containsKey("cause")) {
			String cause = (String) data.get("cause");
			if (cause != null && cause.length() > 200) {
				cause = cause.substring(0, 200) + ".....";
			}
			return cause;
		}
		return "null";
	}

	/**
	 * Example: code 0, success false and no errorMessage entry yield the localized unknown-error
	 * text, which then stays stored in errorMsg.
	 */
	public String getErrorMsg() {
		if (this.data != null) {
			if (this.data.containsKey("errorMessage")) {
				this.errorMsg = (String) data.get("errorMessage");
			}
			if (this.code == 0 && getSuccess() != null && !getSuccess() && this.errorMsg == null) {
				this.errorMsg = Injector.INSTANCE.getApplicationComponent().l10NService().getString(R.string.ux_servererror_unknown_error);
			}
		}
		return this.errorMsg;
	}

	public boolean hasErrorMsg() {
		return getErrorMsg() != null && !getErrorMsg().isEmpty();
	}

	/* wegen code 0 und success oder wenn nicht gesetzten werden soll das als true gehandelt werden */
	public boolean isSuccessful() {
		// Because hasErrorMsg runs getErrorMsg, code 0 with success false fails here through both
		// checks, since the fallback message is filled in as well.
		return (this.code == 0)
				&& (getSuccess() == null || (getSuccess() != null && getSuccess()))
				&& !hasErrorMsg();
	}

	public Boolean getWaitingroom() {
		return isWaitingroom;
	}

	public void setWaitingroom(Boolean waitingroom) {
		isWaitingroom = waitingroom;
	}

	public String getHttpUrl() {
		return this.httpUrl;
	}

	public Map<String, Object> getData() {
		return this.data;
	}

	@Override
	public String toString() {
		return "ResponseStatus{" +
				"code=" + code +
				", text='" + text + '\'' +
				", success='" + getSuccess() + '\'' +
				", data=" + data +
				", macroHash=" + macroHash +
				", httpUrl='" + httpUrl + '\'' +
				'}';
	}
}
