/*
 * Holds SDK-wide constants; the private constructor keeps it from being instantiated.
 */
package com.bytedance.sdk.openadsdk.core;

public final class SdkGlobal {
    /**
     * The ad SDK's own version code.
     */
    public static final int VERSION_CODE = 1;

    private SdkGlobal() {
    }
}
