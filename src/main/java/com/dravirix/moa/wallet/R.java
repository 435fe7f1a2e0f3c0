package com.dravirix.moa.wallet;

public final class R {
    private R() {
    }
}
