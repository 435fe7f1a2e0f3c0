package com.dravirix.moa.walletui;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static final int abyss = 2131099673;
        public static final int appColor = 2131099685;
        public static final int background = 2131099686;
        public static final int backgroundAbyss = 2131099687;
        public static final int backgroundAbyssHoney = 2131099688;
        public static final int backgroundAvocado = 2131099689;
        public static final int backgroundBlack = 2131099690;
        public static final int backgroundBlueberry = 2131099692;
        public static final int backgroundDarkMantis = 2131099693;
        public static final int backgroundEmergencyRed = 2131099694;
        public static final int backgroundFrostGrey = 2131099695;
        public static final int backgroundFrostGreyDark = 2131099696;
        public static final int backgroundHoney = 2131099697;
        public static final int backgroundMantis = 2131099699;
        public static final int backgroundMidnight = 2131099700;
        public static final int backgroundNavy = 2131099701;
        public static final int backgroundOffWhite = 2131099702;
        public static final int backgroundPageWhite = 2131099703;
        public static final int backgroundPink = 2131099704;
        public static final int backgroundSalmon = 2131099705;
        public static final int backgroundSteel = 2131099707;
        public static final int backgroundTanzanite = 2131099708;
        public static final int backgroundUltramarine = 2131099709;
        public static final int backgroundWhite = 2131099710;
        public static final int black = 2131099718;
        public static final int blackWhite = 2131099719;
        public static final int border = 2131099725;
        public static final int buttonBackground = 2131099768;
        public static final int buttonOutline = 2131099769;
        public static final int buttonText = 2131099770;
        public static final int cardBackground = 2131099775;
        public static final int cardBackgroundHigh = 2131099776;
        public static final int cardBackgroundShade = 2131099777;
        public static final int cardOutline = 2131099778;
        public static final int cobaltBlue = 2131099786;
        public static final int colorAccent = 2131099787;
        public static final int colorControlActivated = 2131099789;
        public static final int colorNavigation = 2131099793;
        public static final int colorOnPrimary = 2131099794;
        public static final int colorOnPrimaryDark = 2131099795;
        public static final int colorPrimary = 2131099796;
        public static final int colorPrimaryDark = 2131099797;
        public static final int colorSwitchThumbNormal = 2131099798;
        public static final int ctaBackground = 2131099844;
        public static final int ctaOutline = 2131099845;
        public static final int ctaText = 2131099846;
        public static final int disabled = 2131099893;
        public static final int error = 2131099898;
        public static final int eventStarted = 2131099902;
        public static final int faqRoseBG = 2131099904;
        public static final int foregroundAbyss = 2131099907;
        public static final int foregroundAbyssHoney = 2131099908;
        public static final int foregroundAvocado = 2131099909;
        public static final int foregroundBlack = 2131099910;
        public static final int foregroundBlueberry = 2131099911;
        public static final int foregroundDarkMantis = 2131099912;
        public static final int foregroundEmergencyRed = 2131099913;
        public static final int foregroundFrostGrey = 2131099914;
        public static final int foregroundFrostGreyDark = 2131099915;
        public static final int foregroundHoney = 2131099916;
        public static final int foregroundMantis = 2131099917;
        public static final int foregroundMidnight = 2131099918;
        public static final int foregroundNavy = 2131099919;
        public static final int foregroundOffWhite = 2131099920;
        public static final int foregroundPageWhite = 2131099921;
        public static final int foregroundPink = 2131099922;
        public static final int foregroundSalmon = 2131099923;
        public static final int foregroundSteel = 2131099924;
        public static final int foregroundTanzanite = 2131099925;
        public static final int foregroundUltramarine = 2131099926;
        public static final int foregroundWhite = 2131099927;
        public static final int gradientEnd = 2131099931;
        public static final int gradientStart = 2131099932;
        public static final int heading = 2131099935;
        public static final int imageBorder = 2131099938;
        public static final int interaction = 2131099939;
        public static final int lavenderBlue = 2131099940;
        public static final int loveRed = 2131099943;
        public static final int matisseYellow = 2131100543;
        public static final int notTypo = 2131100601;
        public static final int olympic = 2131100605;
        public static final int operaGreen = 2131100606;
        public static final int pageBackground = 2131100610;
        public static final int paralympic = 2131100611;
        public static final int primaryColor = 2131100625;
        public static final int secondaryColor = 2131100653;
        public static final int souvenirblue = 2131100665;
        public static final int surface = 2131100666;
        public static final int tahitiCoral = 2131100676;
        public static final int text = 2131100677;
        public static final int textDark = 2131100678;
        public static final int ticketLayoutBG = 2131100681;
        public static final int ticketLayoutPrimary = 2131100682;
        public static final int ticketLayoutSecondary = 2131100683;
        public static final int transparent = 2131100687;
        public static final int typo = 2131100693;
        public static final int violetFG = 2131100697;
        public static final int yellow = 2131100711;
        public static final int zincGrey = 2131100712;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int available_itunes_en = 2131230866;
        public static final int available_itunes_fr = 2131230867;
        public static final int doubleembleme_logo = 2131230998;
        public static final int gradient = 2131231025;
        public static final int heart_logo = 2131231792;
        public static final int sunsetgradient_background = 2131231793;
        public static final int ic_accessibility = 2131231037;
        public static final int ic_arrow_out_black = 2131231051;
        public static final int ic_btm_nav_tickets = 2131231065;
        public static final int ic_cancel_forward = 2131231073;
        public static final int ic_car = 2131231074;
        public static final int ic_check = 2131231076;
        public static final int ic_check_box_selected_24dp = 2131231078;
        public static final int ic_check_box_unselected_24dp = 2131231079;
        public static final int ic_checkmark = 2131231088;
        public static final int ic_chevron_right = 2131231093;
        public static final int ic_circle_exclamation_mark = 2131231097;
        public static final int ic_circle_icon_checkmark = 2131231100;
        public static final int ic_circle_icon_ticket_cancel = 2131231101;
        public static final int ic_circle_icon_ticket_forward = 2131231102;
        public static final int ic_circle_icon_ticket_handback = 2131231103;
        public static final int ic_close = 2131231109;
        public static final int ic_copy = 2131231111;
        public static final int ic_date_24dp = 2131231112;
        public static final int ic_directions_maps = 2131231116;
        public static final int ic_faq = 2131231130;
        public static final int ic_forward = 2131231138;
        public static final int ic_handback = 2131231139;
        public static final int ic_heart = 2131231141;
        public static final int ic_info_icon = 2131231147;
        public static final int ic_launcher_foreground = 2131231154;
        public static final int ic_location = 2131231156;
        public static final int ic_loupe = 2131231159;
        public static final int ic_menu = 2131231164;
        public static final int ic_news = 2131231171;
        public static final int ic_news_highlight = 2131231172;
        public static final int ic_notif_p24 = 2131231173;
        public static final int ic_parking = 2131231178;
        public static final int ic_pause_circle_outline = 2131231179;
        public static final int ic_phone = 2131231181;
        public static final int ic_play_circle_filled = 2131231185;
        public static final int ic_push = 2131231190;
        public static final int ic_qrcode = 2131231191;
        public static final int ic_repersonalization = 2131231199;
        public static final int ic_resale = 2131231201;
        public static final int ic_share = 2131231213;
        public static final int ic_tickets_autocomplete = 2131231235;
        public static final int ic_visibility_24dp = 2131231247;
        public static final int ic_visibility_off_24dp = 2131231248;
        public static final int logo_olympia = 2131231263;
        public static final int mico_icon = 2131231295;
        public static final int my_events_header = 2131231337;
        public static final int my_events_header_mico = 2131231338;
        public static final int paris_icon = 2131231372;
        public static final int picto_paraolympic_bg = 2131231377;
        public static final int souvenir_tickets = 2131231397;
    }

    public static final class font {
        private font() {
        }

        public static final int p24icons = 2131296256;
        public static final int paris2024_variable = 2131296258;
        public static final int poppins_italic = 2131296259;
        public static final int poppins_regular = 2131296260;
        public static final int poppins_semi_bold = 2131296261;
        public static final int poppins_semi_bold_italic = 2131296262;
        public static final int source_sans_pro_black = 2131296265;
        public static final int source_sans_pro_black_italic = 2131296266;
        public static final int source_sans_pro_bold = 2131296267;
        public static final int source_sans_pro_bold_italic = 2131296268;
        public static final int source_sans_pro_extra_light = 2131296269;
        public static final int source_sans_pro_extra_light_italic = 2131296270;
        public static final int source_sans_pro_light = 2131296271;
        public static final int source_sans_pro_light_italic = 2131296272;
        public static final int source_sans_pro_regular = 2131296273;
        public static final int source_sans_pro_regular_italic = 2131296274;
        public static final int source_sans_pro_semi_bold = 2131296275;
        public static final int source_sans_pro_semi_bold_italic = 2131296276;
    }

    public static final class integer {
        private integer() {
        }

        public static final int channelId = 2131427342;
    }

    public static final class raw {
        private raw() {
        }

        public static final int l10n_wallet = 2131886103;
    }

    public static final class string {
        private string() {
        }

        public static final int default_notification_channel_id = 2131951787;
        public static final int default_push_channel = 2131951789;
        public static final int olympic_splash_screen_text = 2131952018;
    }
}
