/*
 * Groups, in nested holder classes, the string keys and event names used by the script bridge,
 * plus an integer protocol version. Every member is a compile-time constant.
 */
package com.anythink.basead.webtemplet.jsbridge;

public final class BridgeConstants {
    /**
     * An int, kept apart from the string key js_bridge_version below.
     */
    public static final int protocolVersion = 2;

    /**
     * Names of the bridge payload fields. The string values are the names that travel, so changing
     * a value changes the key the other side sees, while renaming a Java field does not.
     */
    public static final class BridgeKeys {
        public static final String jsBridgeVersion = "js_bridge_version";
        public static final String adviewInfo = "adview_info";
        public static final String deviceInfo = "device_info";
        public static final String contentData = "content_data";
        public static final String offerData = "offer_data";
        public static final String format = "format";
        public static final String isPreload = "is_preload";
        public static final String materialInfo ="material_info";
        public static final String osPlatform = "os_platform";
        public static final String lang = "lang";
    }

    /**
     * Holds only the key for injected offer data, kept apart from BridgeKeys.
     */
    public static final class OfferInjectKeys{
        public static final String offerDataInject = "offer_data_inject";
    }

    /**
     * Event name strings. The ad lifecycle, size and feedback events share the ad_event_ prefix.
     */
    public static final class EventName{
        public static final String impression = "ad_event_impresion";
        public static final String click = "ad_event_click";
        public static final String close = "ad_event_close";
        public static final String renderLayout = "ad_event_render_layout";

        public static final String onPause = "ad_event_on_pause";
        public static final String onResume = "ad_event_on_resume";
        public static final String onDestroy = "ad_event_on_destroy";

        public static final String ctaUpdate = "ad_event_cta_update";
        public static final String feedbackDismiss = "ad_event_feedback_dismiss";

        public static final String sizeChange = "ad_event_size_change";


        /**
         * Player events use a player_ prefix instead of ad_event_.
         */
        public static final String playerPrepare = "player_prepare";
        public static final String playerStart = "player_start";
        public static final String playerShowFail = "player_show_fail";
        public static final String playerStop = "player_stop";
        public static final String playerCompletion = "player_completion";

        /**
         * Reports playback progress rather than a change of player state.
         */
        public static final String playerProgress = "player_progress";
    }

}
