package com.dravirix.moa.features.onboarding;

public final class R {
    private R() {
    }
}
