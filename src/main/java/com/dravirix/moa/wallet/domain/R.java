package com.dravirix.moa.wallet.domain;

public final class R {
    private R() {
    }
}
