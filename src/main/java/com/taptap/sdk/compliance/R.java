package com.taptap.sdk.compliance;

/** TapSdk Compliance 资源引用清单。 */
public final class R {
  private R() {}

  public static final class anim {
    public static final int compliance_anim_loading = 2130772005;

    private anim() {}
  }

  public static final class color {
    public static final int compliance_color_15c5ce = 2131034179;

    public static final int compliance_color_222222 = 2131034180;

    public static final int compliance_color_888888 = 2131034181;

    public static final int compliance_color_bfbfbf = 2131034182;

    public static final int compliance_color_black_a30 = 2131034183;

    private color() {}
  }

  public static final class drawable {
    public static final int compliance_alert_disable_bg = 2131165425;

    public static final int compliance_alert_negative_gray_bg = 2131165426;

    public static final int compliance_alert_positive_bg = 2131165427;

    public static final int compliance_bg_white_radius_8dp = 2131165428;

    public static final int compliance_common_bg_toast = 2131165429;

    public static final int compliance_edit_cursor = 2131165430;

    public static final int compliance_loading = 2131165431;

    public static final int compliance_loading_bg = 2131165432;

    public static final int compliance_real_name_submit_bg = 2131165433;

    public static final int compliance_shape_bg_edit_text_18dp = 2131165434;

    public static final int compliance_shape_bg_switch_account = 2131165435;

    public static final int compliance_shape_solid_black_bg_12dp = 2131165436;

    public static final int icon_back = 2131165459;

    public static final int icon_close = 2131165460;

    public static final int icon_triangle = 2131165461;

    public static final int logo_tap_certification_service = 2131165713;

    private drawable() {}
  }

  public static final class id {
    public static final int alert_root = 2131296347;

    public static final int et_user_identification = 2131296794;

    public static final int et_user_real_name = 2131296795;

    public static final int fl_toast_loading = 2131296808;

    public static final int include_title_bar = 2131296839;

    public static final int iv_back = 2131296884;

    public static final int iv_close = 2131296885;

    public static final int iv_toast_loading = 2131296893;

    public static final int ll_detail_tips = 2131297607;

    public static final int ll_use_tap_real_name_tips = 2131297611;

    public static final int tv_agree_use_button = 2131297953;

    public static final int tv_alert_button_container = 2131297954;

    public static final int tv_alert_negative = 2131297957;

    public static final int tv_alert_positive = 2131297958;

    public static final int tv_detail_information_tips = 2131297971;

    public static final int tv_disagree_use_button = 2131297972;

    public static final int tv_function_button = 2131297978;

    public static final int tv_limit_tips = 2131297981;

    public static final int tv_real_name_tips = 2131297988;

    public static final int tv_switch_account_button = 2131297992;

    public static final int tv_title = 2131297994;

    public static final int tv_toast_message = 2131297995;

    public static final int tv_user_authorization_verifying_tips = 2131297997;

    public static final int web_content = 2131298032;

    private id() {}
  }

  public static final class layout {
    /** 标题栏 */
    public static final int compliance_dialog_common_title_bar = 2131493014;

    /** 通用提示弹窗 */
    public static final int compliance_dialog_compliance_alert = 2131493015;

    /** 健康忠告 */
    public static final int compliance_dialog_health_reminder = 2131493016;

    /** 实名认证 */
    public static final int compliance_dialog_real_name = 2131493017;

    /** TapTap 账户授权 */
    public static final int compliance_dialog_tap_authorization = 2131493018;

    /** 加载弹窗 */
    public static final int compliance_loading_dialog = 2131493019;

    /** Toast 消息视图 */
    public static final int compliance_view_toast_message = 2131493020;

    private layout() {}
  }

  public static final class string {
    public static final int compliance_dialog_tap_authorization_title = 2131755201;

    public static final int compliance_fetch_realname_fail = 2131755202;

    public static final int compliance_network_error = 2131755203;

    public static final int compliance_realname_success = 2131755204;

    public static final int compliance_retry = 2131755205;

    public static final int compliance_return_game = 2131755206;

    private string() {}
  }

  public static final class style {
    public static final int compliance_common_text_style = 2131821101;

    private style() {}
  }
}
