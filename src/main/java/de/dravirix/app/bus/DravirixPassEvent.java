/*
 * Bus event that carries a PassEventType and a parameter map, with the map stored as given and not
 * copied.
 */
package de.dravirix.app.bus;

import java.util.Map;

import lombok.Getter;

public class DravirixPassEvent implements RxBus.Event {

	private Map<String, Object> params;
	@Getter
	private PassEventType eventType;

	public DravirixPassEvent(PassEventType eventType, Map<String, Object> params) {
		this.eventType = eventType;
		this.params = params;
	}

	@Override
	public String getEventInfo() {
		return getClass().getSimpleName() + ", eventType : '" + eventType.toString();
	}

	/**
	 * @return the params
	 */
	public Map<String, Object> getParams() {
		return params;
	}

	public enum PassEventType {
		GENERATE_DYN_LINK
	}

}
