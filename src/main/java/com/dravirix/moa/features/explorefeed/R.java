package com.dravirix.moa.features.explorefeed;

public final class R {
    private R() {
    }
}
