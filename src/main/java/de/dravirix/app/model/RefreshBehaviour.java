/*
 * Chooses when a section refreshes, based on the refreshBehaviour entry in its metadata.
 */
package de.dravirix.app.model;

import de.dravirix.app.utils.Type;

public enum RefreshBehaviour {
	direct,
	triggered,
	onResume;

	public static RefreshBehaviour getRefreshBehaviourFromMetaData(MetaData metaData) {
		final String refreshBehaviourString = Type.asString(metaData.getDataValue("refreshBehaviour", null), "");
		// Matching is exact and case-sensitive; any value other than direct or onResume, a missing
		// one included, gives triggered.
		switch (refreshBehaviourString) {
			case "direct":
				return direct;
			case "onResume":
				return onResume;
			default:
				return triggered;
		}
	}

	public boolean isDirectRefreshBehaviour() {
		return this == direct;
	}

	public boolean isTriggeredRefreshBehaviour() {
		return this == triggered;
	}

	public boolean isOnResumeRefreshBehaviour() {
		return this == onResume;
	}
}
