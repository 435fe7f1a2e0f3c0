package com.dravirix.moa.addon.data;

public final class R {
	private R() {
	}

}
