package com.anythink.basead.webtemplet;

/**
 * A web template that a WebViewHost looks up by key.
 */
public class WebTemplate {
}
