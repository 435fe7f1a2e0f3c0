package com.dravirix.moa.features.explorefeed.data;

public final class R {
    private R() {
    }
}
