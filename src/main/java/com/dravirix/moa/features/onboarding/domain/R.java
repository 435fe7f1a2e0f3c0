package com.dravirix.moa.features.onboarding.domain;

public final class R {
    private R() {
    }
}
