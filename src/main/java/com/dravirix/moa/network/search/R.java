package com.dravirix.moa.network.search;

public final class R {
    private R() {
    }
}
