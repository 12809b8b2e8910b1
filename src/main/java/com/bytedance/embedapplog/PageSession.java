/*
 * A mutable bean of one page visit; every field is public, so copy is how one record can change
 * without touching another.
 */
package com.bytedance.embedapplog;

/**
 * One page as it opens (duration -1) or closes.
 */
public class PageSession {
    public String page;
    public long timestamp;
    public long duration;
    public String lastPage;
    public int backFlag;

    /**
     * A field-for-field copy.
     */
    public PageSession copy() {
        // The String fields are shared rather than duplicated, which cannot leak changes because
        // String is immutable.
        PageSession copy = new PageSession();
        copy.page = page;
        copy.timestamp = timestamp;
        copy.duration = duration;
        copy.lastPage = lastPage;
        copy.backFlag = backFlag;
        return copy;
    }
}
