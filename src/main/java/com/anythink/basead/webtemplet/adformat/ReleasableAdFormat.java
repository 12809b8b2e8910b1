/*
 * Adds release to the ad format callbacks so that an implementation can be disposed of.
 */
package com.anythink.basead.webtemplet.adformat;

public interface ReleasableAdFormat extends AdFormatCallback{

    void release();
}
