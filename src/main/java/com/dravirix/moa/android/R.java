package com.dravirix.moa.android;
public final class R {
    private R() {
    }
    public static final class drawable {
        private drawable() {
        }
        public static final int ic_plus = 2131231716;
    }
}
