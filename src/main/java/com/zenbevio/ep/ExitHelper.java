/*
 * Provides a static preparation hook that accepts an Android Context and changes no state.
 */
package com.zenbevio.ep;

import android.content.Context;

public class ExitHelper {

    // Intentionally does nothing.
    public static void prepare(Context context) {
    }
}
