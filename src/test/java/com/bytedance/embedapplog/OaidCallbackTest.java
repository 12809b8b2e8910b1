/*
 * Checks that OaidCallback's Stub and Proxy carry both callback methods across a Binder
 * transaction unchanged. The proxy wraps a local Receiver, so each call is written into a Parcel,
 * dispatched to the Stub and read back into Receiver, which flattens the arguments into got for
 * comparison. asInterface is checked for null, a local Stub and a foreign Binder.
 */
package com.bytedance.embedapplog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OaidCallbackTest {

    /** The caller's own Stub, as the OAID service's caller hands in. */
    private static class Receiver extends OaidCallback.Stub {
        final List<Object> got = new ArrayList<>();

        @Override
        public void onResult(int code, long id, boolean isTrackLimited, float availableRAMSize,
                             double totalRAMSize, String msg) {
            // One comma-joined string per call, so an argument that changed its type, value or
            // position shows up in a single comparison.
            got.add(code + "," + id + "," + isTrackLimited + "," + availableRAMSize + "," + totalRAMSize + "," + msg);
        }

        @Override
        public void onResultBundle(int code, Bundle oaids) {
            got.add(code);
            // Two entries per call: the code, then the oaid string, or null when no Bundle
            // arrived.
            got.add(oaids == null ? null : oaids.getString("oaid"));
        }
    }

    @Test
    public void proxyCallsReachTheStubInOrder() throws Exception {
        Receiver receiver = new Receiver();
        OaidCallback proxy = new OaidCallback.Stub.Proxy(receiver);
        // These values catch lossy transfer: 123456789012 does not fit in an int, and 1.5 and 2.25
        // are exact in binary, so their text compares exactly.
        proxy.onResult(7, 123456789012L, true, 1.5f, 2.25, "ok");
        Bundle bundle = new Bundle();
        bundle.putString("oaid", "abc-123");
        proxy.onResultBundle(3, bundle);
        // A null Bundle must arrive as null, not as an empty Bundle.
        proxy.onResultBundle(4, null);

        assertEquals("7,123456789012,true,1.5,2.25,ok", receiver.got.get(0));
        assertEquals(3, receiver.got.get(1));
        assertEquals("abc-123", receiver.got.get(2));
        assertEquals(4, receiver.got.get(3));
        assertNull(receiver.got.get(4));
    }

    @Test
    public void asInterface() {
        Receiver receiver = new Receiver();
        assertNull(OaidCallback.Stub.asInterface(null));
        // A Stub passed in is its own local interface, so the same object comes back with no
        // proxy.
        assertSame(receiver, OaidCallback.Stub.asInterface(receiver));
        // A plain Binder holds no local OaidCallback, so it comes back wrapped in a Proxy that
        // reaches it by transaction.
        assertTrue(OaidCallback.Stub.asInterface(new android.os.Binder()) instanceof OaidCallback.Stub.Proxy);
    }
}
