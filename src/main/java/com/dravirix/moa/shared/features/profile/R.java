package com.dravirix.moa.shared.features.profile;

public final class R {
    private R() {
    }
}
