package galverix.flying.sword.resources;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static final int ad_logo = 2131165274;
        public static final int btn_bg_creative = 2131165460;
        public static final int sig_dislike = 2131165718;
        public static final int sig_logo = 2131165719;
    }

    public static final class id {
        private id() {}

        public static final int ad_info_container = 2131230750;
        public static final int btn_cta = 2131231102;
        public static final int channel_ad_logo = 2131231110;
        public static final int custom_container = 2131231131;
        public static final int img_1 = 2131231173;
        public static final int img_2 = 2131231174;
        public static final int img_3 = 2131231175;
        public static final int img_logo = 2131231176;
        public static final int img_poster = 2131231177;
        public static final int iv_dislike = 2131231193;
        public static final int media_layout = 2131231812;
        public static final int native_3img_ad_container = 2131231821;
        public static final int text_desc = 2131231972;
        public static final int text_title = 2131231974;
    }

    public static final class layout {
        private layout() {}

        public static final int native_ad_item_normal = 2131427629;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int app_icon = 2131492864;
    }

    public static final class xml {
        private xml() {}

        public static final int gdt_file_path = 2131820550;
        public static final int network_security_config = 2131820552;
        public static final int network_security_config_unity = 2131820553;
    }
}
