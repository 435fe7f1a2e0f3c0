package com.dravirix.moa.android.core.connect;

public final class R {
	private R() {
	}

}
