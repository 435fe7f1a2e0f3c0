package com.dravirix.moa.addon.api;

public final class R {
	private R() {
	}

}
