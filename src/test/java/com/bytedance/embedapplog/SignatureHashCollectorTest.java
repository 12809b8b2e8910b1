/*
 * Runs SignatureHashCollector against Robolectric's package manager. One test plants two
 * signatures for the app's own package and expects a sig_hash entry in the 32-digit lowercase hex
 * form HashUtil produces. The other points the collector at a package name the manager does not
 * know and expects no entry. Both expect putSignatureHash to return true.
 */
package com.bytedance.embedapplog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.Signature;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignatureHashCollectorTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void putsTheMd5OfTheFirstSignature() throws Exception {
        // Writing straight into the shadow's package info makes the collector's lookup of this
        // package see these two signatures, given in the hex text form the Signature constructor
        // takes.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures =
                new Signature[]{new Signature("0102030405"), new Signature("ffff")};
        JSONObject json = new JSONObject();
        assertTrue(new SignatureHashCollector(context).putSignatureHash(json));
        assertEquals("7cfdd07889b3295d6a550914ab35e068", json.getString("sig_hash"));
    }

    @Test
    public void failedLookupLeavesTheHashOut() throws Exception {
        // Only getPackageName changes, so the lookup reaches the real package manager under a name
        // it has no entry for.
        Context unknown = new ContextWrapper(context) {
            @Override
            public String getPackageName() {
                return "no.such.package";
            }
        };
        JSONObject json = new JSONObject();
        // The failed lookup still returns true and simply adds no key.
        assertTrue(new SignatureHashCollector(unknown).putSignatureHash(json));
        assertFalse(json.has("sig_hash"));
    }
}
