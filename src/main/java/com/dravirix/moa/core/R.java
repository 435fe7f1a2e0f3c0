package com.dravirix.moa.core;

public final class R {
    private R() {
    }
}
