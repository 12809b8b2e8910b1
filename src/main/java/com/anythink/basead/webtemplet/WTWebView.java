/*
 * A WebView subclass for web templates, built from a Context alone.
 */
package com.anythink.basead.webtemplet;

import android.content.Context;
import android.webkit.WebView;

/**
 * The WebView that shows a web template.
 */
public class WTWebView extends WebView {
    public WTWebView(Context context) {
        super(context);
    }
}
