package com.bytedance.embedapplog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Puts one piece of device or app information into a JSON object.
 */
abstract class BaseInfoCollector {
    final boolean required;
    final boolean optional;

    BaseInfoCollector(boolean required, boolean optional) {
        this.required = required;
        this.optional = optional;
    }

    protected abstract boolean putSignatureHash(JSONObject jsonObject) throws JSONException;
}
