package com.dravirix.moa.features.timeslots;

public final class R {
    private R() {
    }
}
