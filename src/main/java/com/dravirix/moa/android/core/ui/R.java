package com.dravirix.moa.android.core.ui;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int ic_dravirix = 2131231125;

        public static final int eds_core_icon_info = 2131231712;
        public static final int ic_arrow_right = 2131231713;
        public static final int edsa_share_24px = 2131231714;
        public static final int icon_placeholder = 2131231715;
        public static final int ic_bookmark = 2131231059;
        public static final int ic_bookmark_filled = 2131231060;
        public static final int ic_check = 2131231076;
        public static final int ic_check_small = 2131231083;
        public static final int ic_close = 2131231109;
        public static final int ic_copy = 2131231111;
        public static final int ic_dropdown_arrow = 2131231121;
        public static final int ic_image = 2131231144;
        public static final int ic_rating_star = 2131231195;
        public static final int ic_search = 2131231203;
        public static final int img_fallback_square = 2131231257;
    }

    public static final class font {
        private font() {
        }

        public static final int roboto_condensed_variable_font = 2131296263;
        public static final int roboto_variable_font = 2131296264;
    }

    public static final class raw {
        private raw() {
        }

        public static final int l10n_en = 2131886101;
    }
    public static final class string {
        private string() {
        }
        public static final int dialogs_send_succesfully = 2131952608;
        public static final int epaper_translations_change_paper = 2131952609;
        public static final int epaper_translations_reading = 2131952610;
        public static final int help_d_layout_bottom_view_hyper_link = 2131952611;
    }
}
