package com.dravirix.moa.features.explorefeed.domain;

public final class R {
    private R() {
    }
}
