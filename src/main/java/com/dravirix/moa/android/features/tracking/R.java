package com.dravirix.moa.android.features.tracking;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static final int tracking_consent_onboarding_background = 2131100686;
    }

    public static final class style {
        private style() {
        }

        public static final int TrackingActivityStyle = 2132018134;
    }
}
