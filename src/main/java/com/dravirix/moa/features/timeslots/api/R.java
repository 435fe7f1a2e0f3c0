package com.dravirix.moa.features.timeslots.api;

public final class R {
    private R() {
    }
}
