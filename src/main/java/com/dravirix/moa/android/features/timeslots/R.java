package com.dravirix.moa.android.features.timeslots;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int ic_add = 2131231040;
        public static final int filter = 2131231790;
        public static final int garena_dash_default_24_02 = 2131231791;
        public static final int ic_chevron_right = 2131231093;
        public static final int ic_chevron_right_rounded = 2131231094;
        public static final int ic_dropdown_arrow = 2131231121;
        public static final int ic_info = 2131231146;
        public static final int ic_info_outline = 2131231148;
        public static final int ic_pricetag = 2131231187;
        public static final int ic_shopping_cart = 2131231214;
        public static final int ic_subtract = 2131231224;
        public static final int ic_timeslots_progress_check = 2131231238;
        public static final int ic_timeslots_progress_outstanding_dark = 2131231239;
        public static final int ic_timeslots_progress_outstanding_light = 2131231240;
    }

    public static final class string {
        private string() {
        }

        public static final int timeslots_dispatch_info = 2131952701;
        public static final int timeslots_general_info_toolbar_title = 2131952700;
    }

    public static final class font {
        private font() {
        }

        public static final int roboto_condensed_variable_font = 2131296263;
        public static final int roboto_variable_font = 2131296264;
    }
}
