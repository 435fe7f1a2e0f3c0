package com.dravirix.moa.addon.domain;

public final class R {
	private R() {
	}

}
