package com.facebook.ads;

public final class R {

    public static final class styleable {

        // Int array
        public static final int[] AdsAttrs = new int[]{
                2130968610,
                2130968611,
                2130968612
        };

        // Integer constants
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;

        // Int array
        public static final int[] FontFamily = {
                2130968769,
                2130968770,
                2130968771,
                2130968772,
                2130968773,
                2130968774
        };

        // Int array
        public static final int[] FontFamilyFont = {
                16844082,
                16844083,
                16844095,
                2130968767,
                2130968775,
                2130968776
        };

        // Int array
        public static final int[] RecyclerView = {
                16842948,
                16842993,
                2130968762,
                2130968763,
                2130968764,
                2130968765,
                2130968766,
                2130968805,
                2130968959,
                2130968987,
                2130968993
        };

        // Integer constants
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;

        // Integer constants
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;

        // Integer constants
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static final int RecyclerView_layoutManager = 7;
        public static final int RecyclerView_reverseLayout = 8;
        public static final int RecyclerView_spanCount = 9;
        public static final int RecyclerView_stackFromEnd = 10;
    }

    public static final class style {

        // Style resources
        public static final int TextAppearance_Compat_Notification = 2131689715;
        public static final int TextAppearance_Compat_Notification_Info = 2131689716;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131689717;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131689718;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131689719;
        public static final int TextAppearance_Compat_Notification_Media = 2131689720;
        public static final int TextAppearance_Compat_Notification_Time = 2131689721;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131689722;
        public static final int TextAppearance_Compat_Notification_Title = 2131689723;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131689724;
        public static final int Theme_IAPTheme = 2131689762;
        public static final int Widget_Compat_NotificationActionContainer = 2131689844;
        public static final int Widget_Compat_NotificationActionText = 2131689845;
    }

    public static final class string {

        // String resources
        public static final int accept = 2131623968;
        public static final int common_google_play_services_unknown_issue = 2131623974;
        public static final int status_bar_notification_info_overflow = 2131624002;
    }

    public static final class layout {

        // Layout resources
        public static final int notification_action = 2131427383;
        public static final int notification_action_tombstone = 2131427384;
        public static final int notification_media_action = 2131427385;
        public static final int notification_media_cancel_action = 2131427386;
        public static final int notification_template_big_media = 2131427387;
        public static final int notification_template_big_media_custom = 2131427388;
        public static final int notification_template_big_media_narrow = 2131427389;
        public static final int notification_template_big_media_narrow_custom = 2131427390;
        public static final int notification_template_custom_big = 2131427391;
        public static final int notification_template_icon_group = 2131427392;
        public static final int notification_template_lines_media = 2131427393;
        public static final int notification_template_media = 2131427394;
        public static final int notification_template_media_custom = 2131427395;
        public static final int notification_template_part_chronometer = 2131427396;
        public static final int notification_template_part_time = 2131427397;
    }

    public static final class integer {

        // Integer constants
        public static final int cancel_button_image_alpha = 2131361796;
        public static final int google_play_services_version = 2131361800;
        public static final int status_bar_notification_info_maxnum = 2131361803;
    }

    public static final class id {

        // Integer IDs
        public static final int action0 = 2131296265;
        public static final int action_container = 2131296273;
        public static final int action_divider = 2131296275;
        public static final int action_image = 2131296276;
        public static final int action_text = 2131296282;
        public static final int actions = 2131296283;
        public static final int async = 2131296294;
        public static final int auto = 2131296295;
        public static final int blocking = 2131296299;
        public static final int cancel_action = 2131296312;
        public static final int center = 2131296314;
        public static final int chronometer = 2131296320;
        public static final int end_padder = 2131296346;
        public static final int forever = 2131296368;
        public static final int icon = 2131296379;
        public static final int icon_group = 2131296380;
        public static final int info = 2131296390;
        public static final int italic = 2131296392;
        public static final int item_touch_helper_previous_elevation = 2131296393;
        public static final int line1 = 2131296402;
        public static final int line3 = 2131296403;
        public static final int media_actions = 2131296411;
        public static final int none = 2131296433;
        public static final int normal = 2131296434;
        public static final int notification_background = 2131296435;
        public static final int notification_main_column = 2131296436;
        public static final int notification_main_column_container = 2131296437;
        public static final int radio = 2131296448;
        public static final int right_icon = 2131296457;
        public static final int right_side = 2131296458;
        public static final int standard = 2131296501;
        public static final int status_bar_latest_event_content = 2131296503;
        public static final int text = 2131296509;
        public static final int text2 = 2131296510;
        public static final int time = 2131296516;
        public static final int title = 2131296517;
        public static final int toolbar = 2131296520;
        public static final int wrap_content = 2131296545;
    }

    public static final class drawable {

        // Drawable resources
        public static final int notification_action_background = 2131230884;
        public static final int notification_bg = 2131230885;
        public static final int notification_bg_low = 2131230886;
        public static final int notification_bg_low_normal = 2131230887;
        public static final int notification_bg_low_pressed = 2131230888;
        public static final int notification_bg_normal = 2131230889;
        public static final int notification_bg_normal_pressed = 2131230890;
        public static final int notification_icon_background = 2131230891;
        public static final int notification_template_icon_bg = 2131230892;
        public static final int notification_template_icon_low_bg = 2131230893;
        public static final int notification_tile_bg = 2131230894;
        public static final int notify_panel_notification_icon_bg = 2131230895;
    }

    public static final class dimen {

        // Dimension constants
        public static final int compat_button_inset_horizontal_material = 2131165262;
        public static final int compat_button_inset_vertical_material = 2131165263;
        public static final int compat_button_padding_horizontal_material = 2131165264;
        public static final int compat_button_padding_vertical_material = 2131165265;
        public static final int compat_control_corner_material = 2131165266;
        public static final int fastscroll_default_thickness = 2131165317;
        public static final int fastscroll_margin = 2131165318;
        public static final int fastscroll_minimum_range = 2131165319;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165327;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165328;
        public static final int item_touch_helper_swipe_escape_velocity = 2131165329;
        public static final int notification_action_icon_size = 2131165331;
        public static final int notification_action_text_size = 2131165332;
        public static final int notification_big_circle_margin = 2131165333;
        public static final int notification_content_margin_start = 2131165334;
        public static final int notification_large_icon_height = 2131165335;
        public static final int notification_large_icon_width = 2131165336;
        public static final int notification_main_column_padding_top = 2131165337;
        public static final int notification_media_narrow_margin = 2131165338;
        public static final int notification_right_icon_size = 2131165339;
        public static final int notification_right_side_padding_top = 2131165340;
        public static final int notification_small_icon_background_padding = 2131165341;
        public static final int notification_small_icon_size_as_large = 2131165342;
        public static final int notification_subtext_size = 2131165343;
        public static final int notification_top_pad = 2131165344;
        public static final int notification_top_pad_large_text = 2131165345;
    }

    public static final class color {

        // Color constants
        public static final int notification_action_color_filter = 2131099731;
        public static final int notification_icon_bg_color = 2131099732;
        public static final int notification_material_background_media_default_color = 2131099733;
        public static final int primary_text_default_material_dark = 2131099738;
        public static final int ripple_material_light = 2131099744;
        public static final int secondary_text_default_material_dark = 2131099745;
        public static final int secondary_text_default_material_light = 2131099746;
    }

    public static final class bool {

        // Boolean constants
        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class attr {

        // Attribute IDs
        public static final int adSize = 2130968610;
        public static final int adSizes = 2130968611;
        public static final int adUnitId = 2130968612;
        public static final int fastScrollEnabled = 2130968762;
        public static final int fastScrollHorizontalThumbDrawable = 2130968763;
        public static final int fastScrollHorizontalTrackDrawable = 2130968764;
        public static final int fastScrollVerticalThumbDrawable = 2130968765;
        public static final int fastScrollVerticalTrackDrawable = 2130968766;
        public static final int font = 2130968767;
        public static final int fontProviderAuthority = 2130968769;
        public static final int fontProviderCerts = 2130968770;
        public static final int fontProviderFetchStrategy = 2130968771;
        public static final int fontProviderFetchTimeout = 2130968772;
        public static final int fontProviderPackage = 2130968773;
        public static final int fontProviderQuery = 2130968774;
        public static final int fontStyle = 2130968775;
        public static final int fontWeight = 2130968776;
        public static final int layoutManager = 2130968805;
        public static final int reverseLayout = 2130968959;
        public static final int spanCount = 2130968987;
        public static final int stackFromEnd = 2130968993;
    }
}
