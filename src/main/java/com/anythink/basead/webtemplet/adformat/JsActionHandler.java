/*
 * Declares the actions a script bridge can ask native code to perform: close, click, reward,
 * opening a URL in a web view, controlling a shake view, initialising, removing, muting,
 * relayouting, pausing or resuming a player view and reading its progress, reporting render or
 * init success or a show exception, showing a feedback dialog and sending an event. Every method
 * takes an untyped object first and a string second.
 */
package com.anythink.basead.webtemplet.adformat;

public interface JsActionHandler {

    void notifyClose(Object obj, String result);

    void notifyClick(Object obj, String result);

    void notifyReward(Object funcName, String result);

    void openInWebView(Object object, String url);

    void controlShakeView(Object object, String param);

    void playerViewInit(Object object, String param);

    void playerViewRemove(Object object, String param);

    void playerViewMute(Object object, String param);

    void playerViewRelayout(Object object, String param);

    void playerViewPauseOrResumePlay(Object object, String param);

    void playerViewGetProgress(Object object, String param);

    void renderSuccess(Object object, String param);

    void initSuccess(Object object, String param);

    void h5ShowException(Object object, String param);

    void showFeedbackDialog(Object object, String param);

    void sendEventDA(Object funcName, String result);
}
