package com.dravirix.moa.android.features.explorefeed;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int ic_basket_cart = 2131231056;
        public static final int ic_chevron_backward = 2131231089;
        public static final int ic_chevron_forward = 2131231091;
        public static final int ic_distance = 2131231117;
        public static final int ic_dravirix = 2131231125;
        public static final int ic_star = 2131231218;
        public static final int img_fallback_square = 2131231257;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131951653;
    }
}
