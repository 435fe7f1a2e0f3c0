package com.dravirix.moa.features.timeslots.domain;

public final class R {
    private R() {
    }
}
