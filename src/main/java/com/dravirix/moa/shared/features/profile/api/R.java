package com.dravirix.moa.shared.features.profile.api;

public final class R {
    private R() {
    }
}
