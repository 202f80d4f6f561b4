package com.google.firebase.firebase_common;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int font = 2130968936;
        public static final int fontProviderAuthority = 2130968938;
        public static final int fontProviderCerts = 2130968939;
        public static final int fontProviderFetchStrategy = 2130968940;
        public static final int fontProviderFetchTimeout = 2130968941;
        public static final int fontProviderPackage = 2130968942;
        public static final int fontProviderQuery = 2130968943;
        public static final int fontStyle = 2130968944;
        public static final int fontWeight = 2130968946;
    }

    public static final class bool {
        private bool() {
        }

        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class color {
        private color() {
        }

        public static final int notification_action_color_filter = 2131099901;
        public static final int notification_icon_bg_color = 2131099902;
        public static final int notification_material_background_media_default_color = 2131099903;
        public static final int primary_text_default_material_dark = 2131099933;
        public static final int ripple_material_light = 2131099944;
        public static final int secondary_text_default_material_dark = 2131099954;
        public static final int secondary_text_default_material_light = 2131099955;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int compat_button_inset_horizontal_material = 2131165271;
        public static final int compat_button_inset_vertical_material = 2131165272;
        public static final int compat_button_padding_horizontal_material = 2131165273;
        public static final int compat_button_padding_vertical_material = 2131165274;
        public static final int compat_control_corner_material = 2131165275;
        public static final int notification_action_icon_size = 2131165611;
        public static final int notification_action_text_size = 2131165612;
        public static final int notification_big_circle_margin = 2131165613;
        public static final int notification_content_margin_start = 2131165614;
        public static final int notification_large_icon_height = 2131165615;
        public static final int notification_large_icon_width = 2131165616;
        public static final int notification_main_column_padding_top = 2131165617;
        public static final int notification_media_narrow_margin = 2131165618;
        public static final int notification_right_icon_size = 2131165619;
        public static final int notification_right_side_padding_top = 2131165620;
        public static final int notification_small_icon_background_padding = 2131165621;
        public static final int notification_small_icon_size_as_large = 2131165622;
        public static final int notification_subtext_size = 2131165623;
        public static final int notification_top_pad = 2131165624;
        public static final int notification_top_pad_large_text = 2131165625;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int notification_action_background = 2131231559;
        public static final int notification_bg = 2131231560;
        public static final int notification_bg_low = 2131231561;
        public static final int notification_bg_low_normal = 2131231562;
        public static final int notification_bg_low_pressed = 2131231563;
        public static final int notification_bg_normal = 2131231564;
        public static final int notification_bg_normal_pressed = 2131231565;
        public static final int notification_icon_background = 2131231566;
        public static final int notification_template_icon_bg = 2131231567;
        public static final int notification_template_icon_low_bg = 2131231568;
        public static final int notification_tile_bg = 2131231569;
        public static final int notify_panel_notification_icon_bg = 2131231570;
    }

    public static final class id {
        private id() {
        }

        public static final int action0 = 2131296384;
        public static final int action_container = 2131296393;
        public static final int action_divider = 2131296396;
        public static final int action_image = 2131296397;
        public static final int action_text = 2131296403;
        public static final int actions = 2131296405;
        public static final int async = 2131296481;
        public static final int blocking = 2131296542;
        public static final int cancel_action = 2131296647;
        public static final int chronometer = 2131296700;
        public static final int end_padder = 2131297021;
        public static final int forever = 2131297173;
        public static final int icon = 2131297250;
        public static final int icon_group = 2131297251;
        public static final int info = 2131297294;
        public static final int italic = 2131297392;
        public static final int line1 = 2131297519;
        public static final int line3 = 2131297520;
        public static final int media_actions = 2131297595;
        public static final int normal = 2131297691;
        public static final int notification_background = 2131297696;
        public static final int notification_main_column = 2131297697;
        public static final int notification_main_column_container = 2131297698;
        public static final int right_icon = 2131297918;
        public static final int right_side = 2131297921;
        public static final int status_bar_latest_event_content = 2131298122;
        public static final int text = 2131298242;
        public static final int text2 = 2131298243;
        public static final int time = 2131298260;
        public static final int title = 2131298262;
    }

    public static final class integer {
        private integer() {
        }

        public static final int cancel_button_image_alpha = 2131361797;
        public static final int google_play_services_version = 2131361801;
        public static final int status_bar_notification_info_maxnum = 2131361817;
    }

    public static final class layout {
        private layout() {
        }

        public static final int notification_action = 2131493478;
        public static final int notification_action_tombstone = 2131493479;
        public static final int notification_media_action = 2131493480;
        public static final int notification_media_cancel_action = 2131493481;
        public static final int notification_template_big_media = 2131493482;
        public static final int notification_template_big_media_custom = 2131493483;
        public static final int notification_template_big_media_narrow = 2131493484;
        public static final int notification_template_big_media_narrow_custom = 2131493485;
        public static final int notification_template_custom_big = 2131493486;
        public static final int notification_template_icon_group = 2131493487;
        public static final int notification_template_lines_media = 2131493488;
        public static final int notification_template_media = 2131493489;
        public static final int notification_template_media_custom = 2131493490;
        public static final int notification_template_part_chronometer = 2131493491;
        public static final int notification_template_part_time = 2131493492;
    }

    public static final class string {
        private string() {
        }

        public static final int common_google_play_services_unknown_issue = 2131755302;
        public static final int status_bar_notification_info_overflow = 2131756452;
    }

    public static final class style {
        private style() {
        }

        public static final int TextAppearance_Compat_Notification = 2131820858;
        public static final int TextAppearance_Compat_Notification_Info = 2131820859;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131820860;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131820861;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131820862;
        public static final int TextAppearance_Compat_Notification_Media = 2131820863;
        public static final int TextAppearance_Compat_Notification_Time = 2131820864;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131820865;
        public static final int TextAppearance_Compat_Notification_Title = 2131820866;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131820867;
        public static final int Widget_Compat_NotificationActionContainer = 2131821034;
        public static final int Widget_Compat_NotificationActionText = 2131821035;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] FontFamily = {2130968938, 2130968939, 2130968940, 2130968941, 2130968942, 2130968943};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = {android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, 2130968936, 2130968944, 2130968945, 2130968946, 2130969599};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
    }
}
