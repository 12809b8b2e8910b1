/*
 * Sends back to a function reference a result, an event name, or an event name with a parameter.
 */
package com.anythink.basead.webtemplet.jsbridge;

public interface JsBridgeCallback {
    void sendResult(Object funcName, String result);
    void sendEvent(Object funcName, String eventName);
    void sendEventWithParam(Object funcName, String eventName, String param);
}
