package com.dravirix.moa.features.timeslots.data;

public final class R {
    private R() {
    }
}
