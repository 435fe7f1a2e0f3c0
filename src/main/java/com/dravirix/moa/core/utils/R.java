package com.dravirix.moa.core.utils;

public final class R {
    private R() {
    }
}
