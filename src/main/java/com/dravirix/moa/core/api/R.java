package com.dravirix.moa.core.api;

public final class R {
    private R() {
    }
}
