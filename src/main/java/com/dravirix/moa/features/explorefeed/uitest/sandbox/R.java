package com.dravirix.moa.features.explorefeed.uitest.sandbox;

public final class R {
    private R() {
    }
}
