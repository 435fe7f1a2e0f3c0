package com.dravirix.moa.wallet.data;

public final class R {
    private R() {
    }
}
