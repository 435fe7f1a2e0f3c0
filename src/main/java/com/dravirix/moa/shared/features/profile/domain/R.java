package com.dravirix.moa.shared.features.profile.domain;

public final class R {
    private R() {
    }
}
