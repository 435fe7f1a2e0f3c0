package com.dravirix.moa.android.features.onboarding;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int ic_check = 2131231076;
        public static final int ic_favorite_heart = 2131231135;
        public static final int ic_location_nearby = 2131231157;
        public static final int ic_notification_sound = 2131231174;
        public static final int ic_spotlight = 2131231217;
        public static final int ic_ticket = 2131231226;
        public static final int image_onboarding_location = 2131231255;
        public static final int image_onboarding_notifications = 2131231256;
    }
}
