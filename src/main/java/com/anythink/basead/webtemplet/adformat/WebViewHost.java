/*
 * Supplies a WebView and templates looked up by string key, and loads URLs with a settable regex
 * pattern and an isAllowedUrl check.
 */
package com.anythink.basead.webtemplet.adformat;

import android.webkit.WebView;

import com.anythink.basead.webtemplet.WTWebView;
import com.anythink.basead.webtemplet.WebTemplate;

import java.util.regex.Pattern;

public interface WebViewHost {

    WebView getWebView();

    WebTemplate getTemplate(String key);

    void setUrlPattern(Pattern pattern);

    boolean isAllowedUrl(String url);

    void loadUrl(String url);

    void setWebView(WTWebView webView);
}
