package com.dravirix.moa.wallet.api;

public final class R {
    private R() {
    }
}
