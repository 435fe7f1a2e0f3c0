package com.dravirix.moa.addon;

public final class R {
	private R() {
	}

}
