package com.dravirix.moa.core.domain;

public final class R {
    private R() {
    }
}
