package com.dravirix.moa.core.data;

public final class R {
    private R() {
    }
}
