package com.dravirix.moa.shared.features.profile.data;

public final class R {
    private R() {
    }
}
