package com.dravirix.moa.features.explorefeed.api;

public final class R {
    private R() {
    }
}
