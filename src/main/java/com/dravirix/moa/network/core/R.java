package com.dravirix.moa.network.core;

public final class R {
    private R() {
    }
}
