package com.dravirix.moa.network.experienceservice;

public final class R {
    private R() {
    }
}
