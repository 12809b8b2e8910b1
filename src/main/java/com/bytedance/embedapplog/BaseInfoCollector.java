/*
 * Base for collectors that each write one value into a JSONObject; subclasses implement
 * putSignatureHash, which may throw JSONException while writing.
 */
package com.bytedance.embedapplog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Puts one piece of device or app information into a JSON object. The two flags are the
 * subclass's; nothing here reads them yet.
 */
abstract class BaseInfoCollector {

    BaseInfoCollector(boolean required, boolean optional) {
    }

    protected abstract boolean putSignatureHash(JSONObject jsonObject) throws JSONException;
}
