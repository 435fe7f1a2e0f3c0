package com.dravirix.moa.features.onboarding.api;

public final class R {
    private R() {
    }
}
