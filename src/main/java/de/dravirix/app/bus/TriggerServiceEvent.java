/*
 * Bus event that names a service to trigger by a plain string, and the constructor accepts any
 * value, including null.
 */
package de.dravirix.app.bus;

import lombok.Getter;

public class TriggerServiceEvent implements RxBus.Event {

	/**
	 * The service names this event is known to carry, all for offline tickets.
	 */
	public static final String SERVICE_OFFLINE_TICKET = "showOfflineTicket";
	public static final String SERVICE_OFFLINE_TICKET_RELOAD_ONLY = "startReloadOfflineTicket";
	public static final String SERVICE_OFFLINE_TICKET_RELOAD_AND_SHOW = "startReloadAndShowOfflineTicket";

	@Getter
	private final String service;

	public TriggerServiceEvent(String service) {
		this.service = service;	
	}

	/**
	 * Builds, for example, "TriggerServiceEvent : service :showOfflineTicket", with no space after
	 * the last colon.
	 */
	@Override
	public String getEventInfo() {
		StringBuilder sb = new StringBuilder();

		sb.append(getClass().getSimpleName());
		sb.append(" : service :");
		sb.append(service);

		return sb.toString();
	}


}
