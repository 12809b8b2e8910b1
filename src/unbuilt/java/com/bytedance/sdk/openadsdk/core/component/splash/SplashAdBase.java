/*
 * Base flow for a splash ad: init stores the context, container and ad data, subclasses render the
 * ad and name its type, show reports a "splash_ad" event with that type, reveals the container and
 * keeps the listener, and notifyFinish passes completion on to that listener.
 */
package com.bytedance.sdk.openadsdk.core.component.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.core.display.AdDisplayData;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.core.stats.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoController;

abstract class SplashAdBase {

    protected Context context;
    protected ViewGroup adContainer;
    protected AdInfo adInfo;
    protected SplashAdManager.SplashAdListener splashListener;

    public void init(Context context, ViewGroup adContainer, AdInfo adInfo) {
        this.context = context;
        this.adContainer = adContainer;
        this.adInfo = adInfo;
    }

    public abstract void renderAd(AdDisplayData data);

    public abstract String getAdType();

    public void setEnabled(boolean enabled) {}


    /**
     * Requires init to have run first, since the container is used without a null check.
     */
    public void show(NativeVideoController nativeVideoController, SplashAdManager.SplashAdListener listener) {
        AdEventReporter.reportEvent(adInfo, "splash_ad", getAdType());

        adContainer.setVisibility(View.VISIBLE);
        this.splashListener = listener;
    }

    /**
     * Does nothing until show has stored a non-null listener.
     */
    public void notifyFinish() {
        if (splashListener != null) {
            splashListener.onAdFinish();
        }
    }
}
