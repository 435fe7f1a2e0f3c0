package com.dravirix.moa.features.onboarding.data;

public final class R {
    private R() {
    }
}
