/*
 * Callbacks an ad format receives for show, hide, state changes, size changes, named events and
 * error codes.
 */
package com.anythink.basead.webtemplet.adformat;

public interface AdFormatCallback {
    void onShow();

    void onHide();

    void onStateChange(int state);

    void onSizeChange(int width, int height);

    void onEvent(String eventName, String eventData);

    void onError(int code);
}
