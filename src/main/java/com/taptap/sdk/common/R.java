package com.taptap.sdk.common;

/** TapSdk Common 资源引用清单。 */
public final class R {
  private R() {}

  public static final class color {
    public static final int tap_sdk_common_BDBDBD = 2131034355;

    public static final int tap_sdk_common_C89A7B = 2131034356;

    public static final int tap_sdk_common_FDDA58 = 2131034357;

    public static final int tap_sdk_common_gray_01 = 2131034358;

    public static final int tap_sdk_common_gray_02 = 2131034359;

    public static final int tap_sdk_common_gray_03 = 2131034360;

    public static final int tap_sdk_common_gray_04 = 2131034361;

    public static final int tap_sdk_common_gray_05 = 2131034362;

    public static final int tap_sdk_common_gray_06 = 2131034363;

    public static final int tap_sdk_common_gray_07 = 2131034364;

    public static final int tap_sdk_common_gray_08 = 2131034365;

    public static final int tap_sdk_common_landscape_friends_background = 2131034366;

    public static final int tap_sdk_common_notification_background_color = 2131034367;

    public static final int tap_sdk_common_primary_black = 2131034368;

    public static final int tap_sdk_common_primary_blue_gardient_strong = 2131034369;

    public static final int tap_sdk_common_primary_blue_gardient_weak = 2131034370;

    public static final int tap_sdk_common_primary_deepblue = 2131034371;

    public static final int tap_sdk_common_primary_orange = 2131034372;

    public static final int tap_sdk_common_primary_orange_gardient_strong = 2131034373;

    public static final int tap_sdk_common_primary_orange_gardient_weak = 2131034374;

    public static final int tap_sdk_common_primary_orange_light = 2131034375;

    public static final int tap_sdk_common_primary_purple = 2131034376;

    public static final int tap_sdk_common_primary_purple_light = 2131034377;

    public static final int tap_sdk_common_primary_red = 2131034378;

    public static final int tap_sdk_common_primary_red_light = 2131034379;

    public static final int tap_sdk_common_primary_tap_blue = 2131034380;

    public static final int tap_sdk_common_primary_tap_blue_a50 = 2131034381;

    public static final int tap_sdk_common_primary_tap_blue_light = 2131034382;

    public static final int tap_sdk_common_primary_tap_blue_text = 2131034383;

    public static final int tap_sdk_common_primary_white = 2131034384;

    public static final int tap_sdk_common_primary_white_gardient_strong = 2131034385;

    public static final int tap_sdk_common_primary_white_gardient_weak = 2131034386;

    public static final int tap_sdk_common_tab_count_selected_color = 2131034387;

    public static final int tap_sdk_common_tab_count_unselected_color = 2131034388;

    public static final int tap_sdk_common_tab_title_selected_color = 2131034389;

    public static final int tap_sdk_common_tab_title_unselected_color = 2131034390;

    public static final int tap_sdk_extension_background_gray = 2131034391;

    public static final int tap_sdk_extension_background_keep_black = 2131034392;

    public static final int tap_sdk_extension_background_keep_white = 2131034393;

    public static final int tap_sdk_extension_background_white = 2131034394;

    public static final int tap_sdk_extension_background_white_new = 2131034395;

    public static final int tap_sdk_extension_blue = 2131034396;

    public static final int tap_sdk_extension_blue_light = 2131034397;

    public static final int tap_sdk_extension_buttonlabel_white = 2131034398;

    public static final int tap_sdk_extension_card_shadow_color = 2131034399;

    /** 常用组件的颜色 */
    public static final int tap_sdk_extension_components_black = 2131034400;

    public static final int tap_sdk_extension_components_gray = 2131034401;

    public static final int tap_sdk_extension_coral = 2131034402;

    public static final int tap_sdk_extension_coral_light = 2131034403;

    public static final int tap_sdk_extension_cover_a60 = 2131034404;

    public static final int tap_sdk_extension_darker_gray = 2131034405;

    public static final int tap_sdk_extension_dialog_white = 2131034406;

    public static final int tap_sdk_extension_divider_gray = 2131034407;

    public static final int tap_sdk_extension_green = 2131034408;

    public static final int tap_sdk_extension_green_light = 2131034409;

    public static final int tap_sdk_extension_lime = 2131034410;

    public static final int tap_sdk_extension_lime_light = 2131034411;

    public static final int tap_sdk_extension_link = 2131034412;

    /** loading 渐变颜色 */
    public static final int tap_sdk_extension_loading_gradient_gray = 2131034413;

    public static final int tap_sdk_extension_magenta = 2131034414;

    public static final int tap_sdk_extension_magenta_light = 2131034415;

    public static final int tap_sdk_extension_mazarine = 2131034416;

    public static final int tap_sdk_extension_mazarine_light = 2131034417;

    public static final int tap_sdk_extension_orange = 2131034418;

    public static final int tap_sdk_extension_orange_light = 2131034419;

    public static final int tap_sdk_extension_overlay_black = 2131034420;

    public static final int tap_sdk_extension_pink = 2131034421;

    public static final int tap_sdk_extension_pink_light = 2131034422;

    public static final int tap_sdk_extension_purple = 2131034423;

    public static final int tap_sdk_extension_purple_light = 2131034424;

    public static final int tap_sdk_extension_shadow_bg_white = 2131034425;

    public static final int tap_sdk_extension_shadow_bg_white_02 = 2131034426;

    public static final int tap_sdk_extension_surface_gray = 2131034427;

    public static final int tap_sdk_extension_surface_white = 2131034428;

    public static final int tap_sdk_extension_toast_black = 2131034429;

    public static final int tap_sdk_extension_yellow = 2131034430;

    public static final int tap_sdk_extension_yellow_light = 2131034431;

    private color() {}
  }

  public static final class drawable {
    public static final int bg_avatar_circle = 2131165406;
    public static final int bg_tap_toast = 2131165408;
    public static final int cancel = 2131165419;
    public static final int cancel_pressed = 2131165420;
    public static final int ic_webview_close = 2131165458;
    public static final int relation_avatar_placeholder_dark = 2131165793;
    public static final int relation_avatar_placeholder_light = 2131165794;
    public static final int web_container_background = 2131166042;

    private drawable() {}
  }

  public static final class font {
    public static final int taptap_ratings_bold = 2131230720;

    private font() {}
  }

  public static final class id {
    public static final int tap_toast_text = 2131297866;

    private id() {}
  }

  public static final class layout {
    public static final int layout_tap_toast = 2131493237;

    private layout() {}
  }

  public static final class style {
    public static final int tap_china_caption_10_b = 2131821116;

    public static final int tap_china_caption_10_r = 2131821117;

    public static final int tap_china_caption_11_B = 2131821118;

    public static final int tap_china_caption_11_r = 2131821119;

    public static final int tap_china_caption_12_b = 2131821120;

    public static final int tap_china_caption_12_r = 2131821121;

    public static final int tap_china_caption_8_r = 2131821122;

    public static final int tap_china_heading_14_b = 2131821123;

    public static final int tap_china_heading_14_r = 2131821124;

    public static final int tap_china_heading_16_b = 2131821125;

    public static final int tap_china_heading_16_r = 2131821126;

    public static final int tap_china_heading_18_b = 2131821127;

    public static final int tap_china_heading_18_r = 2131821128;

    public static final int tap_china_heading_20_b = 2131821129;

    public static final int tap_china_heading_20_r = 2131821130;

    public static final int tap_china_heading_22_B = 2131821131;

    public static final int tap_china_heading_24_B = 2131821132;

    public static final int tap_china_heading_28_B = 2131821133;

    public static final int tap_china_paragraph_14_r = 2131821134;

    public static final int tap_china_paragraph_15_b = 2131821135;

    public static final int tap_china_paragraph_16_r = 2131821136;

    public static final int tap_china_space_paragraph_14_r = 2131821137;

    public static final int tap_china_space_paragraph_15_r = 2131821138;

    public static final int tap_china_space_paragraph_16_r = 2131821139;

    private style() {}
  }
}
